/*
 * Opens weapon boxes through Host.useItem and checks that each use consumes one box and gives one
 * weapon from WeaponList.WEAPONS_TO_DISPLAY. A run of thirty boxes checks that the pick varies and
 * that the list keeps its size and all its counts at 1, so the stacks it holds are neither handed
 * out nor changed.
 */
package com.fenvara.trydeas_meleez.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvara.trydeas_meleez.util.WeaponList;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Loader;

class WeaponBoxTest {
    @Test
    void eachBoxOpensIntoOneListedWeapon() {
        ServerPlayer p = Host.login(Loader.boot(), "e-boxes");
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.WEAPON_BOX.get(), 2));
        Host.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals(1, p.getMainHandItem().getCount());
        // After the first use the hand still holds one box, so the weapon is expected at inventory
        // index 1.
        ItemStack first = p.getInventory().getItem(1);
        Host.useItem(p, InteractionHand.MAIN_HAND);
        // The second use consumes the last box, and the weapon is expected in the main hand.
        ItemStack last = p.getMainHandItem();
        for (ItemStack weapon : new ItemStack[] {first, last}) {
            assertEquals(1, weapon.getCount());
            assertTrue(WeaponList.WEAPONS_TO_DISPLAY.stream().anyMatch(w -> w.is(weapon.getItem())));
        }
    }

    @Test
    void thePickVariesAndLeavesTheListAlone() {
        ServerPlayer p = Host.login(Loader.boot(), "e-many-boxes");
        int listed = WeaponList.WEAPONS_TO_DISPLAY.size();
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.WEAPON_BOX.get(), 30));
        for (int i = 0; i < 30; i++) Host.useItem(p, InteractionHand.MAIN_HAND);
        Set<Item> got = new HashSet<>();
        // Collects the item types in the main inventory after thirty uses of thirty boxes.
        for (ItemStack s : p.getInventory().items) if (!s.isEmpty()) got.add(s.getItem());
        // Requires more than five distinct weapons, which a fixed pick would fail by giving only
        // one.
        assertTrue(got.size() > 5, "picks: " + got.size());
        assertEquals(listed, WeaponList.WEAPONS_TO_DISPLAY.size());
        // Every list entry still has a count of 1 after thirty picks.
        assertTrue(WeaponList.WEAPONS_TO_DISPLAY.stream().allMatch(w -> w.getCount() == 1));
    }
}
