// Stand-in for the host's net.minecraft.world.phys.shapes.VoxelShape: a shape made of boxes in block units.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    public VoxelShape(AABB... boxes) { this.boxes = List.of(boxes); }

    public boolean isFullBlock() { return boxes.size() == 1 && boxes.get(0).isFullBlock(); }
}
