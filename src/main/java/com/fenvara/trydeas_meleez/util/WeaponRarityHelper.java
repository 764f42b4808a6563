/*
 * Decides whether a weapon stack counts as special (shown as Epic) or rare, and turns that into a
 * rarity, an RGB colour or a coloured name. The two public checks, isSpecial and isRare, drive
 * everything else. Each check looks for the item tag first and then falls back to the fixed ID
 * sets below, so an item counts if either source lists it. Every helper tests special before rare,
 * so an item found in both is always treated as special.
 */
package com.fenvara.trydeas_meleez.util;

import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

/**
 * Special and Rare weapons.
 */
public class WeaponRarityHelper {

    // Colors

    public static final ChatFormatting RARE_COLOR = ChatFormatting.GREEN;
    /**
     * Applied to item names by formatName, matching the RGB values that getColorInt returns for
     * the same tiers.
     */
    public static final ChatFormatting SPECIAL_COLOR = ChatFormatting.GOLD;

    // Weapon List

    private static final Set<ResourceLocation> SPECIAL_IDS = Set.of(
        ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "katana"),
        ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "sledge_hammer"),
        ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "saw")
    );

    /**
     * Membership is an exact match on the registry key, so each path must equal the item's
     * registered name character for character, including "ka-bar" with its hyphen.
     */
    private static final Set<ResourceLocation> RARE_IDS = Set.of(
        ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "stop_sign"),
        ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "alloy_steel_bat"),
        ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "butcher_knife"),
        ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "firefighter_axe"),
        ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "first_blood"),
        ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "first_blood_2"),
        ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "ka-bar"),
        ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "kukri"),
        ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "machete"),
        ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "macuahuitl"),
        ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "spiked_mace"),
        ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "tactical_kama"),
        ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "tactical_shovel"),
        ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "tomahawk")
    );

    public static void init() {
        // Intentionally left blank
    }

    // Helper Methods

    /**
     * Check if the item is special (Epic).
     */
    public static boolean isSpecial(ItemStack stack) {
        // Rejecting null and empty stacks first means an empty slot is never special, whatever its
        // underlying item might be.
        if (stack == null || stack.isEmpty()) return false;
        
        // Check tag first
        if (stack.is(ModTags.SPECIAL_WEAPONS)) return true;

        // Fallback to ID check
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // The ID sets let the listed items count even when a datapack leaves them out of the tag;
        // "trydeas_meleez:katana", for example, is special with or without the tag.
        return SPECIAL_IDS.contains(id);
    }

    /**
     * Check if the item is rare (Rare).
     */
    public static boolean isRare(ItemStack stack) {
        // This mirrors isSpecial, but it uses the rare tag and RARE_IDS.
        if (stack == null || stack.isEmpty()) return false;
        
        // Check tag first
        if (stack.is(ModTags.RARE_WEAPONS)) return true;

        // Fallback to ID check
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return RARE_IDS.contains(id);
    }

    /**
     * Get the rarity of the stack, or the given default if it is neither special nor rare.
     */
    public static Rarity getItemRarity(ItemStack stack, Rarity defaultRarity) {
        // The order sets precedence: a stack that is both special and rare returns EPIC, and RARE
        // is never reached.
        if (isSpecial(stack)) return Rarity.EPIC;
        if (isRare(stack)) return Rarity.RARE;
        return defaultRarity;
    }

    /**
     * Get the custom rarity for a stack.
     */
    public static Rarity getCustomRarity(ItemStack stack) {
        // An empty stack gets COMMON directly, without asking the empty stack for its own rarity.
        if (stack == null || stack.isEmpty()) return Rarity.COMMON;
        // The stack's own rarity is the default, so unlisted items keep the vanilla rarity while
        // listed ones are raised to RARE or EPIC.
        return getItemRarity(stack, stack.getRarity());
    }

    /**
     * Check if the stack should have the overridden rarity.
     */
    public static boolean isCustomRarity(ItemStack stack) {
        // True exactly when getItemRarity would replace the default rather than return it.
        return isSpecial(stack) || isRare(stack);
    }

    /**
     * Get the display color for a stack.
     * Returns RGB values for Gold (Special), Green (Rare), or Grey (Common).
     */
    public static int getColorInt(ItemStack stack) {
        // Uses the same special-before-rare order, so a stack listed both ways is coloured gold.
        if (isSpecial(stack)) return 0xFFAA00; // Gold
        if (isRare(stack)) return 0x55FF55;    // Green
        return 0x404040;                       // Grey
    }

    /**
     * Format the name component with the correct color.
     */
    public static MutableComponent formatName(ItemStack stack, Component originalName) {
        // Copying before setStyle leaves the caller's component untouched, and building on the
        // existing style keeps any other formatting while only the colour changes.
        if (isSpecial(stack)) {
            return originalName.copy().setStyle(originalName.getStyle().withColor(SPECIAL_COLOR));
        }
        if (isRare(stack)) {
            return originalName.copy().setStyle(originalName.getStyle().withColor(RARE_COLOR));
        }
        // Unlisted stacks still get a copy, so callers always receive a fresh MutableComponent
        // they can edit.
        return originalName.copy();
    }
}
