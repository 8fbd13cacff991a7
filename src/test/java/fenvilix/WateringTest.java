/*
 * Tests what an opened end pipe does to the blocks below and around it over ticks. It fills the
 * cauldron, removes the fire, ages the wheat and stem, and holds a FarmlandWaterManager ticket at
 * FARMLAND. It also checks when that ticket is taken and dropped, and which cases are left alone.
 * The landing bounds given to scene decide which random draws succeed.
 */
package fenvilix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.FarmlandWaterManager;

import fenvilix.api.PPBlocks;
import fenvilix.block.CopperPipeBlock;

/**
 * The end pipe Scene.pipe(2) over a cauldron, with the ground below it; fire, wheat and a stem on the
 * ground around the cauldron.
 */
class WateringTest {
    private static final BlockPos END = Scene.pipe(2);
    private static final BlockPos CAULDRON = END.m_7495_();
    /**
     * FARMLAND lies one below the cauldron and one step diagonal to it; the position one further
     * east must get no ticket.
     */
    private static final BlockPos FARMLAND = CAULDRON.m_142082_(1, -1, 1);
    private static final BlockPos FIRE = CAULDRON.m_142082_(1, 0, 0);
    private static final BlockPos WHEAT = CAULDRON.m_142082_(-1, 0, 0);
    private static final BlockPos STEM = CAULDRON.m_142082_(0, 0, 1);

    /**
     * CAULDRON, FIRE, WHEAT and STEM replace blocks of the stone floor at y=0, so stone is added
     * at y=-1 under the cauldron.
     */
    private static Scene scene(int... landing) {
        Scene scene = new Scene(landing).poweredBase().line(2);
        scene.set(CAULDRON.m_7495_(), Blocks.STONE);
        scene.set(CAULDRON, Blocks.f_50256_);
        scene.set(FIRE, Blocks.FIRE);
        scene.set(WHEAT, Blocks.WHEAT);
        scene.set(STEM, Blocks.MELON_STEM);
        return scene;
    }

    private static int age(Scene scene, BlockPos pos) { return scene.at(pos).m_61143_(BlockStateProperties.AGE_7); }

    @Test
    void anOpenedEndPipeFillsTheCauldronPutsOutFireGrowsCropsAndWetsTheFarmland() {
        // Draws with bounds 256, 24 and 1024 land. A tick before the end is opened leaves the
        // cauldron unchanged.
        Scene scene = scene(256, 24, 1024);
        scene.ticks(1);
        assertSame(Blocks.f_50256_, scene.at(CAULDRON).m_60734_());
        scene.click(ItemStack.EMPTY, END, Direction.UP);
        // Four ticks after opening bring the cauldron to level 3 and the wheat and stem to age 4
        // from their default states.
        scene.ticks(4);
        assertEquals(3, scene.at(CAULDRON).m_61143_(LayeredCauldronBlock.f_153514_));
        assertSame(Blocks.f_50016_, scene.at(FIRE).m_60734_());
        assertEquals(4, age(scene, WHEAT));
        assertEquals(4, age(scene, STEM));
        assertTrue(FarmlandWaterManager.hasBlockWaterTicket(scene.level, FARMLAND));
        assertFalse(FarmlandWaterManager.hasBlockWaterTicket(scene.level, FARMLAND.m_142082_(1, 0, 0)));

        // Closing the end drops the ticket within a tick, and the wheat stops aging.
        scene.click(ItemStack.EMPTY, END, Direction.UP);
        scene.ticks(1);
        assertFalse(FarmlandWaterManager.hasBlockWaterTicket(scene.level, FARMLAND));
        assertEquals(4, age(scene, WHEAT));
    }

    @Test
    void aLoadedOpenedEndPipeTakesItsTicketAtOnceAndDropsItOnChunkUnloadOrWhenBroken() {
        Scene scene = scene();
        scene.click(ItemStack.EMPTY, END, Direction.UP);
        // Using Items.f_42784_ on the opened end turns it into the waxed pipe, which holds the
        // ticket with no tick in between; unloading the chunk releases it.
        scene.use(new ItemStack(Items.f_42784_), END);
        assertSame(PPBlocks.WAXED_COPPER_PIPE, scene.at(END).m_60734_());
        assertTrue(FarmlandWaterManager.hasBlockWaterTicket(scene.level, FARMLAND));
        scene.level.unloadChunk();
        assertFalse(FarmlandWaterManager.hasBlockWaterTicket(scene.level, FARMLAND));

        Scene broken = scene();
        broken.click(ItemStack.EMPTY, END, Direction.UP);
        // Without waxing, the ticket shows up after one tick and goes when the pipe is removed
        // with m_7471_.
        broken.ticks(1);
        assertTrue(FarmlandWaterManager.hasBlockWaterTicket(broken.level, FARMLAND));
        broken.level.m_7471_(END, false);
        assertFalse(FarmlandWaterManager.hasBlockWaterTicket(broken.level, FARMLAND));
    }

    @Test
    void grownCropsAFireOnAFireSourceAndAWaterloggedOrDownwardJoinedPipeAreLeftAlone() {
        Scene scene = scene(256, 24, 1024);
        // Wheat and stem already at age 7 stay at 7, and fire over a block whose isFireSource
        // returns true is kept.
        scene.level.m_46597_(WHEAT, Blocks.WHEAT.m_49966_().m_61124_(BlockStateProperties.AGE_7, 7));
        scene.level.m_46597_(STEM, Blocks.MELON_STEM.m_49966_().m_61124_(StemBlock.f_57013_, 7));
        scene.set(FIRE.m_7495_(), new Block(BlockBehaviour.Properties.of(Material.STONE)) {
            @Override
            public boolean isFireSource(BlockState state, LevelReader level, BlockPos pos, Direction side) { return true; }
        });
        scene.click(ItemStack.EMPTY, END, Direction.UP);
        scene.ticks(1);
        assertEquals(7, age(scene, WHEAT));
        assertEquals(7, age(scene, STEM));
        assertSame(Blocks.FIRE, scene.at(FIRE).m_60734_());

        Scene wet = scene(256);
        // Pipe 2 placed into water is waterlogged. Opened, it takes no ticket and leaves the
        // cauldron empty over two ticks.
        wet.set(END, Blocks.WATER);
        wet.click(Scene.stack(PPBlocks.COPPER_PIPE), Scene.pipe(1), Direction.SOUTH);
        wet.click(ItemStack.EMPTY, END, Direction.UP);
        wet.ticks(2);
        assertFalse(FarmlandWaterManager.hasBlockWaterTicket(wet.level, FARMLAND));
        assertSame(Blocks.f_50256_, wet.at(CAULDRON).m_60734_());

        // A pipe placed on top of pipe 1 is joined downward yet can still be opened as an end; it
        // gives no ticket below pipe 1.
        Scene joinedDown = new Scene(256).poweredBase().line(1);
        BlockPos top = Scene.pipe(1).m_7494_();
        joinedDown.click(Scene.stack(PPBlocks.COPPER_PIPE), Scene.pipe(1), Direction.UP);
        joinedDown.click(ItemStack.EMPTY, top, Direction.UP);
        assertTrue(joinedDown.at(top).m_61143_(CopperPipeBlock.OPENED));
        joinedDown.ticks(2);
        assertFalse(FarmlandWaterManager.hasBlockWaterTicket(joinedDown.level, Scene.pipe(1).m_7495_()));
    }
}
