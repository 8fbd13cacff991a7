// Stand-in for the host's net.minecraft.world.level.block.PipeBlock: a block joined toward each side by a
// boolean property, whose core is a cube of the given apothem.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PipeBlock extends Block {
    public static final BooleanProperty f_55148_ = BooleanProperty.m_61465_("north");
    public static final BooleanProperty f_55149_ = BooleanProperty.m_61465_("east");
    public static final BooleanProperty f_55150_ = BooleanProperty.m_61465_("south");
    public static final BooleanProperty f_55151_ = BooleanProperty.m_61465_("west");
    public static final BooleanProperty f_55152_ = BooleanProperty.m_61465_("up");
    public static final BooleanProperty f_55153_ = BooleanProperty.m_61465_("down");
    public static final Map<Direction, BooleanProperty> f_55154_ = Map.of(Direction.NORTH, f_55148_, Direction.EAST, f_55149_,
            Direction.SOUTH, f_55150_, Direction.WEST, f_55151_, Direction.UP, f_55152_, Direction.DOWN, f_55153_);
    private final VoxelShape core;

    public PipeBlock(float apothem, Properties properties) {
        super(properties);
        float from = (0.5F - apothem) * 16, to = (0.5F + apothem) * 16;
        this.core = Block.m_49796_(from, from, from, to, to, to);
    }

    /**
     * Only the core cube, whatever sides are set, where the host's pipe adds an arm toward each
     * side whose property is true.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return core; }
}
