/*
 * Shovel weapon built the same way as ModAxeItem: an optional constructor with custom attack
 * modifiers and a name coloured by rarity.
 */
package com.fenvara.trydeas_meleez.weapon;

import com.fenvara.trydeas_meleez.util.WeaponRarityHelper;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;

/**
 * Shovel item class.
 */

public class ModShovelItem extends ShovelItem {
    public ModShovelItem(Tier tier, Properties properties) {
        super(tier, properties);
    }

    public ModShovelItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Properties properties) {
        // The attribute modifiers must be on the properties before ShovelItem's constructor
        // receives them.
        super(tier, properties.attributes(createAttributes(tier, attackDamageModifier, attackSpeedModifier)));
    }

    @Override
    public Component getName(ItemStack stack) {
        // Listed shovels, such as tactical_shovel in RARE_IDS, show a green name.
        return WeaponRarityHelper.formatName(stack, super.getName(stack));
    }

}
