// Stand-in for the host's net.minecraft.world.level.block.AbstractCauldronBlock: a cauldron, hollow inside.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Concrete here and built from properties alone, unlike the host's abstract class, which also
 * takes an interaction map.
 */
public class AbstractCauldronBlock extends Block {
    // The floor and the four walls.
    private static final VoxelShape SHAPE = new VoxelShape(new AABB(0, 0, 0, 1, 0.25, 1),
            new AABB(0, 0, 0, 0.125, 1, 1), new AABB(0.875, 0, 0, 1, 1, 1), new AABB(0, 0, 0, 1, 1, 0.125), new AABB(0, 0, 0.875, 1, 1, 1));

    public AbstractCauldronBlock(Properties properties) { super(properties); }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }
}
