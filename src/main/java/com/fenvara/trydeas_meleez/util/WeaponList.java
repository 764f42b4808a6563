/*
 * Keeps one shared, mutable list of ItemStacks for display, filled in one of two ways.
 * registerWeapons walks a fixed list of item ids in this namespace. updateFromRecipes walks recipe
 * definitions from GuiRecipeLoader. Both clear the list first, so the last call decides what the
 * list holds. getDefaultOrderIndex exposes each id's position in that fixed list as a ranking
 * number.
 */
package com.fenvara.trydeas_meleez.util;

import com.fenvara.trydeas_meleez.recipe.GuiRecipeLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Holds only static state and static methods and is never instantiated here; all callers share the
 * one WEAPONS_TO_DISPLAY list.
 */
public class WeaponList {
    
    // Weapons to display, in the order they were added
    public static final List<ItemStack> WEAPONS_TO_DISPLAY = new ArrayList<>();
    /**
     * Fixed display order; index 0 is baseball_bat, 1 is spike_baseball_bat, and so on. Ids are
     * matched exactly, including the hyphen in "ka-bar", so a renamed item drops out of
     * registerWeapons and ranks last in getDefaultOrderIndex.
     */
    private static final List<ResourceLocation> DEFAULT_ORDER = List.of(
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "baseball_bat"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "spike_baseball_bat"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "alloy_steel_bat"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "golf_club"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "hockey_stick"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "plank"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "plank_with_nails"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "macuahuitl"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "spiked_mace"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "rolling_pin"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "table_knife"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "bone_dagger"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "knife"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "ka-bar"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "first_blood"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "first_blood_2"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "tactical_kama"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "butcher_knife"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "kitchen_fork"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "lumberjack_axe"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "tomahawk"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "firefighter_axe"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "short_axe"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "saw"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "tactical_shovel"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "heavy_shovel"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "sapper_shovel"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "bow_saw"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "handsaw"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "machete"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "kukri"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "katana"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "longsword"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "scythe"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "improvised_halberd"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "wrench"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "f_type_wrench"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "crowbar"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "hooligan_tool"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "hammer"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "sledge_hammer"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "metal_pipe"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "long_metal_pipe"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "stop_sign"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "farm_fork"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "oak_spear"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "oak_spear_with_stone"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "spruce_spear"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "spruce_spear_with_stone"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "birch_spear"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "birch_spear_with_stone"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "jungle_spear"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "jungle_spear_with_stone"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "acacia_spear"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "acacia_spear_with_stone"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "dark_oak_spear"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "dark_oak_spear_with_stone"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "mangrove_spear"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "mangrove_spear_with_stone"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "cherry_spear"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "cherry_spear_with_stone"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "bamboo_spear"),
            ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "bamboo_spear_with_stone")
    );

    /**
     * Returns an id's position in DEFAULT_ORDER, so ids listed earlier rank lower.
     */
    public static int getDefaultOrderIndex(ResourceLocation id) {
        // indexOf compares ResourceLocations by equality and gives the first match, for example 12
        // for trydeas_meleez:knife, or -1 when the id is absent.
        int idx = DEFAULT_ORDER.indexOf(id);
        // An id that is not listed maps to Integer.MAX_VALUE instead of -1, so it ranks after
        // every listed id rather than before them. Two unlisted ids tie.
        return idx >= 0 ? idx : Integer.MAX_VALUE;
    }

    /**
     * Populate the list from the default weapon ids, skipping unregistered ones.
     */
    public static void registerWeapons() {
        // Clearing first means repeated calls rebuild the list instead of appending duplicates,
        // and any entries from updateFromRecipes are discarded.
        WEAPONS_TO_DISPLAY.clear();
        // Iterating the immutable DEFAULT_ORDER keeps the list in that fixed order.
        for (ResourceLocation id : DEFAULT_ORDER) {
            Item item = BuiltInRegistries.ITEM.get(id);
            // An id with no registered item resolves to null or to air; both are skipped so no
            // empty stack enters the display list, and the remaining entries keep their relative
            // order.
            if (item == null || item == Items.AIR) continue;
            // Each entry is a stack of one, since this path has no count to use.
            WEAPONS_TO_DISPLAY.add(new ItemStack(item));
        }
    }

    /**
     * Populate the list from the given recipe definitions.
     */
    public static void updateFromRecipes(Collection<GuiRecipeLoader.RecipeDefinition> recipes) {
        // Replaces whatever registerWeapons or an earlier call put in the list. An empty
        // collection leaves the list empty.
        WEAPONS_TO_DISPLAY.clear();
        // The list follows the iteration order of the collection passed in, not DEFAULT_ORDER.
        // Callers wanting the fixed order must sort beforehand, for example with
        // getDefaultOrderIndex.
        for (GuiRecipeLoader.RecipeDefinition def : recipes) {
            // Only show recipes with ingredients
            if (def.ingredients().isEmpty()) continue;
            // Looks up the recipe's result id. Several recipes with the same result each add their
            // own stack, so duplicates are kept.
            Item item = BuiltInRegistries.ITEM.get(def.resultId());
            // Results that resolve to null or air are skipped, the same rule registerWeapons
            // applies.
            if (item == null || item == Items.AIR) continue;
            // Math.max(1, ...) clamps the count, so a resultCount of 0 or -2 becomes a stack of 1,
            // while 3 stays 3.
            WEAPONS_TO_DISPLAY.add(new ItemStack(item, Math.max(1, def.resultCount())));
        }
    }
}
