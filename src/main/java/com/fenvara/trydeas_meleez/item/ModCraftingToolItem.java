package com.fenvara.trydeas_meleez.item;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Ingredient that reports a crafting remainder for every stack.
 */
public class ModCraftingToolItem extends Item {

    public ModCraftingToolItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }

    /**
     * Returns ItemStack.f_41583_ once the check below holds. Otherwise the adjusted stack goes
     * back into the grid.
     */
    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        ItemStack damagedStack = stack.m_41777_();

        if (damagedStack.m_41763_()) {
            damagedStack.m_220157_(1, RandomSource.m_216327_(), null);
        }

        if (damagedStack.m_41773_() >= damagedStack.m_41776_()) {
            return ItemStack.f_41583_;
        }
        return damagedStack;
    }
}
