/*
 * Chooses the model used to show an item on the inventor table. It returns the standalone preview
 * model registered under the item's registry path, or the item's normal render model when none
 * exists. It reads the client's model manager and item renderer, so it must run on the client
 * after models are baked.
 */
package com.fenvara.trydeas_meleez.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class InventorTableDisplay {

    public static BakedModel getPreviewModel(ItemStack stack) {
        ModelManager modelManager = Minecraft.getInstance().getModelManager();
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());

        if (itemId == null) return getFallback(stack);

        ResourceLocation previewId = ResourceLocation.fromNamespaceAndPath(
                "trydeas_meleez",
                "item/inventor_table_display/" + itemId.getPath()
        );

        BakedModel model = modelManager.getModel(new ModelResourceLocation(previewId, "standalone"));
        BakedModel missingModel = modelManager.getMissingModel();

        // An unregistered standalone model comes back as the shared missing model, so an identity
        // check is enough to detect it.
        if (model == missingModel) {
            return getFallback(stack);
        }

        return model;
    }

    private static BakedModel getFallback(ItemStack stack) {
        // A null level and entity with seed 0 give the plain item model without context-based
        // overrides.
        return Minecraft.getInstance().getItemRenderer().getModel(stack, null, null, 0);
    }
}
