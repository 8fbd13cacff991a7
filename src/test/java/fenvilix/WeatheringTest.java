/*
 * Runs random ticks through Scene and checks that unwaxed pipe, base and valve move through
 * exposed and weathered to oxidized, where they stop, while waxed ones stay as they are.
 */
package fenvilix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import fenvilix.api.PPBlocks;

class WeatheringTest {
    private static List<Block> blocks(Scene scene) {
        return List.of(scene.at(Scene.pipe(1)).m_60734_(), scene.at(Scene.BASE).m_60734_(), scene.at(Scene.VALVE).m_60734_());
    }

    @Test
    void randomTicksMoveUnwaxedBlocksStageByStageToOxidized() {
        Scene scene = new Scene(512).poweredBase().line(1);
        scene.ticks(1);
        assertEquals(List.of(PPBlocks.EXPOSED_COPPER_PIPE, PPBlocks.EXPOSED_COPPER_PIPE_BASE, PPBlocks.EXPOSED_COPPER_PIPE_VALVE), blocks(scene));
        // Weathering kept the pipe's properties: the state equals the exposed block given the
        // current state's properties.
        assertEquals(scene.at(Scene.pipe(1)), PPBlocks.EXPOSED_COPPER_PIPE.m_152465_(scene.at(Scene.pipe(1))));
        scene.ticks(1);
        assertEquals(List.of(PPBlocks.WEATHERED_COPPER_PIPE, PPBlocks.WEATHERED_COPPER_PIPE_BASE, PPBlocks.WEATHERED_COPPER_PIPE_VALVE), blocks(scene));
        scene.ticks(3);
        assertEquals(List.of(PPBlocks.OXIDIZED_COPPER_PIPE, PPBlocks.OXIDIZED_COPPER_PIPE_BASE, PPBlocks.OXIDIZED_COPPER_PIPE_VALVE), blocks(scene));
        BlockState oxidized = scene.at(Scene.pipe(1));
        // With m_6724_ false, Level.tick no longer random-ticks the block, so oxidized is the last
        // stage.
        assertFalse(oxidized.m_60734_().m_6724_(oxidized));
    }

    @Test
    void waxedBlocksStay() {
        // Honeycomb goes on before any tick, so each block is waxed while it is still fresh.
        Scene scene = new Scene(512).poweredBase().line(1);
        ItemStack honeycomb = new ItemStack(Items.f_42784_, 3);
        scene.use(honeycomb, Scene.pipe(1));
        scene.use(honeycomb, Scene.BASE);
        scene.use(honeycomb, Scene.VALVE);
        // Two ticks would take unwaxed blocks to weathered, as the first test shows.
        scene.ticks(2);
        assertEquals(List.of(PPBlocks.WAXED_COPPER_PIPE, PPBlocks.WAXED_COPPER_PIPE_BASE, PPBlocks.WAXED_COPPER_PIPE_VALVE), blocks(scene));
        BlockState waxedPipe = scene.at(Scene.pipe(1));
        assertFalse(waxedPipe.m_60734_().m_6724_(waxedPipe));
    }
}
