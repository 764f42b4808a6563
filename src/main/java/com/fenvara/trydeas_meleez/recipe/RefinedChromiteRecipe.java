/*
 * A custom crafting recipe that turns one chromite and one damageable hammer into refined
 * chromite. The hammer goes back into the grid with one more point of damage. matches only accepts
 * a grid with exactly those two items and nothing else. getRemainingItems handles the hammer's
 * wear and passes any other container remainders through. The recipe has no settings besides its
 * category, so its serializer is the simple crafting serializer.
 */
package com.fenvara.trydeas_meleez.recipe;

import com.fenvara.trydeas_meleez.item.ModItems;
import com.fenvara.trydeas_meleez.util.ModTags;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.level.Level;

public class RefinedChromiteRecipe extends CustomRecipe {

    public RefinedChromiteRecipe(CraftingBookCategory pCategory) {
        super(pCategory);
    }

    @Override
    public boolean matches(CraftingInput pInput, Level pLevel) {
        boolean hasChromite = false;
        boolean hasHammer = false;
        int nonEmptyCount = 0;

        for (int i = 0; i < pInput.size(); i++) {
            ItemStack stack = pInput.getItem(i);
            if (!stack.isEmpty()) {
                nonEmptyCount++;

                // Two chromite stacks would make the count reach 2 without a hammer. That fails
                // the final check.
                if (stack.is(ModItems.CHROMITE.get())) {
                    hasChromite = true;
                } else if (stack.is(ModTags.Items.HAMMERS) && stack.isDamageableItem()) {
                    hasHammer = true;
                } else {
                    return false;
                }
            }
        }

        // The count check rules out a third item of an accepted kind, such as a second hammer.
        return hasChromite && hasHammer && nonEmptyCount == 2;
    }

    @Override
    public ItemStack assemble(CraftingInput pInput, HolderLookup.Provider pRegistries) {
        return new ItemStack(ModItems.REFINED_CHROMITE.get());
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingInput pInput) {
        NonNullList<ItemStack> remainingItems = NonNullList.withSize(pInput.size(), ItemStack.EMPTY);

        // A copy is damaged here because changing the grid stack would alter the input before the
        // craft is done.
        for (int i = 0; i < pInput.size(); i++) {
            ItemStack stack = pInput.getItem(i);
            if (stack.is(ModTags.Items.HAMMERS)) {
                ItemStack damagedHammer = stack.copy();
                // A hammer that cannot take damage is not returned and its slot stays empty, but
                // matches already rejects that case.
                if (damagedHammer.isDamageableItem()) {
                    int newDamage = damagedHammer.getDamageValue() + 1;
                    // Example: a hammer with a maximum of 100 at 99 damage reaches 100, which is
                    // not less than 100, so it breaks and leaves an empty slot.
                    if (newDamage < damagedHammer.getMaxDamage()) {
                        damagedHammer.setDamageValue(newDamage);
                        remainingItems.set(i, damagedHammer);
                    } else {
                        remainingItems.set(i, ItemStack.EMPTY);
                    }
                }
            } else if (stack.hasCraftingRemainingItem()) {
                remainingItems.set(i, stack.getCraftingRemainingItem());
            }
        }

        return remainingItems;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider pRegistries) {
        return new ItemStack(ModItems.REFINED_CHROMITE.get());
    }

    @Override
    public boolean canCraftInDimensions(int pWidth, int pHeight) {
        // Any grid with at least two slots works, including the 2x2 player grid, because the
        // recipe is shapeless.
        return pWidth * pHeight >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.REFINED_CHROMITE_SERIALIZER.get();
    }

    @SuppressWarnings("NullableProblems")
    public static class Serializer extends SimpleCraftingRecipeSerializer<RefinedChromiteRecipe> {
        public Serializer() {
            super(RefinedChromiteRecipe::new);
        }
    }
}
