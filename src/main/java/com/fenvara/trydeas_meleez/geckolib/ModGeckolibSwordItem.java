/*
 * Builds a sword drawn through GeckoLib. Model, texture and animation strings from the constructor
 * are stored publicly and parsed by the inner GeoModel whenever GeckoLib looks them up. A render
 * provider lazily builds one GeoItemRenderer over that model. Damage is taken as an int to match
 * SwordItem.createAttributes, and the resulting modifiers are set on the properties before the
 * SwordItem constructor runs. The name shown for a stack is the vanilla name passed through
 * WeaponRarityHelper.
 */
package com.fenvara.trydeas_meleez.geckolib;

import com.fenvara.trydeas_meleez.util.WeaponRarityHelper;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ModGeckolibSwordItem extends SwordItem implements GeoItem {
    /**
     * Built from this after the super constructor finishes, giving each sword item instance its
     * own GeckoLib animation cache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Kept as plain strings, so any parse error only shows up when GeckoLib first asks the model
     * for that resource.
     */
    public final String modelResource;
    public final String textureResource;
    public final String animationResource;

    // Resolves the model, texture and animation from the item's resource strings
    private final GeoModel<ModGeckolibSwordItem> geoModel = new GeoModel<>() {
        @Override public ResourceLocation getModelResource(ModGeckolibSwordItem animatable) {
            // Re-parsed on every lookup. A string with no namespace falls under minecraft, and
            // characters that are not allowed cause parse to throw.
            return ResourceLocation.parse(animatable.modelResource);
        }

        @Override public ResourceLocation getTextureResource(ModGeckolibSwordItem animatable) {
            return ResourceLocation.parse(animatable.textureResource);
        }

        @Override public ResourceLocation getAnimationResource(ModGeckolibSwordItem animatable) {
            return ResourceLocation.parse(animatable.animationResource);
        }
    };

    /**
     * The damage is an int here, while the axe and shovel take a float, because
     * SwordItem.createAttributes takes an int.
     */
    public ModGeckolibSwordItem(Tier pTier, int attackDamage, float attackSpeed, Item.Properties pProperties, String model,
                                String texture, String animation) {
        // The modifiers are added to the properties before they are passed to super, which takes
        // them when the item is constructed.
        super(pTier, pProperties.attributes(SwordItem.createAttributes(pTier, attackDamage, attackSpeed)));
        this.modelResource = model;
        this.textureResource = texture;
        this.animationResource = animation;
        // GeckoLib needs this registration before animations can be triggered on the item from the
        // server.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override public Component getName(ItemStack stack) {
        // WeaponRarityHelper receives both the stack and the vanilla name, so the formatting can
        // depend on what the stack holds.
        return WeaponRarityHelper.formatName(stack, super.getName(stack));
    }

    /**
     * No controllers are registered, so nothing here plays the animation resource through a
     * controller.
     */
    @Override public void registerControllers(final AnimatableManager.ControllerRegistrar controllers) {}

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private GeoItemRenderer<ModGeckolibSwordItem> renderer;

            @Override public GeoItemRenderer<ModGeckolibSwordItem> getGeoItemRenderer() {
                // Lazily created on the first request and then reused for every later request on
                // the same provider.
                if (this.renderer == null) {
                    this.renderer = new GeoItemRenderer<>(ModGeckolibSwordItem.this.geoModel);
                }
                return this.renderer;
            }
        });
    }
}
