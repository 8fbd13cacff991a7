// Stand-in for the host's net.minecraft.world.level.block.Block: a block with its states.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create();
        defaultState = f_49792_.m_61090_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { }

    public StateDefinition<Block, BlockState> getStateDefinition() { return f_49792_; }

    protected final void m_49959_(BlockState state) { defaultState = state; }

    public final BlockState m_49966_() { return defaultState; }

    public final BlockState m_152465_(BlockState other) {
        BlockState state = defaultState;
        for (Map.Entry<Property<?>, Comparable<?>> value : other.getValues().entrySet()) {
            if (f_49792_.getProperties().contains(value.getKey())) state = state.with(value.getKey(), value.getValue());
        }
        return state;
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

    public void m_7100_(BlockState state, Level level, BlockPos pos, Random random) { }

    // Forge's: whether fire on top of this block burns for ever. No block of the stand-in does.
    public boolean isFireSource(BlockState state, LevelReader level, BlockPos pos, Direction side) { return false; }

    // A box given in sixteenths of a block.
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(new AABB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
    }

    // Loot is not modelled: the drop is shown in the level's events.
    public static void m_49950_(BlockState state, Level level, BlockPos pos) { level.events.add("drop " + state.m_60734_() + " " + pos); }

    /**
     * Gives the bare registry name, null before one is set, where the host's block prints it
     * inside Block{...}.
     */
    @Override
    public String toString() { return String.valueOf(getRegistryName()); }
}
