/*
 * Draws a thrown tomahawk as the weapon stack it carries, the way a thrown-item renderer does.
 */
package com.fenvara.trydeas_meleez.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.fenvara.trydeas_meleez.entity.TomahawkProjectile;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;

/**
 * Draws the projectile with the item renderer rather than an entity model, so the texture returned
 * below does not decide what appears on screen.
 */
public class TomahawkProjectileRenderer extends EntityRenderer<TomahawkProjectile> {
    private final ItemRenderer itemRenderer;

    public TomahawkProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Taken once from the context and reused for every render call.
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(TomahawkProjectile entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The push and pop bracket the item draw so any transform applied during it does not carry
        // into later drawing.
        poseStack.pushPose();
        // The GROUND context makes the stack look as it would lying on the floor. The entity id is
        // passed as the seed, so a model that varies by seed stays the same for one projectile
        // across frames.
        itemRenderer.renderStatic(entity.getItem(), ItemDisplayContext.GROUND, packedLight, OverlayTexture.NO_OVERLAY, poseStack, buffer, entity.level(), entity.getId());
        poseStack.popPose();
        // Called after the pop so the base renderer works with the untouched pose, for example
        // when drawing a name tag.
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(TomahawkProjectile entity) {
        // Points at the vanilla block atlas; the item renderer picks the item's own textures.
        return ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
    }
}
