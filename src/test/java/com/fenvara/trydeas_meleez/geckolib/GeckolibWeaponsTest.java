/*
 * Checks the GeckoLib weapons. Each item's render provider returns one renderer, which is reused
 * across calls, and its model resolves geo, texture and animation locations. Of the saw, katana,
 * tactical shovel and tomahawk, only the saw has a controller, and its idle animation loops. Every
 * registered GeoItem must ship an item model with builtin/entity as its parent, plus each file its
 * model names. locations joins the three locations with spaces so that one string comparison
 * covers a whole weapon.
 */
package com.fenvara.trydeas_meleez.geckolib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvara.trydeas_meleez.weapon.ModWeaponsGeckolib;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import standin.Loader;

class GeckolibWeaponsTest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String locations(Item item) {
        GeoItemRenderer<?> renderer = GeoRenderProvider.of(item).getGeoItemRenderer();
        // A second call must return the very same renderer instance, so the renderer is created
        // once and then reused.
        assertSame(renderer, GeoRenderProvider.of(item).getGeoItemRenderer());
        GeoModel model = renderer.getGeoModel();
        return model.getModelResource((GeoItem) item) + " " + model.getTextureResource((GeoItem) item) + " " + model.getAnimationResource((GeoItem) item);
    }

    @Test
    void sawAndKatanaRenderFromTheirLocationsAndTheSawLoopsIdle() {
        Loader.boot();
        Item saw = ModWeaponsGeckolib.SAW.get();
        assertEquals("trydeas_meleez:geo/saw.geo.json trydeas_meleez:textures/item/saw.png trydeas_meleez:animations/saw.animation.json", locations(saw));
        // The katana's animation file has no ".animation" part in its name, unlike the saw's.
        assertEquals("trydeas_meleez:geo/katana.geo.json trydeas_meleez:textures/item/katana.png trydeas_meleez:animations/katana.json", locations(ModWeaponsGeckolib.KATANA.get()));
        // Controllers are kept by name in the manager for id 0.
        AnimationController<?> idle = ((GeoItem) saw).getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("saw_idle_controller");
        // One process() call runs an update so that the controller has set its animation before it
        // is read below.
        idle.process();
        // A single stage plays animation.saw.idle with looping set to true.
        assertEquals(List.of(new RawAnimation.Stage("animation.saw.idle", true)), idle.getCurrentRawAnimation().getAnimationStages());
    }

    @Test
    void shovelAndTomahawkModelsAndNoControllersButTheSaws() {
        Loader.boot();
        assertEquals("trydeas_meleez:geo/tactical_shovel.geo.json trydeas_meleez:textures/item/tactical_shovel.png trydeas_meleez:animations/tactical_shovel.json", locations(ModWeaponsGeckolib.TACTICAL_SHOVEL.get()));
        assertEquals("trydeas_meleez:geo/tomahawk.geo.json trydeas_meleez:textures/item/tomahawk.png trydeas_meleez:animations/tomahawk.json", locations(ModWeaponsGeckolib.TOMAHAWK.get()));
        for (Item item : List.of(ModWeaponsGeckolib.KATANA.get(), ModWeaponsGeckolib.TACTICAL_SHOVEL.get(), ModWeaponsGeckolib.TOMAHAWK.get())) {
            // Katana, shovel and tomahawk register no controllers at all.
            assertTrue(((GeoItem) item).getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().isEmpty());
        }
    }

    private static JsonObject json(ResourceManager resources, ResourceLocation file) throws Exception {
        // Throws if the file is missing, which fails the test at that item.
        return JsonParser.parseString(Files.readString(resources.getResource("assets", file).orElseThrow())).getAsJsonObject();
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void everyGeoItemShipsTheItemModelAndTheFilesItsGeoModelNames() throws Exception {
        ResourceManager resources = Loader.boot().getResourceManager();
        List<Item> geoItems = BuiltInRegistries.ITEM.stream().filter(GeoItem.class::isInstance).toList();
        // Counts GeoItems across every namespace in the item registry, not only this mod's.
        assertEquals(17, geoItems.size());
        for (Item item : geoItems) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
            assertEquals("builtin/entity", json(resources, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "models/item/" + id.getPath() + ".json")).get("parent").getAsString());
            GeoModel model = GeoRenderProvider.of(item).getGeoItemRenderer().getGeoModel();
            for (ResourceLocation file : List.of(model.getModelResource((GeoItem) item), model.getTextureResource((GeoItem) item), model.getAnimationResource((GeoItem) item))) {
                // The location is used as the failure message, so a failure names the missing
                // file.
                assertTrue(resources.getResource("assets", file).isPresent(), file.toString());
            }
        }
        GeoModel saw = GeoRenderProvider.of(ModWeaponsGeckolib.SAW.get()).getGeoItemRenderer().getGeoModel();
        // The animation file must define the same stage name that the idle controller plays.
        assertTrue(json(resources, saw.getAnimationResource((GeoItem) ModWeaponsGeckolib.SAW.get())).getAsJsonObject("animations").has("animation.saw.idle"));
    }
}
