/*
 * Builds a shovel drawn through GeckoLib. Three resource strings passed to the constructor are
 * kept in public fields and parsed on demand by the inner GeoModel. The render provider lazily
 * wraps that model in a GeoItemRenderer. Digging and combat stats come from the tier, with the
 * given damage and speed set as attribute modifiers before the ShovelItem constructor runs.
 */
package com.fenvara.trydeas_meleez.geckolib;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ModGeckolibShovelItem extends ShovelItem implements GeoItem {
    /**
     * Initialised after super returns, with this fully built; the cache belongs to this one item
     * instance.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    public final String modelResource;
    public final String textureResource;
    public final String animationResource;

    // Resolves the model, texture and animation from the item's resource strings
    private final GeoModel<ModGeckolibShovelItem> geoModel = new GeoModel<>() {
        @Override public ResourceLocation getModelResource(ModGeckolibShovelItem animatable) {
            // Each call parses the stored string again. No namespace means minecraft, and
            // characters that are not allowed make parse throw.
            return ResourceLocation.parse(animatable.modelResource);
        }

        @Override public ResourceLocation getTextureResource(ModGeckolibShovelItem animatable) {
            return ResourceLocation.parse(animatable.textureResource);
        }

        @Override public ResourceLocation getAnimationResource(ModGeckolibShovelItem animatable) {
            return ResourceLocation.parse(animatable.animationResource);
        }
    };

    public ModGeckolibShovelItem(Tier pTier, float attackDamage, float attackSpeed, Item.Properties pProperties,
                                 String model, String texture, String animation) {
        // ShovelItem.createAttributes turns the tier, damage and speed into modifiers. They must
        // be on the properties before super reads them.
        super(pTier, pProperties.attributes(ShovelItem.createAttributes(pTier, attackDamage, attackSpeed)));
        this.modelResource = model;
        this.textureResource = texture;
        this.animationResource = animation;
        // Marks the item as a synced animatable in GeckoLib, which is needed before animations can
        // be triggered on it from the server side.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    /**
     * Registers no controllers, so no animation is driven by one for this item.
     */
    @Override public void registerControllers(final AnimatableManager.ControllerRegistrar controllers) {}

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private GeoItemRenderer<ModGeckolibShovelItem> renderer;

            @Override public GeoItemRenderer<ModGeckolibShovelItem> getGeoItemRenderer() {
                // The first call builds the renderer over this item's model and later calls return
                // the same one, so nothing renderer-related is created until the item is drawn.
                if (this.renderer == null) {
                    this.renderer = new GeoItemRenderer<>(ModGeckolibShovelItem.this.geoModel);
                }
                return this.renderer;
            }
        });
    }
}
