// Stand-in for Minecraft's VoxelShape: a block shape kept as a list of boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public final class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<AABB> toAabbs() {
        return boxes;
    }

    public boolean isEmpty() {
        return boxes.isEmpty();
    }

    /**
     * Returns the shape unchanged; Minecraft's optimize rebuilds it as a simplified shape.
     */
    public VoxelShape optimize() {
        return this;
    }

    public AABB bounds() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        AABB b = boxes.get(0);
        for (AABB a : boxes) b = new AABB(Math.min(b.minX, a.minX), Math.min(b.minY, a.minY), Math.min(b.minZ, a.minZ),
                Math.max(b.maxX, a.maxX), Math.max(b.maxY, a.maxY), Math.max(b.maxZ, a.maxZ));
        return b;
    }
}
