/*
 * Pairs each of twelve unwaxed copper pipe, valve and base blocks with its waxed counterpart and
 * converts block states across that pairing. Both maps are built lazily on first get, and
 * WAX_OFF_BY_BLOCK is the inverse view of WAXABLES.
 */
package fenvilix.init;

import com.google.common.base.Suppliers;
import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import fenvilix.api.PPBlocks;

public class ModVanillaCompat {

    /**
     * Memoized so that PPBlocks is read only on the first get, which must come after
     * registerBlocks has assigned the fields. ImmutableBiMap's builder throws on null or duplicate
     * keys or values, so an early call or a repeated block fails here.
     */
    public static final Supplier<BiMap<Block, Block>> WAXABLES = Suppliers.memoize(() ->
            ImmutableBiMap.<Block, Block>builder()
                    .put(PPBlocks.COPPER_PIPE, PPBlocks.WAXED_COPPER_PIPE)
                    .put(PPBlocks.COPPER_PIPE_VALVE, PPBlocks.WAXED_COPPER_PIPE_VALVE)
                    .put(PPBlocks.COPPER_PIPE_BASE, PPBlocks.WAXED_COPPER_PIPE_BASE)
                    .put(PPBlocks.EXPOSED_COPPER_PIPE, PPBlocks.WAXED_EXPOSED_COPPER_PIPE)
                    .put(PPBlocks.EXPOSED_COPPER_PIPE_VALVE, PPBlocks.WAXED_EXPOSED_COPPER_PIPE_VALVE)
                    .put(PPBlocks.EXPOSED_COPPER_PIPE_BASE, PPBlocks.WAXED_EXPOSED_COPPER_PIPE_BASE)
                    .put(PPBlocks.WEATHERED_COPPER_PIPE, PPBlocks.WAXED_WEATHERED_COPPER_PIPE)
                    .put(PPBlocks.WEATHERED_COPPER_PIPE_VALVE, PPBlocks.WAXED_WEATHERED_COPPER_PIPE_VALVE)
                    .put(PPBlocks.WEATHERED_COPPER_PIPE_BASE, PPBlocks.WAXED_WEATHERED_COPPER_PIPE_BASE)
                    .put(PPBlocks.OXIDIZED_COPPER_PIPE, PPBlocks.WAXED_OXIDIZED_COPPER_PIPE)
                    .put(PPBlocks.OXIDIZED_COPPER_PIPE_VALVE, PPBlocks.WAXED_OXIDIZED_COPPER_PIPE_VALVE)
                    .put(PPBlocks.OXIDIZED_COPPER_PIPE_BASE, PPBlocks.WAXED_OXIDIZED_COPPER_PIPE_BASE)
                    .build());
    public static final Supplier<BiMap<Block, Block>> WAX_OFF_BY_BLOCK = Suppliers.memoize(() -> WAXABLES.get().inverse());


    /**
     * Returns empty when the state's block is not a key, as with an already waxed block; otherwise
     * it calls m_152465_ on the waxed block with the original state. For example, an
     * EXPOSED_COPPER_PIPE state goes to WAXED_EXPOSED_COPPER_PIPE.
     */
    public static Optional<BlockState> getWaxed(BlockState state) {
        return Optional.ofNullable(WAXABLES.get().get(state.m_60734_()))
                .map(block -> block.m_152465_(state));
    }
}
