// Stand-in for the host's net.minecraft.world.level.block.ChangeOverTimeBlock: a block that moves to its
// next stage now and then.
package net.minecraft.world.level.block;

import java.util.Optional;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public interface ChangeOverTimeBlock<T extends Enum<T>> {
    Optional<BlockState> m_142123_(BlockState state);

    T m_142297_();

    // The host's odds hang on the blocks around; the stand-in takes one random tick in 512.
    default void m_153041_(BlockState state, ServerLevel level, BlockPos pos, Random random) {
        if (random.nextInt(512) == 0) m_142123_(state).ifPresent(next -> level.m_46597_(pos, next));
    }
}
