/*
 * JEI category that shows inventor table recipes, taken as GuiRecipeLoader.RecipeDefinition
 * values, on a blank 170 by 50 panel. setRecipe lays out up to four inputs per row and places the
 * result in a fixed slot. Each input slot cycles every item its ingredient accepts at the required
 * count. draw then adds the vanilla furnace arrow between inputs and output. The table block
 * serves as the category icon.
 */
package com.fenvara.trydeas_meleez.compat.jei;

import com.fenvara.trydeas_meleez.block.ModBlocks;
import com.fenvara.trydeas_meleez.recipe.GuiRecipeLoader;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class InventorTableRecipeCategory implements IRecipeCategory<GuiRecipeLoader.RecipeDefinition> {

    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "inventor_crafting");
    /**
     * JEIPlugin registers recipes and the catalyst against this same type, so its id and class
     * must match what those calls pass.
     */
    public static final RecipeType<GuiRecipeLoader.RecipeDefinition> RECIPE_TYPE = new RecipeType<>(UID, GuiRecipeLoader.RecipeDefinition.class);

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable craftingArrow;
    private final IGuiHelper guiHelper;

    public InventorTableRecipeCategory(IGuiHelper guiHelper) {
        this.guiHelper = guiHelper;
        this.background = guiHelper.createBlankDrawable(170, 50);

        this.icon = guiHelper.createDrawableIngredient(
                VanillaTypes.ITEM_STACK,
                new ItemStack(ModBlocks.INVENTOR_TABLE.get())
        );

        // Crops a 24 by 17 region starting at (79, 35) from the vanilla furnace texture to use as
        // the progress arrow.
        this.craftingArrow = guiHelper.createDrawable(
                ResourceLocation.withDefaultNamespace("textures/gui/container/furnace.png"),
                79, 35,
                24, 17
        );
    }

    @Override
    public RecipeType<GuiRecipeLoader.RecipeDefinition> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("block.trydeas_meleez.inventor_table");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, GuiRecipeLoader.RecipeDefinition recipe, IFocusGroup focuses) {
        // Four or fewer inputs sit in one row at y 16, level with the output slot. More inputs
        // start at y 8, so that two rows of four fit the 50-pixel panel.
        boolean singleRow = recipe.ingredients().size() <= 4;
        int startY = singleRow ? 16 : 8;
        int startX = 20;

        int slotIndex = 0;
        for (GuiRecipeLoader.RecipeIngredient ingredient : recipe.ingredients()) {
            // Slots step 18 pixels per column and row. For example, the sixth input (index 5) in
            // the two-row layout lands at x 38, y 26.
            int x = startX + (slotIndex % 4) * 18;
            int y = startY + (slotIndex / 4) * 18;

            // Each accepted stack is copied before its count is set, so the Ingredient's own
            // stacks stay unchanged while the slot shows the amount the recipe needs.
            List<ItemStack> itemsWithCount = Arrays.stream(ingredient.ingredient().getItems())
                    .map(stack -> {
                        ItemStack copy = stack.copy();
                        copy.setCount(ingredient.count());
                        return copy;
                    })
                    .collect(Collectors.toList());

            builder.addSlot(RecipeIngredientRole.INPUT, x, y)
                    .addItemStacks(itemsWithCount)
                    .setBackground(guiHelper.getSlotDrawable(), -1, -1);
            slotIndex++;
        }

        // The result is looked up by id and shown with a count of one. An id not in the item
        // registry resolves to the registry's default entry.
        Item resultItem = BuiltInRegistries.ITEM.get(recipe.resultId());
        builder.addSlot(RecipeIngredientRole.OUTPUT, 134, 16)
                .addItemStack(new ItemStack(resultItem))
                .setBackground(guiHelper.getSlotDrawable(), -1, -1);
    }

    @Override
    public void draw(GuiRecipeLoader.RecipeDefinition recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Drawn at (98, 15), between the last input column, which ends at x 92, and the output
        // slot at x 134.
        craftingArrow.draw(guiGraphics, 98, 15);
    }
}
