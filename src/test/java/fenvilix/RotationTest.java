/*
 * Checks that the base and valve blocks rotate and mirror their FACING property. Both are read
 * through CopperPipeBaseBlock.FACING, so the valve's state must carry that same property.
 */
package fenvilix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import fenvilix.api.PPBlocks;
import fenvilix.block.CopperPipeBaseBlock;

class RotationTest {
    @BeforeAll
    static void load() {
        ModLoader.load(Dist.CLIENT);
    }

    @Test
    void basesAndValvesTurnAndMirrorTheirFacing() {
        for (Block block : new Block[] {PPBlocks.COPPER_PIPE_BASE, PPBlocks.COPPER_PIPE_VALVE}) {
            BlockState north = block.m_49966_().m_61124_(CopperPipeBaseBlock.FACING, Direction.NORTH);
            BlockState up = block.m_49966_().m_61124_(CopperPipeBaseBlock.FACING, Direction.UP);
            // North turned clockwise gives east, and the state's own counterclockwise turn gives
            // west. UP does not change under a horizontal turn.
            assertEquals(Direction.EAST, block.m_6843_(north, Rotation.CLOCKWISE_90).m_61143_(CopperPipeBaseBlock.FACING));
            assertEquals(Direction.WEST, north.m_60717_(Rotation.COUNTERCLOCKWISE_90).m_61143_(CopperPipeBaseBlock.FACING));
            assertEquals(Direction.UP, block.m_6843_(up, Rotation.CLOCKWISE_90).m_61143_(CopperPipeBaseBlock.FACING));
            // LEFT_RIGHT flips north to south, while FRONT_BACK leaves north as it is.
            assertEquals(Direction.SOUTH, block.m_6943_(north, Mirror.LEFT_RIGHT).m_61143_(CopperPipeBaseBlock.FACING));
            assertEquals(Direction.NORTH, block.m_6943_(north, Mirror.FRONT_BACK).m_61143_(CopperPipeBaseBlock.FACING));
        }
    }
}
