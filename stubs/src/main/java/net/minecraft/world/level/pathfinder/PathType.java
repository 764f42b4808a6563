// Stand-in for Minecraft's PathType: how a mob's pathfinder sees a block.
package net.minecraft.world.level.pathfinder;

public enum PathType {
    BLOCKED,
    OPEN,
    WALKABLE,
    DOOR_WOOD_CLOSED,
    DOOR_IRON_CLOSED,
    DOOR_OPEN
}
