/*
 * A custom crafting recipe that studs a baseball bat with iron nuggets: one bat and one or more
 * nuggets, nothing else, give a spike baseball bat that keeps the bat's wear and custom name
 * through DurabilityTransferHelper.
 */
package com.fenvara.trydeas_meleez.recipe;

import com.fenvara.trydeas_meleez.weapon.ModWeapons;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class SpikeBaseballBatRecipe extends CustomRecipe {

    public SpikeBaseballBatRecipe(CraftingBookCategory category) {
        super(category);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // Each flag records whether that ingredient has been seen anywhere in the grid.
        boolean hasBat = false;
        boolean hasNugget = false;

        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            // Empty slots are skipped, so the ingredients may sit anywhere in any layout.
            if (stack.isEmpty()) continue;

            if (stack.is(ModWeapons.BASEBALL_BAT.get())) {
                // A second bat fails the match at once, so exactly one bat is allowed.
                if (hasBat) return false;
                hasBat = true;
            } else if (stack.is(Items.IRON_NUGGET)) {
                // Any number of nugget slots is accepted; one is enough.
                hasNugget = true;
            } else {
                // Any other item fails the match.
                return false;
            }
        }
        // For example, a bat with three nuggets matches, while a bat alone or nuggets alone do
        // not.
        return hasBat && hasNugget;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        ItemStack result = new ItemStack(ModWeapons.SPIKE_BASEBALL_BAT.get());
        // The result starts unworn and takes its wear and name from the input grid before it is
        // returned.
        DurabilityTransferHelper.applyDurabilityTransfer(result, input);
        return result;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        // The preview is a fresh, unworn spike bat, because it is shown without a concrete input.
        return new ItemStack(ModWeapons.SPIKE_BASEBALL_BAT.get());
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Two slots hold the bat and one nugget, so a 1x2 or 2x1 grid works and 1x1 does not.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        // Ties this recipe class to its registered serializer.
        return ModRecipes.SPIKE_BASEBALL_BAT_SERIALIZER.get();
    }
}
