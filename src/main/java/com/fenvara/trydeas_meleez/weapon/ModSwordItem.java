/*
 * Sword weapon built the same way as ModAxeItem: an optional constructor with custom attack
 * modifiers and a name coloured by rarity.
 */
package com.fenvara.trydeas_meleez.weapon;

import com.fenvara.trydeas_meleez.util.WeaponRarityHelper;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

/**
 * Sword item class.
 */
public class ModSwordItem extends SwordItem {
    public ModSwordItem(Tier tier, Properties properties) {
        super(tier, properties);
    }

    public ModSwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        // The modifiers go into the properties before the super call that consumes them.
        super(tier, properties.attributes(createAttributes(tier, attackDamageModifier, attackSpeedModifier)));
    }

    @Override
    public Component getName(ItemStack stack) {
        return WeaponRarityHelper.formatName(stack, super.getName(stack));
    }
}
