/*
 * Builds an axe drawn through GeckoLib. The constructor stores three resource strings in public
 * fields. The inner GeoModel turns those strings into resource locations whenever GeckoLib asks
 * for them, and the render provider wraps that model in a GeoItemRenderer. Combat stats come from
 * the tier plus the given damage and speed, which are set as attribute modifiers before the
 * AxeItem constructor runs. The display name is passed through WeaponRarityHelper along with the
 * stack, so it can vary from stack to stack.
 */
package com.fenvara.trydeas_meleez.geckolib;

import com.fenvara.trydeas_meleez.util.WeaponRarityHelper;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ModGeckolibAxeItem extends AxeItem implements GeoItem {
    /**
     * Runs during field initialisation, after the super constructor has returned, so this is
     * already a full item when it is handed to GeckoLib; each item instance gets its own cache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * These strings stay unparsed until the model asks for them, so a bad value only fails when
     * the model, texture or animation is first looked up.
     */
    public final String modelResource;
    public final String textureResource;
    public final String animationResource;

    // Resolves the model, texture and animation from the item's resource strings
    private final GeoModel<ModGeckolibAxeItem> geoModel = new GeoModel<>() {
        @Override
        public ResourceLocation getModelResource(ModGeckolibAxeItem animatable) {
            // Parsed again on every call. A string with no namespace resolves under minecraft, and
            // characters that a resource location does not allow make parse throw.
            return ResourceLocation.parse(animatable.modelResource);
        }

        @Override
        public ResourceLocation getTextureResource(ModGeckolibAxeItem animatable) {
            return ResourceLocation.parse(animatable.textureResource);
        }

        @Override
        public ResourceLocation getAnimationResource(ModGeckolibAxeItem animatable) {
            return ResourceLocation.parse(animatable.animationResource);
        }
    };

    public ModGeckolibAxeItem(Tier pTier, float attackDamage, float attackSpeed, Item.Properties pProperties, String model, String texture, String animation) {
        // The attribute modifiers go into the properties before super is called, because the item
        // takes its properties in its constructor.
        super(pTier, pProperties.attributes(AxeItem.createAttributes(pTier, attackDamage, attackSpeed)));
        this.modelResource = model;
        this.textureResource = texture;
        this.animationResource = animation;
        // Registers this item with GeckoLib as a synced animatable, which GeckoLib needs before
        // animations can be triggered on it from the server.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override public Component getName(ItemStack stack) {
        // The vanilla name is worked out first and then handed to WeaponRarityHelper together with
        // the stack.
        return WeaponRarityHelper.formatName(stack, super.getName(stack));
    }

    /**
     * No animation controllers are added, so this item has nothing to run from its animation
     * resource through a controller.
     */
    @Override public void registerControllers(final AnimatableManager.ControllerRegistrar controllers) {}

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private GeoItemRenderer<ModGeckolibAxeItem> renderer;

            @Override public GeoItemRenderer<ModGeckolibAxeItem> getGeoItemRenderer() {
                // Created on the first request and reused afterwards, so a provider builds its
                // renderer at most once and only when something renders the item.
                if (this.renderer == null) {
                    this.renderer = new GeoItemRenderer<>(ModGeckolibAxeItem.this.geoModel);
                }
                return this.renderer;
            }
        });
    }
}
