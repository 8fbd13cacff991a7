// Stand-in for the host's net.minecraft.world.level.block.LayeredCauldronBlock: a cauldron filled to LEVEL 1 to 3.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Built from properties alone, without the precipitation test and interaction map the host's
 * constructor takes.
 */
public class LayeredCauldronBlock extends AbstractCauldronBlock {
    public static final IntegerProperty f_153514_ = IntegerProperty.m_61631_("level", 1, 3);

    public LayeredCauldronBlock(Properties properties) { super(properties); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_153514_); }

    // One level less; an empty cauldron below level 1.
    public static void m_153559_(BlockState state, Level level, BlockPos pos) {
        int fill = state.m_61143_(f_153514_) - 1;
        level.m_46597_(pos, fill == 0 ? Blocks.f_50256_.m_49966_() : state.m_61124_(f_153514_, fill));
    }
}
