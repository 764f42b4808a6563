/*
 * Axe weapon that is thrown on right-click. The throw itself lives in throwWeapon, which
 * TomahawkItem shares: it launches the held weapon as a TomahawkProjectile along the player's look
 * and takes it from the hand unless the player is in creative mode.
 */
package com.fenvara.trydeas_meleez.weapon;

import com.fenvara.trydeas_meleez.entity.TomahawkProjectile;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class ThrowableAxeItem extends ModAxeItem {
    public ThrowableAxeItem(Tier tier, Properties properties) {
        super(tier, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return throwWeapon(level, player, hand);
    }

    public static InteractionResultHolder<ItemStack> throwWeapon(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide()) {
            // The projectile carries its own copy, so wear and name fly with it.
            TomahawkProjectile projectile = new TomahawkProjectile(level, player, stack);
            projectile.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(projectile);
        }
        if (!player.isCreative()) {
            stack.shrink(1);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
