// Stand-in for Minecraft's BuiltInRegistries: every registry, filled by vanilla content and RegisterEvent.
package net.minecraft.core.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    private static final Map<ResourceLocation, Registry<?>> ROOT = new LinkedHashMap<>();
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK, "air");
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM, "air");
    /**
     * No default id here, so an unknown id gives null; Minecraft's entity type registry falls back
     * to pig.
     */
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE, null);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(Registries.BLOCK_ENTITY_TYPE, null);
    public static final Registry<MenuType<?>> MENU = new Registry<>(Registries.MENU, null);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = new Registry<>(Registries.RECIPE_SERIALIZER, null);
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>(Registries.MOB_EFFECT, null);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = new Registry<>(Registries.PARTICLE_TYPE, null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB, null);
    /** Data-driven in the game; the stand-in keeps the vanilla enchantments here. */
    public static final Registry<Enchantment> ENCHANTMENT = new Registry<>(Registries.ENCHANTMENT, null);

    private BuiltInRegistries() {
    }

    public static void add(Registry<?> registry) {
        ROOT.put(registry.key().location(), registry);
    }

    public static Registry<?> byName(ResourceLocation name) {
        return ROOT.get(name);
    }

    public static Collection<Registry<?>> all() {
        return ROOT.values();
    }

    /** Registers the vanilla content the mod and its data name. */
    public static void bootstrap() {
        // Only forces these classes to load so their static registrations run; unlike Minecraft's
        // bootstrap, no registry is frozen afterwards.
        Object[] touch = {Items.AIR, EntityType.PLAYER, RecipeSerializer.SHAPED_RECIPE, Enchantments.SHARPNESS};
    }
}
