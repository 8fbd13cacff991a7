// Stand-in for the host's net.minecraft.world.level.block.entity.BlockEntity, with Forge's onLoad and onChunkUnloaded.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
    }

    public BlockEntityType<?> getType() { return type; }

    public BlockPos getBlockPos() { return f_58858_; }

    public void setLevel(Level level) { this.f_58857_ = level; }

    // setRemoved: the host calls it when the block entity leaves its level.
    public void m_7651_() { }

    public void onLoad() { }

    public void onChunkUnloaded() { }
}
