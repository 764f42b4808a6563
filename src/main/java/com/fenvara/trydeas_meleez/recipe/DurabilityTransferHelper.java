/*
 * Copies wear and naming from the ingredients of a crafting grid onto a freshly crafted damageable
 * result. The grid is scanned once to find the most worn damageable input, and that ratio is
 * applied to the result's own maximum durability. The custom name is copied from the first
 * damageable input, or from the most worn one if any input is damaged.
 */
package com.fenvara.trydeas_meleez.recipe;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;

public class DurabilityTransferHelper {

    public static void transferDamageFromCraftingGrid(CraftingInput input, ItemStack result) {
        if (result.isEmpty() || !result.isDamageableItem()) return;

        double maxDamageRatio = 0.0;
        ItemStack primarySource = ItemStack.EMPTY;

        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            // Inputs that leave a crafting remainder are skipped, so they give neither wear nor a
            // name.
            if (!stack.isEmpty() && stack.isDamageableItem() && !stack.hasCraftingRemainingItem()) {
                if (primarySource.isEmpty()) {
                    primarySource = stack;
                }

                int maxDamage = stack.getMaxDamage();
                if (maxDamage > 0 && stack.getDamageValue() > 0) {
                    double ratio = (double) stack.getDamageValue() / maxDamage;
                    if (ratio > maxDamageRatio) {
                        maxDamageRatio = ratio;
                        primarySource = stack;
                    }
                }
            }
        }

        if (maxDamageRatio > 0.0) {
            // Example: an input at 30 damage out of 100 gives a ratio of 0.3. A result with a
            // maximum of 250 then gets round(75) = 75. The clamp keeps the value between 1 and max
            // minus 1, so a nearly broken input never yields a result that is already broken.
            int newDamage = (int) Math.round(maxDamageRatio * result.getMaxDamage());
            newDamage = Math.min(result.getMaxDamage() - 1, Math.max(1, newDamage));
            result.setDamageValue(newDamage);
        }

        // With no damaged input this is the first qualifying stack, so its name still carries
        // over.
        if (!primarySource.isEmpty() && primarySource.has(DataComponents.CUSTOM_NAME)) {
            result.set(DataComponents.CUSTOM_NAME, primarySource.get(DataComponents.CUSTOM_NAME));
        }
    }

    public static void applyDurabilityTransfer(ItemStack result, CraftingInput input) {
        transferDamageFromCraftingGrid(input, result);
    }
}
