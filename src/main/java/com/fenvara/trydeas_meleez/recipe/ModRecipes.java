/*
 * Registers the mod's recipe serializers on a deferred register and adds the JSON reload listeners
 * whenever game data reloads. register must be called once with the mod event bus. It also
 * subscribes this class's static handlers to the NeoForge game bus, which is where
 * AddReloadListenerEvent is fired.
 */
package com.fenvara.trydeas_meleez.recipe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.fenvara.trydeas_meleez.util.WeaponStats;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "trydeas_meleez");

    /**
     * Its recipe only stores the crafting book category, so the simple crafting serializer is
     * enough.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<RefinedChromiteRecipe>> REFINED_CHROMITE_SERIALIZER =
            SERIALIZERS.register("refined_chromite_crafting", () -> new RefinedChromiteRecipe.Serializer());

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<SpikeBaseballBatRecipe>> SPIKE_BASEBALL_BAT_SERIALIZER =
            SERIALIZERS.register("spike_baseball_bat_crafting", () -> new RecipeSerializer<SpikeBaseballBatRecipe>() {
                // The JSON form has a single required category field, passed straight to the
                // recipe constructor.
                private final MapCodec<SpikeBaseballBatRecipe> CODEC = RecordCodecBuilder.mapCodec(inst ->
                        inst.group(
                                CraftingBookCategory.CODEC.fieldOf("category").forGetter(CustomRecipe::category)
                        ).apply(inst, SpikeBaseballBatRecipe::new)
                );

                // The network form sends only the category, which matches the JSON codec.
                private final StreamCodec<RegistryFriendlyByteBuf, SpikeBaseballBatRecipe> STREAM_CODEC =
                        StreamCodec.composite(
                                CraftingBookCategory.STREAM_CODEC, CustomRecipe::category,
                                SpikeBaseballBatRecipe::new
                        );

                @Override
                public MapCodec<SpikeBaseballBatRecipe> codec() {
                    return CODEC;
                }

                @Override
                public StreamCodec<RegistryFriendlyByteBuf, SpikeBaseballBatRecipe> streamCodec() {
                    return STREAM_CODEC;
                }
            });

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<DurabilityShapedRecipe>> DURABILITY_SHAPED_SERIALIZER =
            SERIALIZERS.register("durability_shaped", DurabilityShapedRecipe.Serializer::new);

    /**
     * This field is null until the first reload event and is replaced with a new loader on each
     * reload. The loaded recipes themselves live in GuiRecipeLoader's static map.
     */
    public static GuiRecipeLoader GUI_RECIPE_LOADER;

    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
        // The class object is registered, not an instance, so only static @SubscribeEvent methods
        // are picked up.
        NeoForge.EVENT_BUS.register(ModRecipes.class);
    }

    @SubscribeEvent
    public static void onAddReloadListeners(AddReloadListenerEvent event) {
        GUI_RECIPE_LOADER = new GuiRecipeLoader();
        event.addListener(GUI_RECIPE_LOADER);
        // A new WeaponStats listener is added on every reload too. Nothing keeps a reference to it
        // here.
        event.addListener(new WeaponStats());
    }
}
