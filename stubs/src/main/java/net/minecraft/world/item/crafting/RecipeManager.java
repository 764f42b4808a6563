// Stand-in for Minecraft's RecipeManager: decodes data/*/recipe/*.json through the registered serializers and finds the recipe for a grid.
package net.minecraft.world.item.crafting;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.level.Level;

public class RecipeManager extends SimpleJsonResourceReloadListener {
    private Map<ResourceLocation, Recipe<?>> recipes = Map.of();

    public RecipeManager() {
        super(new Gson(), "recipe");
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> jsonMap, ResourceManager resourceManager, ProfilerFiller profiler) {
        Map<ResourceLocation, Recipe<?>> loaded = new LinkedHashMap<>();
        jsonMap.forEach((id, json) -> {
            try {
                JsonObject obj = json.getAsJsonObject();
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(obj.get("type").getAsString()));
                if (serializer == null) throw new IllegalArgumentException("Unknown recipe type " + obj.get("type"));
                loaded.put(id, serializer.codec().decode(obj));
            } catch (RuntimeException e) {
                org.slf4j.LoggerFactory.getLogger(RecipeManager.class).error("Parsing error loading recipe {}", id, e);
            }
        });
        recipes = loaded;
    }

    public Map<ResourceLocation, Recipe<?>> getRecipes() {
        return recipes;
    }

    /**
     * Takes no recipe type and returns the recipe itself, searching every crafting recipe in load
     * order, where Minecraft filters by RecipeType and returns a RecipeHolder.
     */
    public Optional<CraftingRecipe> getRecipeFor(CraftingInput input, Level level) {
        return recipes.values().stream().filter(r -> r instanceof CraftingRecipe).map(r -> (CraftingRecipe) r)
                .filter(r -> r.canCraftInDimensions(input.width(), input.height()) && r.matches(input, level)).findFirst();
    }
}
