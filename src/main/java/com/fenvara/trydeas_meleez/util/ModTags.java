/*
 * Defines item tag keys in the trydeas_meleez namespace. Each key is built once in the nested
 * Items class, and the top-level constants point to those same TagKey instances, so either
 * reference names the same tag.
 */
package com.fenvara.trydeas_meleez.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModTags
{

    public static final TagKey<Item> HAMMERS = Items.HAMMERS;
    public static final TagKey<Item> PRY_TOOLS = Items.PRY_TOOLS;
    public static final TagKey<Item> RARE_WEAPONS = Items.RARE_WEAPONS;
    public static final TagKey<Item> SPECIAL_WEAPONS = Items.SPECIAL_WEAPONS;

    public static class Items
    {
        public static final TagKey<Item> HAMMERS = tag("hammers");
        public static final TagKey<Item> PRY_TOOLS = tag("pry_tools");
        public static final TagKey<Item> RARE_WEAPONS = tag("rare_weapons");
        public static final TagKey<Item> SPECIAL_WEAPONS = tag("special_weapons");
        /**
         * Ties the key to the item registry, so "hammers" becomes the tag trydeas_meleez:hammers;
         * which items belong to it is decided by data-pack tag files, not here.
         */
        private static TagKey<Item> tag(String name) {
            return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("trydeas_meleez", name));
        }
    }
}
