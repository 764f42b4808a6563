// Stand-in for Minecraft's Half: top or bottom of a block.
package net.minecraft.world.level.block.state.properties;

public enum Half {
    TOP,
    BOTTOM
}
