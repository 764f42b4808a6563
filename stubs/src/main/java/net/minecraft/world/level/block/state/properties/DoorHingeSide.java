// Stand-in for Minecraft's DoorHingeSide.
package net.minecraft.world.level.block.state.properties;

public enum DoorHingeSide {
    LEFT,
    RIGHT
}
