// Stand-in for Minecraft's BakedModel: a model ready to draw, known by its location here.
package net.minecraft.client.resources.model;

public interface BakedModel {
    String location();
}
