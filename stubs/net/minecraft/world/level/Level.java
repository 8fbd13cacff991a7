// Stand-in for the host's net.minecraft.world.level.Level: block states by position (air elsewhere),
// block entities, ticks, and a list of the sounds, level events and particles it was asked to show.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final Random f_46441_;
    public final List<String> events = new ArrayList<>();
    // Fluid flow is not modelled: a scheduled fluid tick is only recorded.
    public final List<BlockPos> fluidTicks = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

    public Level(boolean isClientSide, Random random) {
        this.f_46443_ = isClientSide;
        this.f_46441_ = random;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        BlockState state = m_8055_(pos);
        return state.m_60734_().m_5888_(state);
    }

    // Flags: 1 notifies the neighbours, 16 skips their shape updates.
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60713_(Blocks.f_50016_)) blocks.remove(pos); else blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (old.m_60734_() != state.m_60734_() && blockEntities.containsKey(pos)) blockEntities.remove(pos).m_7651_();
        if (state.m_60734_() instanceof EntityBlock entityBlock && !blockEntities.containsKey(pos)) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
            blockEntity.onLoad();
        }
        state.m_60734_().m_6807_(state, this, pos, old, false);
        if (m_8055_(pos) != state) return true; // changed again meanwhile: that change did the updates
        if ((flags & 1) != 0) m_46672_(pos, state.m_60734_());
        if ((flags & 16) == 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbour = pos.m_142300_(direction);
                BlockState neighbourState = m_8055_(neighbour);
                BlockState updated = neighbourState.m_60734_().m_7417_(neighbourState, direction.m_122424_(), state, this, neighbour, pos);
                if (updated == neighbourState) continue;
                if (updated.m_60713_(Blocks.f_50016_)) m_7471_(neighbour, false); else m_7731_(neighbour, updated, flags & ~1);
            }
        }
        return true;
    }

    // Leaves the water that the block held, else air.
    @Override
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // Ignores isMoving and always places default water; the host's keeps the fluid's own block
        // state, level included, for any fluid.
        return m_7731_(pos, (m_6425_(pos).m_76152_() == Fluids.f_76193_ ? Blocks.WATER : Blocks.f_50016_).m_49966_(), 3);
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public void m_46672_(BlockPos pos, Block from) {
        // Visits neighbours in Direction order (down, up, north, south, west, east); the host's
        // order is west, east, down, up, north, south.
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.m_142300_(direction);
            BlockState state = m_8055_(neighbour);
            state.m_60734_().m_6861_(state, this, neighbour, from, pos, false);
        }
    }

    public int m_46681_(BlockPos pos, Direction direction) {
        BlockState state = m_8055_(pos);
        return state.m_60734_().m_6378_(state, this, pos, direction);
    }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) { fluidTicks.add(pos); }

    @Override
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        events.add("sound " + sound + " " + pos);
    }

    @Override
    public void m_5898_(Player player, int type, BlockPos pos, int data) { events.add("level event " + type + " " + pos); }

    @Override
    public Random m_5822_() { return f_46441_; }

    /**
     * Records particles on either side; in the host only the client level shows them, and a server
     * level ignores the call.
     */
    public void m_7107_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        events.add("particle " + particle + " " + x + " " + y + " " + z);
    }

    /**
     * Likewise recorded on either side, though the host's server level ignores local sounds.
     */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        events.add("local sound " + sound + " " + x + " " + y + " " + z);
    }

    // One game tick: the block entities' tickers, then a random tick for each block that takes them
    // (server), or each block's animateTick (client).
    @SuppressWarnings("unchecked")
    public void tick() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockPos pos = blockEntity.getBlockPos();
            BlockState state = m_8055_(pos);
            if (blockEntities.get(pos) != blockEntity) continue;
            BlockEntityTicker<BlockEntity> ticker = ((EntityBlock) state.m_60734_()).m_142354_(this, state, (BlockEntityType<BlockEntity>) blockEntity.getType());
            if (ticker != null) ticker.tick(this, pos, state, blockEntity);
        }
        // Every block that takes random ticks gets one on each tick here; the host picks only a
        // few random positions per chunk section.
        for (BlockPos pos : List.copyOf(blocks.keySet())) {
            BlockState state = m_8055_(pos);
            if (f_46443_) state.m_60734_().m_7100_(state, this, pos, f_46441_);
            else if (this instanceof ServerLevel server && state.m_60734_().m_6724_(state)) state.m_60734_().m_7455_(state, server, pos, f_46441_);
        }
    }

    public void unloadChunk() { blockEntities.values().forEach(BlockEntity::onChunkUnloaded); }
}
