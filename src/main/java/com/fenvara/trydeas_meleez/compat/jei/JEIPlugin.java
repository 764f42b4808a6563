/*
 * JEI entry point, discovered through the @JeiPlugin annotation. It registers the inventor table
 * category and feeds it every recipe GuiRecipeLoader holds. It also marks the inventor table block
 * as the catalyst, so looking up the block lists these recipes. JEI calls registerCategories
 * before registerRecipes, so the recipe type exists when recipes are added.
 */
package com.fenvara.trydeas_meleez.compat.jei;

import com.fenvara.trydeas_meleez.block.ModBlocks;
import com.fenvara.trydeas_meleez.recipe.GuiRecipeLoader;

import javax.annotation.Nonnull;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class JEIPlugin implements IModPlugin {
    @Nonnull
    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new InventorTableRecipeCategory(
                registration.getJeiHelpers().getGuiHelper()
        ));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        registration.addRecipes(
                InventorTableRecipeCategory.RECIPE_TYPE,
                GuiRecipeLoader.getAllRecipes().stream().toList()
        );
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // The catalyst stack is built from the block itself, which also makes the block show as
        // the crafting station in the category's side panel.
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.INVENTOR_TABLE.get()), InventorTableRecipeCategory.RECIPE_TYPE);
    }
}
