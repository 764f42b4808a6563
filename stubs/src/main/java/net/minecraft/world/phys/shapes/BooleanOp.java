// Stand-in for Minecraft's BooleanOp: how two shapes combine (union only).
package net.minecraft.world.phys.shapes;

public enum BooleanOp {
    OR
}
