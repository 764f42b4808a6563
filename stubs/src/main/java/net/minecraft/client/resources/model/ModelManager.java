// Stand-in for Minecraft's ModelManager: registered standalone models, item models, and the missing model.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

public class ModelManager {
    private final Map<ModelResourceLocation, BakedModel> models = new HashMap<>();
    private final BakedModel missing = () -> "minecraft:builtin/missing";

    /** Called for ModelEvent.RegisterAdditional. */
    public void registerAdditional(ModelResourceLocation location) {
        models.put(location, location::toString);
    }

    public BakedModel getModel(ModelResourceLocation location) {
        return models.getOrDefault(location, missing);
    }

    public BakedModel getMissingModel() {
        return missing;
    }

    public BakedModel getItemModel(ItemStack stack) {
        String id = BuiltInRegistries.ITEM.getKey(stack.getItem()) + "#inventory";
        return () -> id;
    }
}
