/*
 * Loads the inventor table recipes from data-pack JSON on every reload and keeps them in one
 * static map keyed by result item. The inventory helpers below read that map to check and remove
 * ingredients. Entries are sorted by an explicit or default order and then by id, and that order
 * survives in the map. After every load, or after a server sync, the result is passed to
 * WeaponList.
 */
package com.fenvara.trydeas_meleez.recipe;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import com.fenvara.trydeas_meleez.ModMain;
import com.fenvara.trydeas_meleez.util.WeaponList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public class GuiRecipeLoader extends SimpleJsonResourceReloadListener {
    /**
     * This map is shared by all loaders and by the client sync. Its insertion order is the display
     * order.
     */
    private static final Map<ResourceLocation, RecipeDefinition> RECIPES = new LinkedHashMap<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public GuiRecipeLoader() {
        // Reads every JSON file under the inventor_table_recipes folder of the data packs.
        super(GSON, "inventor_table_recipes");
    }

    public static Collection<RecipeDefinition> getAllRecipes() {
        // Returns a live view, so callers see each later reload without calling again.
        return RECIPES.values();
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> jsonMap, ResourceManager resourceManager, ProfilerFiller profiler) {
        // The map is cleared before parsing, so it stays empty while a reload is running.
        RECIPES.clear();
        List<LoadedEntry> loadedEntries = new ArrayList<>();

        jsonMap.forEach((id, json) -> {
            try {
                JsonObject obj = GsonHelper.convertToJsonObject(json, "recipe");

                // Recipes that are disabled, missing a result, have an empty result or name an
                // unknown item are skipped without any error.
                if (obj.has("enabled") && !GsonHelper.getAsBoolean(obj, "enabled")) return;
                if (!obj.has("result")) return;

                String resultStr = GsonHelper.getAsString(obj, "result");
                if (resultStr.isEmpty()) return;

                ResourceLocation resultId = ResourceLocation.parse(resultStr);
                Item resultItem = BuiltInRegistries.ITEM.get(resultId);
                if (resultItem == Items.AIR) return;

                int resultCount = GsonHelper.getAsInt(obj, "count", 1);

                // If there is no order field, the default position comes from WeaponList for this
                // result id.
                int customOrder = GsonHelper.getAsInt(obj, "order",
                        WeaponList.getDefaultOrderIndex(resultId));

                JsonArray ingredientsArray = GsonHelper.getAsJsonArray(obj, "ingredients", new JsonArray());
                List<RecipeIngredient> ingredients = new ArrayList<>();

                for (JsonElement el : ingredientsArray) {
                    JsonObject ingObj = el.getAsJsonObject();
                    JsonObject ingredientJson = GsonHelper.getAsJsonObject(ingObj, "ingredient");
                    // getOrThrow throws on a malformed ingredient. The catch below then drops the
                    // whole recipe, not just that ingredient.
                    Ingredient ingredient = Ingredient.CODEC.parse(JsonOps.INSTANCE, ingredientJson).getOrThrow();

                    int count = GsonHelper.getAsInt(ingObj, "count", 1);

                    // The tag name is only kept when the ingredient is written as a tag. For item
                    // ingredients it stays null.
                    String tagName = null;
                    if (ingredientJson.has("tag")) {
                        tagName = GsonHelper.getAsString(ingredientJson, "tag");
                    }

                    ingredients.add(new RecipeIngredient(ingredient, count, tagName));
                }

                // A recipe with no ingredients is never stored.
                if (!ingredients.isEmpty()) {
                    loadedEntries.add(new LoadedEntry(new RecipeDefinition(resultId, resultCount, ingredients), customOrder));
                }

            } catch (Exception e) {
                ModMain.LOGGER.error("Skipping inventor table recipe {}", id, e);
            }
        });

        // Example: orders 2, 1, 1 for ids b, c, a give the sequence a, c, b.
        loadedEntries.sort(Comparator.comparingInt(LoadedEntry::order)
                .thenComparing(entry -> entry.def().resultId().toString()));

        for (LoadedEntry entry : loadedEntries) {
            // When two files have the same result id, the later one in sorted order wins. It keeps
            // the map position of the first one.
            RECIPES.put(entry.def().resultId(), entry.def());
        }

        WeaponList.updateFromRecipes(RECIPES.values());
    }

    public record RecipeIngredient(Ingredient ingredient, int count, @Nullable String tagName) {}

    public record RecipeDefinition(ResourceLocation resultId, int resultCount, List<RecipeIngredient> ingredients) {
        /**
         * Defaults the result count to 1.
         */
        public RecipeDefinition(ResourceLocation resultId, List<RecipeIngredient> ingredients) {
            this(resultId, 1, ingredients);
        }
    }

    public static List<RecipeIngredient> getRecipeFor(ItemStack stack) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // Returns an empty list, never null, when the item is unknown or has no recipe.
        if (id == null) return Collections.emptyList();
        RecipeDefinition def = RECIPES.get(id);
        return def != null ? def.ingredients() : Collections.emptyList();
    }

    public static RecipeDefinition getRecipeByItemId(ResourceLocation resultId) {
        return RECIPES.get(resultId);
    }

    public static boolean playerHasIngredients(Player player, RecipeDefinition recipe) {
        // A recipe with no ingredients is never counted as satisfied.
        if (recipe.ingredients().isEmpty()) return false;

        for (RecipeIngredient required : recipe.ingredients()) {
            int countNeeded = required.count();
            int countFound = 0;

            // Only the main inventory list is scanned, and counts are added up across every
            // matching stack.
            for (ItemStack stackInInventory : player.getInventory().items) {
                if (required.ingredient().test(stackInInventory)) {
                    countFound += stackInInventory.getCount();
                }
            }

            if (countFound < countNeeded) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes ingredients without checking first, so callers must call playerHasIngredients
     * beforehand or the player may lose only part of the cost. The return value is the highest
     * wear ratio among the damaged stacks it takes from.
     */
    public static double consumeIngredientsAndGetDamageRatio(Player player, RecipeDefinition recipe) {
        double maxDamageRatio = 0.0;

        for (RecipeIngredient required : recipe.ingredients()) {
            int countToRemove = required.count();

            for (ItemStack stackInInventory : player.getInventory().items) {
                if (countToRemove <= 0) break;

                if (required.ingredient().test(stackInInventory)) {
                    if (stackInInventory.isDamageableItem()
                            && stackInInventory.getMaxDamage() > 0
                            && stackInInventory.getDamageValue() > 0) {
                        double ratio = (double) stackInInventory.getDamageValue() / stackInInventory.getMaxDamage();
                        if (ratio > maxDamageRatio) {
                            maxDamageRatio = ratio;
                        }
                    }

                    // Example: 5 are needed and the first matching stack holds 3, so 3 are removed
                    // and the next stack supplies the remaining 2.
                    int amountToRemove = Math.min(stackInInventory.getCount(), countToRemove);
                    stackInInventory.shrink(amountToRemove);
                    countToRemove -= amountToRemove;
                }
            }
        }

        return maxDamageRatio;
    }

    public static void consumeIngredients(Player player, RecipeDefinition recipe) {
        consumeIngredientsAndGetDamageRatio(player, recipe);
    }

    /**
     * Replaces the local map with the server's copy. The order follows the iteration order of the
     * map that is passed in.
     */
    public static void syncFromServer(Map<ResourceLocation, RecipeDefinition> serverRecipes) {
        RECIPES.clear();
        RECIPES.putAll(serverRecipes);
        WeaponList.updateFromRecipes(RECIPES.values());
    }
}
