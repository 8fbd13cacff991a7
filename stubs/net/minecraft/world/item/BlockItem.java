// Stand-in for the host's net.minecraft.world.item.BlockItem: the item that places its block.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() { return block; }

    // Refused when the block gives no state for the place or the state can't stand there.
    public InteractionResult place(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockState state = block.m_5573_(context);
        if (state == null || !state.m_60710_(level, context.m_8083_())) return InteractionResult.FAIL;
        level.m_7731_(context.m_8083_(), state, 11);
        context.getItemInHand().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
