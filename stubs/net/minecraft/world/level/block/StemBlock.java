// Stand-in for the host's net.minecraft.world.level.block.StemBlock: a melon or pumpkin stem, AGE 0 to 7.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class StemBlock extends Block {
    public static final IntegerProperty f_57013_ = BlockStateProperties.AGE_7;

    /**
     * Takes no fruit block and never grows, unlike the host's stem.
     */
    public StemBlock(Properties properties) { super(properties); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_57013_); }
}
