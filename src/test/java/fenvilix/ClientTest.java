/*
 * Checks the particles and local sounds an opened end pipe gives during one client-side level
 * tick. The output depends on the pipe's strength, whether it is waterlogged, and which random
 * draws land.
 */
package fenvilix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import fenvilix.api.PPBlocks;
import fenvilix.block.CopperPipeBlock;

/** An end pipe joined to the north, opened, with strength 5, in a client level. */
class ClientTest {
    private static final BlockPos END = new BlockPos(0, 1, 0);

    private static List<String> events(int strength, boolean waterlogged, int... landing) {
        Level level = new Level(true, Scene.landing(landing));
        BlockState end = PPBlocks.COPPER_PIPE.m_49966_().m_61124_(CopperPipeBlock.f_55148_, true).m_61124_(CopperPipeBlock.OPENED, true);
        level.m_46597_(END, end.m_61124_(CopperPipeBlock.STRENGTH, strength).m_61124_(CopperPipeBlock.WATERLOGGED, waterlogged));
        level.tick();
        // Each event is cut at the first space after its first colon, which keeps only its kind
        // and resource name.
        return level.events.stream().map(event -> event.substring(0, event.indexOf(' ', event.indexOf(':')))).toList();
    }

    @Test
    void anOpenedEndPipeWithStrengthDripsAndSounds() {
        // A dry pipe needs bound 16 to land; a waterlogged one needs 3 and 32. Strength 0 gives
        // nothing, whatever lands.
        assertEquals(List.of("particle minecraft:falling_water", "particle minecraft:falling_water", "local sound minecraft:block.water.ambient"),
                events(5, false, 16));
        assertEquals(List.of("particle minecraft:bubble", "local sound minecraft:block.bubble_column.upwards_ambient"), events(5, true, 3, 32));
        assertEquals(List.of(), events(5, true, 16));
        assertEquals(List.of(), events(0, false, 3, 16, 32));
    }
}
