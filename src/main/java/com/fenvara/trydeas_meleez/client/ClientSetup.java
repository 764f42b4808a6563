/*
 * Client-only event handlers that set up the mod's visuals: door and trapdoor render layers, extra
 * standalone models for the inventor table previews, the blood particle's sprite provider, and the
 * tomahawk projectile renderer. None of the methods subscribe themselves or carry annotations, so
 * each takes effect only once added as a listener for its event. They share no state.
 */
package com.fenvara.trydeas_meleez.client;

import com.fenvara.trydeas_meleez.block.ModBlocks;
import com.fenvara.trydeas_meleez.client.renderer.TomahawkProjectileRenderer;
import com.fenvara.trydeas_meleez.entity.ModEntities;
import com.fenvara.trydeas_meleez.particle.BloodParticle;
import com.fenvara.trydeas_meleez.particle.ModParticles;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

public class ClientSetup {
    public static void onClientSetup(final FMLClientSetupEvent event) {
        // The render-layer calls are queued with enqueueWork so they run on the main thread.
        // Client setup events can be fired from parallel worker threads, and these calls should
        // not run there.
        event.enqueueWork(() -> {
            // Cutout makes fully transparent texels of the door textures invisible instead of
            // drawing them opaque.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.PRIED_IRON_DOOR.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.PRIED_IRON_TRAPDOOR.get(), RenderType.cutout());
        });
    }

    /**
     * Each name must equal an item's registry path exactly, because InventorTableDisplay builds
     * the same location from the item id. If no model was registered for that path, it falls back
     * to the normal item model. For example, "ka-bar" previews only if the item's path is
     * literally ka-bar. A new weapon needs its name added here and a model file at the matching
     * path.
     */
    public static void onRegisterAdditionalModels(ModelEvent.RegisterAdditional event) {
        registerPreview(event, "baseball_bat");
        registerPreview(event, "spike_baseball_bat");
        registerPreview(event, "alloy_steel_bat");
        registerPreview(event, "golf_club");
        registerPreview(event, "hockey_stick");
        registerPreview(event, "plank");
        registerPreview(event, "plank_with_nails");
        registerPreview(event, "macuahuitl");
        registerPreview(event, "spiked_mace");
        registerPreview(event, "rolling_pin");
        registerPreview(event, "table_knife");
        registerPreview(event, "bone_dagger");
        registerPreview(event, "knife");
        registerPreview(event, "ka-bar");
        registerPreview(event, "tactical_kama");
        registerPreview(event, "butcher_knife");
        registerPreview(event, "kitchen_fork");
        registerPreview(event, "lumberjack_axe");
        registerPreview(event, "tomahawk");
        registerPreview(event, "firefighter_axe");
        registerPreview(event, "short_axe");
        registerPreview(event, "saw");
        registerPreview(event, "tactical_shovel");
        registerPreview(event, "heavy_shovel");
        registerPreview(event, "sapper_shovel");
        registerPreview(event, "bow_saw");
        registerPreview(event, "handsaw");
        registerPreview(event, "machete");
        registerPreview(event, "kukri");
        registerPreview(event, "katana");
        registerPreview(event, "longsword");
        registerPreview(event, "scythe");
        registerPreview(event, "improvised_halberd");
        registerPreview(event, "wrench");
        registerPreview(event, "f_type_wrench");
        registerPreview(event, "crowbar");
        registerPreview(event, "hooligan_tool");
        registerPreview(event, "hammer");
        registerPreview(event, "sledge_hammer");
        registerPreview(event, "metal_pipe");
        registerPreview(event, "long_metal_pipe");
        registerPreview(event, "stop_sign");
        registerPreview(event, "farm_fork");
        registerPreview(event, "oak_spear");
        registerPreview(event, "oak_spear_with_stone");
        registerPreview(event, "spruce_spear");
        registerPreview(event, "spruce_spear_with_stone");
        registerPreview(event, "birch_spear");
        registerPreview(event, "birch_spear_with_stone");
        registerPreview(event, "jungle_spear");
        registerPreview(event, "jungle_spear_with_stone");
        registerPreview(event, "acacia_spear");
        registerPreview(event, "acacia_spear_with_stone");
        registerPreview(event, "dark_oak_spear");
        registerPreview(event, "dark_oak_spear_with_stone");
        registerPreview(event, "mangrove_spear");
        registerPreview(event, "mangrove_spear_with_stone");
        registerPreview(event, "cherry_spear");
        registerPreview(event, "cherry_spear_with_stone");
        registerPreview(event, "bamboo_spear");
        registerPreview(event, "bamboo_spear_with_stone");
        registerPreview(event, "first_blood");
        registerPreview(event, "first_blood_2");
    }

    private static void registerPreview(ModelEvent.RegisterAdditional event, String name) {
        // For "knife" this gives trydeas_meleez:item/inventor_table_display/knife, the same id
        // InventorTableDisplay looks up.
        ResourceLocation location = ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "item/inventor_table_display/" + name);
        // The "standalone" variant loads the model on its own rather than through a block state or
        // item, and it is the variant the preview lookup asks for.
        event.register(new ModelResourceLocation(location, "standalone"));
    }

    public static void onRegisterParticles(RegisterParticleProvidersEvent event) {
        // Binds the blood particle type to BloodParticle.Provider, whose constructor receives the
        // sprite set loaded for that particle type.
        event.registerSpriteSet(ModParticles.BLOOD_PARTICLE.get(), BloodParticle.Provider::new);
    }

    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Every entity type drawn on the client needs a renderer; this binds the thrown tomahawk
        // entity to TomahawkProjectileRenderer.
        event.registerEntityRenderer(ModEntities.TOMAHAWK.get(), TomahawkProjectileRenderer::new);
    }
}
