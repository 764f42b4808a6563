/*
 * A box that, used on the server, is spent and gives one weapon picked at random from
 * WeaponList.WEAPONS_TO_DISPLAY. When the last box is used, the weapon takes its place in the hand.
 */
package com.fenvara.trydeas_meleez.item;

import com.fenvara.trydeas_meleez.util.WeaponList;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WeaponBoxItem extends Item {

    public WeaponBoxItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack box = player.getItemInHand(hand);
        if (level.isClientSide() || WeaponList.WEAPONS_TO_DISPLAY.isEmpty()) {
            return InteractionResultHolder.sidedSuccess(box, level.isClientSide());
        }

        ItemStack weapon = WeaponList.WEAPONS_TO_DISPLAY
                .get(level.getRandom().nextInt(WeaponList.WEAPONS_TO_DISPLAY.size()))
                .copyWithCount(1);
        box.shrink(1);
        if (box.isEmpty()) {
            return InteractionResultHolder.sidedSuccess(weapon, false);
        }
        player.getInventory().placeItemBackInInventory(weapon);
        return InteractionResultHolder.sidedSuccess(box, false);
    }
}
