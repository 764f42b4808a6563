/*
 * Makes an ingredient that stays in the crafting grid after each craft, losing one durability
 * point per use until it breaks.
 */
package com.fenvara.trydeas_meleez.item;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ModCraftingToolItem extends Item {

    public ModCraftingToolItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }

    /**
     * Returns ItemStack.EMPTY once the check below holds. Otherwise the adjusted stack goes
     * back into the grid.
     */
    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        // Works on a copy so the consumed input stack itself is not changed.
        ItemStack damagedStack = stack.copy();

        if (damagedStack.isDamageableItem()) {
            damagedStack.hurt(1, RandomSource.create(), null);
        }

        // Example: max damage 10 and damage 9 before the craft reaches 10 here, so the tool is
        // used up.
        if (damagedStack.getDamageValue() >= damagedStack.getMaxDamage()) {
            return ItemStack.EMPTY;
        }
        return damagedStack;
    }
}
