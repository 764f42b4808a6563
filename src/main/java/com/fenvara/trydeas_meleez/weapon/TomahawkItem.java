/*
 * A GeckoLib axe whose model, texture and animation paths are fixed here, as SawItem's are. A
 * right-click throws it through ThrowableAxeItem's shared throw.
 */
package com.fenvara.trydeas_meleez.weapon;

import com.fenvara.trydeas_meleez.geckolib.ModGeckolibAxeItem;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class TomahawkItem extends ModGeckolibAxeItem {
    public TomahawkItem(Tier pTier, float pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties,
                "trydeas_meleez:geo/tomahawk.geo.json",
                "trydeas_meleez:textures/item/tomahawk.png",
                "trydeas_meleez:animations/tomahawk.json");
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return ThrowableAxeItem.throwWeapon(level, player, hand);
    }
}
