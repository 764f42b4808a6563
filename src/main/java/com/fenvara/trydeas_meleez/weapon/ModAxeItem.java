/*
 * Axe weapon that only adds an optional constructor with custom attack modifiers and a name
 * coloured by rarity.
 */
package com.fenvara.trydeas_meleez.weapon;

import com.fenvara.trydeas_meleez.util.WeaponRarityHelper;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;

/**
 * Axe item class.
 */

public class ModAxeItem extends AxeItem {
    public ModAxeItem(Tier tier, Properties properties) {
        super(tier, properties);
    }
    
    public ModAxeItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Properties properties) {
        // The tier-based damage and speed modifiers go into the properties before the super call
        // that consumes them.
        super(tier, properties.attributes(createAttributes(tier, attackDamageModifier, attackSpeedModifier)));
    }

    @Override
    public Component getName(ItemStack stack) {
        // Names of unlisted axes come back as an uncoloured copy.
        return WeaponRarityHelper.formatName(stack, super.getName(stack));
    }
}
