/*
 * Tests the valve. Placing it on the floor fails, while placing it on a base works. It turns
 * through rotations 0 to 5 with sounds, goes away with its base, keeps water it was placed in, and
 * powers only the base it belongs to.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import fenvilix.api.PPBlocks;
import fenvilix.block.CopperPipeBaseBlock;
import fenvilix.block.CopperPipeValveBlock;

class ValveTest {
    private static int rotation(Scene scene) { return scene.at(Scene.VALVE).m_61143_(CopperPipeValveBlock.ROTATION); }

    @Test
    void placesOnABaseAndNotOnOtherBlocks() {
        Scene scene = new Scene();
        // A valve clicked onto the stone floor leaves BASE as Blocks.f_50016_, so nothing is
        // placed; on a base it goes above, facing UP, at rotation 0.
        scene.click(Scene.stack(PPBlocks.COPPER_PIPE_VALVE), Scene.BASE.m_7495_(), Direction.UP);
        assertSame(Blocks.f_50016_, scene.at(Scene.BASE).m_60734_());

        scene.click(Scene.stack(PPBlocks.COPPER_PIPE_BASE), Scene.BASE.m_7495_(), Direction.UP);
        scene.click(Scene.stack(PPBlocks.COPPER_PIPE_VALVE), Scene.BASE, Direction.UP);
        assertSame(PPBlocks.COPPER_PIPE_VALVE, scene.at(Scene.VALVE).m_60734_());
        assertEquals(Direction.UP, scene.at(Scene.VALVE).m_61143_(CopperPipeValveBlock.FACING));
        assertEquals(0, rotation(scene));
    }

    @Test
    void turnsForwardAndCrouchingBackWrappingAtZeroAndFive() {
        Scene scene = new Scene().poweredBase();
        // poweredBase left the valve at rotation 1, so four turns reach 5 and the fifth wraps to
        // 0. That unpowers the base and plays valve_turn_off; events is cleared first so only
        // these sounds are compared.
        for (int i = 0; i < 4; i++) scene.click(ItemStack.EMPTY, Scene.VALVE, Direction.UP);
        assertEquals(5, rotation(scene));
        scene.level.events.clear();
        scene.click(ItemStack.EMPTY, Scene.VALVE, Direction.UP);
        assertEquals(0, rotation(scene));
        assertFalse(scene.at(Scene.BASE).m_61143_(CopperPipeBaseBlock.POWERED));

        // Crouching turns backward: 0 wraps to 5, then goes to 4, each step playing valve_turn.
        scene.player.setShiftKeyDown(true);
        scene.click(ItemStack.EMPTY, Scene.VALVE, Direction.UP);
        assertEquals(5, rotation(scene));
        scene.click(ItemStack.EMPTY, Scene.VALVE, Direction.UP);
        assertEquals(4, rotation(scene));
        assertEquals(List.of("sound fenvilix:valve_turn_off " + Scene.VALVE, "sound fenvilix:valve_turn " + Scene.VALVE,
                "sound fenvilix:valve_turn " + Scene.VALVE), scene.level.events);
    }

    @Test
    void goesWithItsBaseAndLeavesItsWater() {
        Scene scene = new Scene().poweredBase();
        // Removing the base turns the valve on top of it into Blocks.f_50016_ as well.
        scene.set(Scene.BASE, Blocks.f_50016_);
        assertSame(Blocks.f_50016_, scene.at(Scene.VALVE).m_60734_());

        scene.click(Scene.stack(PPBlocks.COPPER_PIPE_BASE), Scene.BASE.m_7495_(), Direction.UP);
        scene.set(Scene.VALVE, Blocks.WATER);
        // A valve placed into water is waterlogged, and the water stays when its base goes.
        scene.click(Scene.stack(PPBlocks.COPPER_PIPE_VALVE), Scene.BASE, Direction.UP);
        assertTrue(scene.at(Scene.VALVE).m_61143_(CopperPipeValveBlock.WATERLOGGED));
        scene.set(Scene.BASE, Blocks.f_50016_);
        assertSame(Blocks.WATER, scene.at(Scene.VALVE).m_60734_());
    }

    /** A valve in front of a base that belongs to another base, facing another way, powers only its own. */
    @Test
    void aValveFacingAwayFromTheBasesFacingDoesNotPowerIt() {
        Scene scene = new Scene();
        // The other base sits on the water, facing EAST, so its valve lands at Scene.VALVE, which
        // is also above BASE. One turn powers the other base, which has water below, but not BASE.
        BlockPos water = Scene.BASE.m_142082_(-1, 0, 0);
        scene.set(water, Blocks.WATER);
        scene.click(Scene.stack(PPBlocks.COPPER_PIPE_BASE), Scene.BASE.m_7495_(), Direction.UP);
        BlockPos other = water.m_7494_();
        scene.level.m_46597_(other, PPBlocks.COPPER_PIPE_BASE.m_49966_().m_61124_(CopperPipeBaseBlock.FACING, Direction.EAST));
        scene.click(Scene.stack(PPBlocks.COPPER_PIPE_VALVE), other, Direction.EAST);
        scene.click(ItemStack.EMPTY, Scene.VALVE, Direction.UP);
        assertEquals(1, rotation(scene));
        assertTrue(scene.at(other).m_61143_(CopperPipeBaseBlock.POWERED));
        assertFalse(scene.at(Scene.BASE).m_61143_(CopperPipeBaseBlock.POWERED));
    }
}
