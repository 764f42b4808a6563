/*
 * Crowbar melee weapon that passes its tier, properties and optional damage and speed modifiers
 * straight to ModSwordItem.
 */
package com.fenvara.trydeas_meleez.weapon;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

/**
 * Crowbar weapon based on ModSwordItem, used for prying.
 */
public class CrowbarItem extends ModSwordItem {

    /**
     * Durability cost for prying.
     */
    public static final int PRY_DURABILITY_COST = 20;

    public CrowbarItem(Tier tier, Properties properties) {
        super(tier, properties);
    }
    
    /**
     * Takes an int damage modifier along with the float speed modifier.
     */
    public CrowbarItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }
}
