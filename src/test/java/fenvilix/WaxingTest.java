/*
 * Drives honeycomb and axe clicks through Scene on the end pipe, the base and the valve, and
 * checks the resulting blocks, the item costs and the recorded level events. The first test waxes
 * all three places and sees a fresh honeycomb passed over. It then scrapes the wax off with an
 * iron axe, after which the axe passes and takes no more damage. The second test puts each place
 * one stage into weathering, keeping its properties, and scrapes it back with one-use axes that
 * break. The third checks FAIL for an empty hand, for a pipe item, and for honeycomb on the first
 * of two pipes.
 */
package fenvilix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

import fenvilix.api.PPBlocks;
import fenvilix.block.CopperPipeBlock;
import fenvilix.block.CopperPipeValveBlock;

/** Honeycomb and axes on an end pipe, a base and a valve (Scene.pipe(1), BASE, VALVE). */
class WaxingTest {
    /**
     * assertBlocks and the exposed list in the second test pair blocks with these places by index,
     * so the order matters.
     */
    private static final List<BlockPos> PLACES = List.of(Scene.pipe(1), Scene.BASE, Scene.VALVE);

    /**
     * Also checks that the pipe's STRENGTH stays 14 and the valve's ROTATION stays 1 through every
     * change of block.
     */
    private static void assertBlocks(Scene scene, Block pipe, Block base, Block valve) {
        assertEquals(List.of(pipe, base, valve), PLACES.stream().map(pos -> scene.at(pos).m_60734_()).toList());
        assertEquals(14, scene.at(Scene.pipe(1)).m_61143_(CopperPipeBlock.STRENGTH));
        assertEquals(1, scene.at(Scene.VALVE).m_61143_(CopperPipeValveBlock.ROTATION));
    }

    /**
     * Matches by prefix, so events that carry a position after the name match at any place.
     */
    private static long count(Scene scene, String event) { return scene.level.events.stream().filter(e -> e.startsWith(event)).count(); }

    @Test
    void honeycombWaxesAndTheAxeTakesTheWaxOff() {
        Scene scene = new Scene().poweredBase().line(1);
        ItemStack honeycomb = new ItemStack(Items.f_42784_, 3);
        for (BlockPos pos : PLACES) assertEquals(InteractionResult.CONSUME, scene.use(honeycomb, pos));
        assertBlocks(scene, PPBlocks.WAXED_COPPER_PIPE, PPBlocks.WAXED_COPPER_PIPE_BASE, PPBlocks.WAXED_COPPER_PIPE_VALVE);
        assertEquals(0, honeycomb.getCount());
        assertEquals(3, count(scene, "level event 3003"));
        assertEquals(3, count(scene, "trigger item_used_on_block minecraft:honeycomb"));
        // A fresh stack shows that the PASS comes from the waxed block, not from the emptied
        // honeycomb stack.
        for (BlockPos pos : PLACES) assertEquals(InteractionResult.PASS, scene.use(new ItemStack(Items.f_42784_), pos));

        ItemStack axe = new ItemStack(Items.IRON_AXE);
        for (BlockPos pos : PLACES) assertEquals(InteractionResult.CONSUME, scene.use(axe, pos));
        assertBlocks(scene, PPBlocks.COPPER_PIPE, PPBlocks.COPPER_PIPE_BASE, PPBlocks.COPPER_PIPE_VALVE);
        assertEquals(3, count(scene, "level event 3004"));
        assertEquals(3, count(scene, "sound minecraft:item.axe.wax_off"));
        // One damage point per scrape.
        assertEquals(3, axe.getDamageValue());
        for (BlockPos pos : PLACES) assertEquals(InteractionResult.PASS, scene.use(axe, pos));
        assertEquals(3, axe.getDamageValue());
    }

    @Test
    void theAxeScrapesBackOneStageBeforeWax() {
        Scene scene = new Scene().poweredBase().line(1);
        List<Block> exposed = List.of(PPBlocks.EXPOSED_COPPER_PIPE, PPBlocks.EXPOSED_COPPER_PIPE_BASE, PPBlocks.EXPOSED_COPPER_PIPE_VALVE);
        // The swap must carry the properties over, since assertBlocks checks them again after the
        // scrape.
        for (int i = 0; i < 3; i++) scene.level.m_46597_(PLACES.get(i), exposed.get(i).m_152465_(scene.at(PLACES.get(i))));

        // Durability 1 means one damage point breaks the axe, so each place gets its own new
        // stack.
        Item brittleAxe = new AxeItem(new Item.Properties().durability(1));
        for (BlockPos pos : PLACES) assertEquals(InteractionResult.CONSUME, scene.use(new ItemStack(brittleAxe), pos));
        assertBlocks(scene, PPBlocks.COPPER_PIPE, PPBlocks.COPPER_PIPE_BASE, PPBlocks.COPPER_PIPE_VALVE);
        assertEquals(3, count(scene, "level event 3005"));
        assertEquals(3, count(scene, "sound minecraft:item.axe.scrape"));
        assertEquals(3, count(scene, "item broke in MAIN_HAND"));
        assertTrue(scene.player.m_21120_(InteractionHand.MAIN_HAND).isEmpty());
    }

    @Test
    void otherItemsAreRefused() {
        Scene scene = new Scene().poweredBase().line(2);
        assertEquals(InteractionResult.FAIL, scene.use(ItemStack.EMPTY, Scene.BASE));
        assertEquals(InteractionResult.FAIL, scene.use(Scene.stack(PPBlocks.COPPER_PIPE), Scene.VALVE));
        assertEquals(InteractionResult.FAIL, scene.use(new ItemStack(Items.f_42784_), Scene.pipe(1)));
        assertSame(PPBlocks.COPPER_PIPE, scene.at(Scene.pipe(1)).m_60734_());
    }
}
