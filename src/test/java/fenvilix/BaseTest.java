/*
 * Tests when a copper pipe base counts as powered, the redstone signal it sends on each side, and
 * how a powered base empties a water cauldron beside it. Each test builds a Scene, places blocks
 * and clicks as a player would, then reads the base's POWERED property or the level's signals.
 * SIGNAL powers the base in place of a turned valve.
 */
package fenvilix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

import fenvilix.api.PPBlocks;
import fenvilix.block.CopperPipeBaseBlock;

class BaseTest {
    /** A block that sends a redstone signal of 15 every way. */
    private static final Block SIGNAL = new Block(BlockBehaviour.Properties.of(Material.STONE)) {
        @Override
        public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 15; }
    };

    private static boolean powered(Scene scene, BlockPos base) { return scene.at(base).m_61143_(CopperPipeBaseBlock.POWERED); }

    @Test
    void poweredWithWaterAndATurnedValveOrASignalInFront() {
        Scene scene = new Scene().poweredBase();
        assertTrue(powered(scene, Scene.BASE));
        // Replacing the water west of the base with Blocks.f_50016_ unpowers it while the valve is
        // still turned, so the base needs water beside it as well as the valve.
        scene.set(Scene.BASE.m_142082_(-1, 0, 0), Blocks.f_50016_);
        assertFalse(powered(scene, Scene.BASE));
        // Blocks.f_152476_ on the east side powers it again, so the water may sit on a different
        // side from the one poweredBase used.
        scene.set(Scene.BASE.m_142082_(1, 0, 0), Blocks.f_152476_);
        assertTrue(powered(scene, Scene.BASE));
        // Crouching turns the valve back one step; poweredBase left it at rotation 1, so it
        // returns to 0 and the base loses power.
        scene.player.setShiftKeyDown(true);
        scene.click(ItemStack.EMPTY, Scene.VALVE, Direction.UP);
        assertFalse(powered(scene, Scene.BASE));
        // A signalling block in the valve's place powers the base with no valve at all.
        scene.set(Scene.VALVE, SIGNAL);
        assertTrue(powered(scene, Scene.BASE));
    }

    @Test
    void poweredByAPipeWithStrengthInFrontWithoutWater() {
        // The second base is placed by clicking the west face of stone two blocks east of pipe 1,
        // which puts it right beside pipe 1 with no water near it, so only pipe 1's strength can
        // power it.
        Scene scene = new Scene().poweredBase().line(1);
        BlockPos side = Scene.pipe(1).m_142082_(1, 0, 0);
        scene.set(side.m_142082_(1, 0, 0), Blocks.STONE);
        scene.click(Scene.stack(PPBlocks.COPPER_PIPE_BASE), side.m_142082_(1, 0, 0), Direction.WEST);
        assertTrue(powered(scene, side));
        // Removing the first base drops pipe 1's strength, and the second base loses power with
        // it.
        scene.set(Scene.BASE, Blocks.f_50016_);
        assertFalse(powered(scene, side));
    }

    @Test
    void sendsFifteenOutOfTheSidesTheValveOpensAndNoneTowardTheFront() {
        Scene scene = new Scene().poweredBase();
        // A second turn takes the valve to rotation 2; with the base facing up, only north and
        // west get 15, and UP, its front, gets 0.
        scene.click(ItemStack.EMPTY, Scene.VALVE, Direction.UP);
        assertEquals(Map.of(Direction.NORTH, 15, Direction.WEST, 15, Direction.UP, 0, Direction.EAST, 0, Direction.SOUTH, 0, Direction.DOWN, 0),
                signals(scene, Scene.BASE));

        // The same two turns on a base facing east open DOWN and NORTH instead, so which sides are
        // opened depends on the base's facing; its front, EAST, gets 0.
        BlockPos east = new BlockPos(4, 1, 0);
        scene.set(east.m_142082_(0, 0, 1), Blocks.WATER);
        scene.set(east.m_142082_(-1, 0, 0), Blocks.STONE);
        scene.click(Scene.stack(PPBlocks.COPPER_PIPE_BASE), east.m_142082_(-1, 0, 0), Direction.EAST);
        scene.click(Scene.stack(PPBlocks.COPPER_PIPE_VALVE), east, Direction.EAST);
        for (int i = 0; i < 2; i++) scene.click(ItemStack.EMPTY, east.m_142082_(1, 0, 0), Direction.UP);
        assertEquals(Map.of(Direction.DOWN, 15, Direction.NORTH, 15, Direction.EAST, 0, Direction.SOUTH, 0, Direction.UP, 0, Direction.WEST, 0),
                signals(scene, east));

        // With SIGNAL in the valve's place, every side but WEST reads 15, the front included.
        scene.set(east.m_142082_(1, 0, 0), SIGNAL);
        assertEquals(Map.of(Direction.DOWN, 15, Direction.NORTH, 15, Direction.EAST, 15, Direction.SOUTH, 15, Direction.UP, 15, Direction.WEST, 0),
                signals(scene, east));
    }

    /**
     * EnumMap is compared by contents, so the Map.of literals above match whatever order they are
     * written in.
     */
    private static Map<Direction, Integer> signals(Scene scene, BlockPos base) {
        Map<Direction, Integer> signals = new EnumMap<>(Direction.class);
        for (Direction direction : Direction.values()) signals.put(direction, scene.level.m_46681_(base, direction));
        return signals;
    }

    @Test
    void aPoweredBaseDrainsAWaterCauldronBesideIt() {
        // Scene(8) makes every draw with bound 8 land. The base is unpowered on the first tick
        // because it has no valve yet, so the cauldron stays at level 2.
        Scene scene = new Scene(8);
        BlockPos cauldron = Scene.BASE.m_142082_(1, 0, 0);
        scene.level.m_46597_(cauldron, Blocks.f_152476_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, 2));
        scene.click(Scene.stack(PPBlocks.COPPER_PIPE_BASE), Scene.BASE.m_7495_(), Direction.UP);
        scene.ticks(1);
        assertEquals(2, scene.at(cauldron).m_61143_(LayeredCauldronBlock.f_153514_));

        // Once SIGNAL powers the base, each tick takes one level, from 2 to 1. The next tick turns
        // the cauldron into Blocks.f_50256_, which leaves the base with no water and so unpowered.
        scene.set(Scene.VALVE, SIGNAL);
        scene.ticks(1);
        assertEquals(1, scene.at(cauldron).m_61143_(LayeredCauldronBlock.f_153514_));
        scene.ticks(1);
        assertEquals(Blocks.f_50256_, scene.at(cauldron).m_60734_());
        assertFalse(powered(scene, Scene.BASE));
    }
}
