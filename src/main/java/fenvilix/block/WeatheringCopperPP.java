/*
 * Holds the weathering chains for copper pipes, pipe bases and valves as a one-to-one map plus its
 * inverse. Both maps are built on first use. Lookups by block give the neighbouring stage, and
 * lookups by state copy the old state's properties onto that stage's block with m_152465_.
 */
package fenvilix.block;

import com.google.common.base.Suppliers;
import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.state.BlockState;

import fenvilix.api.PPBlocks;

public interface WeatheringCopperPP extends WeatheringCopper {
    /**
     * Three chains of four stages each, stored as three steps apiece. Guava's memoize builds the
     * map once on the first get and returns the cached one afterwards. ImmutableBiMap rejects a
     * repeated key or value, so each stage has at most one successor and one predecessor.
     */
    Supplier<BiMap<Block, Block>> NEXT_BY_BLOCK = Suppliers.memoize(() -> ImmutableBiMap.<Block, Block>builder()
            .put(PPBlocks.COPPER_PIPE, PPBlocks.EXPOSED_COPPER_PIPE)
            .put(PPBlocks.EXPOSED_COPPER_PIPE, PPBlocks.WEATHERED_COPPER_PIPE)
            .put(PPBlocks.WEATHERED_COPPER_PIPE, PPBlocks.OXIDIZED_COPPER_PIPE)
            .put(PPBlocks.COPPER_PIPE_BASE, PPBlocks.EXPOSED_COPPER_PIPE_BASE)
            .put(PPBlocks.EXPOSED_COPPER_PIPE_BASE, PPBlocks.WEATHERED_COPPER_PIPE_BASE)
            .put(PPBlocks.WEATHERED_COPPER_PIPE_BASE, PPBlocks.OXIDIZED_COPPER_PIPE_BASE)
            .put(PPBlocks.COPPER_PIPE_VALVE, PPBlocks.EXPOSED_COPPER_PIPE_VALVE)
            .put(PPBlocks.EXPOSED_COPPER_PIPE_VALVE, PPBlocks.WEATHERED_COPPER_PIPE_VALVE)
            .put(PPBlocks.WEATHERED_COPPER_PIPE_VALVE, PPBlocks.OXIDIZED_COPPER_PIPE_VALVE).build()
    );
    /**
     * The inverse of the same map, so every entry here mirrors one above; for example,
     * EXPOSED_COPPER_PIPE maps back to COPPER_PIPE.
     */
    Supplier<BiMap<Block, Block>> PREVIOUS_BY_BLOCK = Suppliers.memoize(() -> NEXT_BY_BLOCK.get().inverse());

    static Optional<Block> getNext(Block block) {
        // Empty for the oxidized end of a chain and for any block not in the map.
        return Optional.ofNullable(NEXT_BY_BLOCK.get().get(block));
    }

    default Optional<BlockState> m_142123_(BlockState blockstate) {
        return getNext(blockstate.m_60734_()).map((block) -> block.m_152465_(blockstate));
    }
    static Optional<Block> getPrevious(Block block) {
        // Empty for an unweathered first stage and for any block not in the map.
        return Optional.ofNullable(PREVIOUS_BY_BLOCK.get().get(block));
    }

    static Optional<BlockState> getPrevious(BlockState blockstate) {
        return getPrevious(blockstate.m_60734_()).map((block) -> {
            return block.m_152465_(blockstate);
        });
    }
}
