/*
 * The Inventor Table's menu. It has no slots: the screen lists the weapons and sends the chosen
 * id, and onCraftButtonPressed crafts it on the server from the recipe GuiRecipeLoader holds. A
 * player without the ingredients gets nothing; otherwise they are consumed and the weapon, worn
 * as much as the most worn ingredient, goes into the inventory. Creative players craft for free.
 */
package com.fenvara.trydeas_meleez.container;

import com.fenvara.trydeas_meleez.recipe.GuiRecipeLoader;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class InventorTableContainer extends AbstractContainerMenu {
    private final Player player;

    public InventorTableContainer(int windowId, Inventory playerInventory) {
        super(ModMenuTypes.INVENTOR_TABLE_CONTAINER.get(), windowId);
        this.player = playerInventory.player;
    }

    public void onCraftButtonPressed(ResourceLocation itemId) {
        GuiRecipeLoader.RecipeDefinition recipe = GuiRecipeLoader.getRecipeByItemId(itemId);
        if (recipe == null) return;

        double damageRatio = 0.0;
        if (!player.isCreative()) {
            if (!GuiRecipeLoader.playerHasIngredients(player, recipe)) return;
            damageRatio = GuiRecipeLoader.consumeIngredientsAndGetDamageRatio(player, recipe);
        }

        // The count is clamped the way WeaponList clamps it for display.
        ItemStack result = new ItemStack(BuiltInRegistries.ITEM.get(itemId), Math.max(1, recipe.resultCount()));
        if (damageRatio > 0.0 && result.isDamageableItem()) {
            result.setDamageValue(Math.min(result.getMaxDamage() - 1, (int) Math.round(damageRatio * result.getMaxDamage())));
        }
        player.getInventory().placeItemBackInInventory(result);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }
}
