/*
 * Tests how copper pipes join neighbouring pipes and bases, how they take on water when placed in
 * it, and how end pipes open and close. Joins are read from the boolean property that f_55154_
 * gives for a side; OPENED, WATERLOGGED and STRENGTH are read directly. Use opens a pipe joined on
 * one side, fails on a pipe joined on two, and a second join closes an opened end.
 */
package fenvilix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

import fenvilix.api.PPBlocks;
import fenvilix.block.CopperPipeBlock;

class PipeTest {
    private static boolean joined(BlockState pipe, Direction side) { return pipe.m_61143_(CopperPipeBlock.f_55154_.get(side)); }

    @Test
    void joinsPipesAndBasesAsTheyComeAndGo() {
        // Pipe 1 joins the base to its north and pipe 2 to its south. Pipe 2 joins only north, not
        // the stone floor under it at y=0.
        Scene scene = new Scene().poweredBase().line(2);
        assertTrue(joined(scene.at(Scene.pipe(1)), Direction.NORTH));
        assertTrue(joined(scene.at(Scene.pipe(1)), Direction.SOUTH));
        assertTrue(joined(scene.at(Scene.pipe(2)), Direction.NORTH));
        assertFalse(joined(scene.at(Scene.pipe(2)), Direction.DOWN));

        // Removing pipe 2 drops pipe 1's south join; stone placed east of pipe 1 is never joined.
        scene.set(Scene.pipe(2), Blocks.f_50016_);
        assertFalse(joined(scene.at(Scene.pipe(1)), Direction.SOUTH));
        scene.set(Scene.pipe(1).m_142300_(Direction.EAST), Blocks.STONE);
        assertFalse(joined(scene.at(Scene.pipe(1)), Direction.EAST));
    }

    @Test
    void placedInWaterIsWaterloggedAndLeavesTheWaterWhenRemoved() {
        Scene scene = new Scene().line(1);
        BlockPos wet = Scene.pipe(2);
        // Water is set where pipe 2 goes, so the pipe placed there is waterlogged and the fluid
        // there stays water, while pipe 1 stays dry.
        scene.set(wet, Blocks.WATER);
        scene.click(Scene.stack(PPBlocks.COPPER_PIPE), Scene.pipe(1), Direction.SOUTH);
        assertTrue(scene.at(wet).m_61143_(CopperPipeBlock.WATERLOGGED));
        assertSame(Fluids.f_76193_, scene.level.m_6425_(wet).m_76152_());
        assertFalse(scene.at(Scene.pipe(1)).m_61143_(CopperPipeBlock.WATERLOGGED));

        // A neighbour change schedules a fluid tick at the waterlogged pipe but not at dry pipe 1.
        // Removing the wet pipe with m_7471_ leaves water behind.
        scene.set(wet.m_142300_(Direction.EAST), Blocks.STONE);
        assertTrue(scene.level.fluidTicks.contains(wet));
        assertFalse(scene.level.fluidTicks.contains(Scene.pipe(1)));
        scene.level.m_7471_(wet, false);
        assertSame(Blocks.WATER, scene.at(wet).m_60734_());
    }

    @Test
    void useOpensAndClosesAnEndPipeWithItsSounds() {
        Scene scene = new Scene().poweredBase().line(2);
        // events holds everything since the scene was built, so the first sound is poweredBase's
        // turn at the valve. Opening pipe 2 then plays valve_turn, and closing it plays
        // valve_turn_off.
        assertEquals(InteractionResult.CONSUME, scene.use(ItemStack.EMPTY, Scene.pipe(2)));
        assertTrue(scene.at(Scene.pipe(2)).m_61143_(CopperPipeBlock.OPENED));
        scene.click(ItemStack.EMPTY, Scene.pipe(2), Direction.UP);
        assertFalse(scene.at(Scene.pipe(2)).m_61143_(CopperPipeBlock.OPENED));
        assertEquals(List.of("sound fenvilix:valve_turn " + Scene.VALVE, "sound fenvilix:valve_turn " + Scene.pipe(2),
                "sound fenvilix:valve_turn_off " + Scene.pipe(2)), scene.level.events);
    }

    @Test
    void useFailsOnAPipeThatIsNoEndAndAPipeItemPlacesAgainstAnEnd() {
        Scene scene = new Scene().poweredBase().line(2);
        // Pipe 1 is joined to both the base and pipe 2, so use fails and it stays closed.
        assertEquals(InteractionResult.FAIL, scene.use(ItemStack.EMPTY, Scene.pipe(1)));
        assertEquals(InteractionResult.FAIL, scene.use(Scene.stack(PPBlocks.COPPER_PIPE), Scene.pipe(2)));
        assertFalse(scene.at(Scene.pipe(1)).m_61143_(CopperPipeBlock.OPENED));

        // Use on the end fails while a pipe item is held, so the full click places pipe 3 rather
        // than opening the end.
        scene.click(Scene.stack(PPBlocks.COPPER_PIPE), Scene.pipe(2), Direction.SOUTH);
        assertSame(PPBlocks.COPPER_PIPE, scene.at(Scene.pipe(3)).m_60734_());
        assertFalse(scene.at(Scene.pipe(2)).m_61143_(CopperPipeBlock.OPENED));
        // Strength falls by one per pipe, 14, 13, 12, so pipe 3 gets 12.
        assertEquals(12, scene.at(Scene.pipe(3)).m_61143_(CopperPipeBlock.STRENGTH));
    }

    /** An opened end pipe that gains a second neighbour is no end any more: it closes and stops watering. */
    @Test
    void openedEndClosesWhenItGainsAConnection() {
        // Scene(256) lands draws with bound 256, so the opened end adds one level to the cauldron
        // under it on the first tick. The stone beneath replaces the floor the cauldron takes.
        Scene scene = new Scene(256).poweredBase().line(2);
        BlockPos cauldron = Scene.pipe(2).m_7495_();
        scene.set(cauldron.m_7495_(), Blocks.STONE);
        scene.set(cauldron, Blocks.f_50256_);
        scene.click(ItemStack.EMPTY, Scene.pipe(2), Direction.UP);
        scene.ticks(1);
        assertEquals(1, scene.at(cauldron).m_61143_(LayeredCauldronBlock.f_153514_));

        // Pipe 3 gives the end a second join and closes it, so three more ticks leave the cauldron
        // at level 1.
        scene.click(Scene.stack(PPBlocks.COPPER_PIPE), Scene.pipe(2), Direction.SOUTH);
        assertFalse(scene.at(Scene.pipe(2)).m_61143_(CopperPipeBlock.OPENED));
        scene.ticks(3);
        assertEquals(1, scene.at(cauldron).m_61143_(LayeredCauldronBlock.f_153514_));
    }

    @Test
    void openedEndStaysOpenedBesideABlockItDoesNotJoin() {
        Scene scene = new Scene().poweredBase().line(2);
        scene.click(ItemStack.EMPTY, Scene.pipe(2), Direction.UP);
        // The stone is not joined, so the pipe keeps a single join and stays opened.
        scene.set(Scene.pipe(2).m_142300_(Direction.EAST), Blocks.STONE);
        assertTrue(scene.at(Scene.pipe(2)).m_61143_(CopperPipeBlock.OPENED));
    }
}
