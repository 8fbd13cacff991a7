// Stand-in for the host's net.minecraft.world.level.block.Mirror: LEFT_RIGHT swaps north and south,
// FRONT_BACK east and west.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    // The turn that takes the direction to its mirror image.
    public Rotation m_54846_(Direction direction) {
        boolean flipped = this == LEFT_RIGHT && direction.m_122431_() != 0 || this == FRONT_BACK && direction.m_122429_() != 0;
        return flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
