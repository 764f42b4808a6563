/*
 * Client-only Forge event handlers that wire up the Inventor Table's screen, its weapon preview
 * models and the blood particle. Each handler is static and runs when its event fires: client
 * setup binds the menu type to a screen factory, additional-model registration asks Forge to bake
 * one display model per listed weapon name, and particle registration attaches a sprite-based
 * provider. Model locations are built in one place, registerPreview, so the listed names only need
 * to match the model file names.
 */
package com.fenvara.trydeas_meleez.event;

import com.fenvara.trydeas_meleez.client.screen.InventorTableScreen;
import com.fenvara.trydeas_meleez.container.ModMenuTypes;
import com.fenvara.trydeas_meleez.particle.BloodParticle;
import com.fenvara.trydeas_meleez.particle.ModParticles;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Deferred through enqueueWork so screen registration runs on the main thread rather than
        // on the parallel loading thread that dispatches this event.
        event.enqueueWork(() -> {
            // The factory builds a new InventorTableScreen every time a menu of this type opens on
            // the client, passing the menu, player inventory and title straight through.
            MenuScreens.register(ModMenuTypes.INVENTOR_TABLE_CONTAINER.get(),
                    (menu, inventory, title) -> new InventorTableScreen(menu, inventory, title));
        });
    }

    // ── Inventor Table model preview models ──────────────────────────────────────
    // Register extra item models so Forge bakes them for the Inventor Table preview.
    @SubscribeEvent
    public static void onRegisterAdditionalModels(ModelEvent.RegisterAdditional event) {
        // Each name here must equal a model file under item/inventor_table_display, because models
        // requested this way are baked even when no item points at them. A weapon left out of this
        // list has no baked preview model to look up later.
        registerPreview(event, "baseball_bat");
        registerPreview(event, "spike_baseball_bat");
        registerPreview(event, "alloy_steel_bat");
        registerPreview(event, "golf_club");
        registerPreview(event, "hockey_stick");
        registerPreview(event, "plank");
        registerPreview(event, "plank_with_nails");
        registerPreview(event, "macuahuitl");
        registerPreview(event, "rolling_pin");
        registerPreview(event, "table_knife");
        registerPreview(event, "bone_dagger");
        registerPreview(event, "knife");
        registerPreview(event, "butcher_knife");
        registerPreview(event, "kitchen_fork");
        registerPreview(event, "lumberjack_axe");
        registerPreview(event, "firefighter_axe");
        registerPreview(event, "short_axe");
        registerPreview(event, "saw");
        registerPreview(event, "bow_saw");
        registerPreview(event, "handsaw");
        registerPreview(event, "machete");
        registerPreview(event, "katana");
        registerPreview(event, "scythe");
        registerPreview(event, "improvised_halberd");
        registerPreview(event, "wrench");
        registerPreview(event, "f_type_wrench");
        registerPreview(event, "crowbar");
        registerPreview(event, "hammer");
        registerPreview(event, "sledge_hammer");
        registerPreview(event, "metal_pipe");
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
        registerPreview(event, "spiked_mace");
        // The hyphen is kept as written; resource paths allow hyphens, so this resolves to
        // trydeas_meleez:item/inventor_table_display/ka-bar.
        registerPreview(event, "ka-bar");
        registerPreview(event, "tactical_kama");
        registerPreview(event, "tomahawk");
        registerPreview(event, "tactical_shovel");
        registerPreview(event, "heavy_shovel");
        registerPreview(event, "sapper_shovel");
        registerPreview(event, "kukri");
        registerPreview(event, "longsword");
        registerPreview(event, "hooligan_tool");
        registerPreview(event, "long_metal_pipe");
        registerPreview(event, "first_blood_2");
    }

    @SubscribeEvent
    public static void onRegisterParticles(RegisterParticleProvidersEvent event) {
        // Provider::new receives the sprite set loaded for this particle type, so each spawned
        // blood particle can pick its texture from those sprites.
        event.registerSpriteSet(ModParticles.BLOOD_PARTICLE.get(), BloodParticle.Provider::new);
    }

    /**
     * The namespace and folder are fixed here; for example, "katana" becomes
     * trydeas_meleez:item/inventor_table_display/katana.
     */
    private static void registerPreview(ModelEvent.RegisterAdditional event, String name) {
        event.register(new ResourceLocation("trydeas_meleez", "item/inventor_table_display/" + name));
    }
}
