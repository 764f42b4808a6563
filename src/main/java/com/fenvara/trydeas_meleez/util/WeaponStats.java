/*
 * Works out a weapon's attack reach from three sources in turn: the optional Better Combat weapon
 * registry reached through reflection, values loaded from datapack JSON, and a map filled from
 * code. On each data reload, apply rebuilds the datapack map from every file's
 * "attributes.attack_range". Code calls registerReach to add fallback entries. getReach tries the
 * live stack, then a default stack of the item, then the datapack value, then the fallback, and
 * ends at 0.0. Both maps are static, so every instance and caller shares them.
 */
package com.fenvara.trydeas_meleez.util;

import com.fenvara.trydeas_meleez.ModMain;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * JSON file parser for weapon stats from the "weapon_attributes" data directory.
 *
 * Contains support for Better Combat attributes.
 */
public class WeaponStats extends SimpleJsonResourceReloadListener {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Each key is the JSON file's location with the directory and ".json" removed, so
     * data/ns/weapon_attributes/katana.json supplies the reach for item ns:katana.
     */
    private static final Map<ResourceLocation, Double> datapackReachMap = new HashMap<>();
    
    /**
     * Only registerReach fills this map and it is never cleared, so its entries survive data
     * reloads.
     */
    private static final Map<Item, Double> fallbackReachMap = new HashMap<>();

    public WeaponStats() {
        // "weapon_attributes" is the data directory scanned on each reload.
        super(GSON, "weapon_attributes");
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> jsonMap, ResourceManager resourceManager, ProfilerFiller profiler) {
        // Clearing first means a file removed from the datapacks stops supplying a reach after
        // reload.
        datapackReachMap.clear();
        
        // A failure in one file only drops that file's entry; the other files still load.
        jsonMap.forEach((id, json) -> {
            try {
                JsonObject obj = GsonHelper.convertToJsonObject(json, "weapon_attributes");
                
                // Files without an "attributes" object, or without "attack_range" inside it, add
                // no entry, and the item falls through to the fallback map.
                if (obj.has("attributes")) {
                    JsonObject attributes = GsonHelper.getAsJsonObject(obj, "attributes");
                    if (attributes.has("attack_range")) {
                        double range = GsonHelper.getAsDouble(attributes, "attack_range");
                        datapackReachMap.put(id, range);
                    }
                }
            } catch (Exception e) {
                ModMain.LOGGER.error("Skipping weapon attributes {}", id, e);
            }
        });
    }

    /**
     * Register reach for an item (Fallback system).
     */
    public static void registerReach(Item item, double reach) {
        // A second call for the same item replaces the earlier value.
        fallbackReachMap.put(item, reach);
    }

    /**
     * Get the reach for an item stack.
     * Cascades: Better Combat Registry -> Datapack -> Fallback Map -> 0.0
     */
    public static double getReach(ItemStack stack) {
        if (stack == null || stack.isEmpty()) return 0.0;

        // If Better Combat is not installed, Class.forName throws, the catch swallows it, and the
        // lookup moves on to the item-level sources.
        try {
            Class<?> registryClass = Class.forName("net.bettercombat.logic.WeaponRegistry");
            Method getAttributesMethod = registryClass.getMethod("getAttributes", ItemStack.class);
            Object attributes = getAttributesMethod.invoke(null, stack);

            if (attributes != null) {
                Method attackRangeMethod = attributes.getClass().getMethod("attackRange");
                Object rangeObj = attackRangeMethod.invoke(attributes);
                
                // Only a positive Number is accepted; null, zero or negative ranges fall through
                // as if Better Combat had no entry.
                if (rangeObj instanceof Number number && number.doubleValue() > 0) {
                    return number.doubleValue();
                }
            }
        } catch (Throwable t) { }

        // The stack-specific Better Combat result takes priority; otherwise the same lookup runs
        // on a fresh default stack before the maps are tried.
        return getReach(stack.getItem());
    }

    /**
     * Checks a fresh single-item stack first, so Better Combat sees only the item's defaults and
     * none of the caller's stack data.
     */
    public static double getReach(Item item) {
        if (item == null) return 0.0;

        try {
            Class<?> registryClass = Class.forName("net.bettercombat.logic.WeaponRegistry");
            Method getAttributesMethod = registryClass.getMethod("getAttributes", ItemStack.class);
            Object attributes = getAttributesMethod.invoke(null, new ItemStack(item));

            if (attributes != null) {
                Method attackRangeMethod = attributes.getClass().getMethod("attackRange");
                Object rangeObj = attackRangeMethod.invoke(attributes);
                
                if (rangeObj instanceof Number number && number.doubleValue() > 0) {
                    return number.doubleValue();
                }
            }
        } catch (Throwable t) { }

        // Datapack values beat code-registered ones: with a JSON attack_range of 3.5 and
        // registerReach(item, 3.0), the result is 3.5.
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(item);
        if (itemId != null && datapackReachMap.containsKey(itemId)) {
            return datapackReachMap.get(itemId);
        }
        
        // An item with no entry from any source gets 0.0, the same value returned for null or
        // empty input.
        return fallbackReachMap.getOrDefault(item, 0.0);
    }
}
