/*
 * A shaped recipe that keeps vanilla's pattern matching, parsing and network format, then passes
 * durability and custom name from the grid ingredients on to the crafted result. The serializer
 * decodes a plain ShapedRecipe and wraps it with the copying constructor. getSerializer points at
 * the ModRecipes entry, so recipes of this kind are saved and synced under that id.
 */
package com.fenvara.trydeas_meleez.recipe;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;

public class DurabilityShapedRecipe extends ShapedRecipe {

    public DurabilityShapedRecipe(String group, CraftingBookCategory category, ShapedRecipePattern pattern, ItemStack result, boolean showNotification) {
        super(group, category, pattern, result, showNotification);
    }

    @SuppressWarnings("deprecation")
    public DurabilityShapedRecipe(ShapedRecipe base) {
        // Copies each field of an already decoded vanilla recipe. The result is read with a null
        // registry provider, and the deprecation warning is suppressed for that call.
        super(base.getGroup(), base.category(), base.pattern, base.getResultItem(null), base.showNotification());
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        // The base result is built first, then changed in place. That way the pattern check and
        // result count stay exactly as vanilla computes them.
        ItemStack result = super.assemble(input, registries);
        DurabilityTransferHelper.applyDurabilityTransfer(result, input);
        return result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.DURABILITY_SHAPED_SERIALIZER.get();
    }

    @SuppressWarnings("unchecked")
    public static class Serializer implements RecipeSerializer<DurabilityShapedRecipe> {

        public static final MapCodec<DurabilityShapedRecipe> CODEC =
                ShapedRecipe.Serializer.CODEC.xmap(DurabilityShapedRecipe::new, recipe -> recipe);

        public static final StreamCodec<RegistryFriendlyByteBuf, DurabilityShapedRecipe> STREAM_CODEC =
                StreamCodec.of(
                        (buf, recipe) -> RecipeSerializer.SHAPED_RECIPE.streamCodec().encode(buf, recipe),
                        buf -> new DurabilityShapedRecipe(RecipeSerializer.SHAPED_RECIPE.streamCodec().decode(buf))
                );

        @Override
        public MapCodec<DurabilityShapedRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, DurabilityShapedRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
