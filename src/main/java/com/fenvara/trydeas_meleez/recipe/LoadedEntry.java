/*
 * Pairs a recipe definition with its sort key while GuiRecipeLoader orders entries.
 */
package com.fenvara.trydeas_meleez.recipe;

record LoadedEntry(GuiRecipeLoader.RecipeDefinition def, int order) {}
