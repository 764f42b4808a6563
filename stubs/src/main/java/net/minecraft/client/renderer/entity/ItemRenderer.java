// Stand-in for Minecraft's ItemRenderer: keeps each item drawn and the model used.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    public final List<Rendered> rendered = new ArrayList<>();

    /**
     * Ignores level, entity and seed here, so item model overrides never apply; Minecraft resolves
     * the model's overrides with them.
     */
    public BakedModel getModel(ItemStack stack, Level level, LivingEntity entity, int seed) {
        return Minecraft.getInstance().getModelManager().getItemModel(stack);
    }

    public void render(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay, BakedModel model) {
        rendered.add(new Rendered(stack, context, model));
    }

    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        render(stack, context, false, poseStack, buffer, light, overlay, getModel(stack, level, null, seed));
    }

    public record Rendered(ItemStack stack, ItemDisplayContext context, BakedModel model) {
    }
}
