// Stand-in for the host's net.minecraft.world.level.block.CropBlock: a crop that grows through AGE 0 to 7.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Never grows by itself, unlike the host's crop; the age changes only when code sets it.
 */
public class CropBlock extends Block {
    public CropBlock(Properties properties) { super(properties); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(m_7959_()); }

    public IntegerProperty m_7959_() { return BlockStateProperties.AGE_7; }

    public boolean m_52307_(BlockState state) { return state.m_61143_(m_7959_()) >= 7; }
}
