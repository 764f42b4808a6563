// Stand-in for Minecraft's Enchantments: keys of the vanilla enchantments the mod names, registered in the stand-in's registry.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Enchantments {
    public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness");
    public static final ResourceKey<Enchantment> SMITE = key("smite");
    public static final ResourceKey<Enchantment> BANE_OF_ARTHROPODS = key("bane_of_arthropods");
    public static final ResourceKey<Enchantment> KNOCKBACK = key("knockback");
    public static final ResourceKey<Enchantment> FIRE_ASPECT = key("fire_aspect");
    public static final ResourceKey<Enchantment> LOOTING = key("looting");
    public static final ResourceKey<Enchantment> SWEEPING_EDGE = key("sweeping_edge");
    public static final ResourceKey<Enchantment> EFFICIENCY = key("efficiency");
    public static final ResourceKey<Enchantment> SILK_TOUCH = key("silk_touch");
    public static final ResourceKey<Enchantment> UNBREAKING = key("unbreaking");
    public static final ResourceKey<Enchantment> FORTUNE = key("fortune");
    public static final ResourceKey<Enchantment> MENDING = key("mending");
    public static final ResourceKey<Enchantment> PROTECTION = key("protection");

    private Enchantments() {
    }

    private static ResourceKey<Enchantment> key(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        // Also registers a blank Enchantment in a built-in registry; in Minecraft enchantments are
        // data-driven and this method only makes the key.
        Registry.register(BuiltInRegistries.ENCHANTMENT, id, new Enchantment());
        return ResourceKey.create(Registries.ENCHANTMENT, id);
    }
}
