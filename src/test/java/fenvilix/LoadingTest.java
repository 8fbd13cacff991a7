/*
 * Loads the mod once on the client side and checks what registration produced. This covers the
 * proxy type, the 24 blocks with their block items and tab, the copper pipe block entity type, the
 * icon item, the tab label and the two sound events.
 */
package fenvilix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import fenvilix.api.PPBlocks;
import fenvilix.api.PPItems;
import fenvilix.api.PPSounds;
import fenvilix.block.CopperPipeBaseBlock;
import fenvilix.block.CopperPipeBlock;
import fenvilix.core.ClientProxy;
import fenvilix.util.inventory.ItemGroupPP;

class LoadingTest {
    @BeforeAll
    static void load() {
        // Dist.CLIENT makes FenviLix create a ClientProxy, which the first assertion relies on.
        ModLoader.load(Dist.CLIENT);
    }

    @Test
    void registersBlocksItemsBlockEntityTypeSoundsAndRenderLayers() {
        assertInstanceOf(ClientProxy.class, FenviLix.proxy);
        List<Block> blocks = List.copyOf(ForgeRegistries.BLOCKS.getValues());
        assertEquals(24, blocks.size());
        for (Block block : blocks) {
            // Each block needs an item under the same registry name; the cast throws if that item
            // is not a BlockItem.
            Item item = ForgeRegistries.ITEMS.getValue(block.getRegistryName());
            assertSame(block, ((BlockItem) item).getBlock());
            assertSame(ItemGroupPP.instance, item.getItemCategory());
            boolean pipe = block instanceof CopperPipeBlock;
            // The copper pipe block entity type accepts a block's default state exactly when the
            // block is a CopperPipeBlock; the block's name is the failure message.
            assertEquals(pipe, PPBlocks.COPPER_PIPE_BLOCK_ENTITY.isValid(block.m_49966_()), block.toString());
            // CopperPipeBaseBlock instances have no render layer set, and every other block uses
            // the layer that RenderType.m_110463_ returns.
            assertSame(block instanceof CopperPipeBaseBlock ? null : RenderType.m_110463_(), ItemBlockRenderTypes.getRenderLayer(block));
        }
        assertEquals(8, blocks.stream().filter(CopperPipeBlock.class::isInstance).count());
        // Only the first block entity type from the registry is checked.
        BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITIES.getValues().iterator().next();
        assertEquals("fenvilix:copper_pipe", type.getRegistryName().toString());

        assertEquals("fenvilix:pp_icon", ItemGroupPP.instance.m_6976_().m_41720_().getRegistryName().toString());
        assertSame(PPItems.PP_ICON, ForgeRegistries.ITEMS.getValue(new ResourceLocation("fenvilix", "pp_icon")));
        // Unlike every block item above, the icon item belongs to no tab.
        assertNull(PPItems.PP_ICON.getItemCategory());
        assertEquals("tabFenviLix", ItemGroupPP.instance.getLabel());
        assertEquals(List.of(PPSounds.VALVE_TURN, PPSounds.VALVE_TURN_OFF), List.copyOf(ForgeRegistries.SOUND_EVENTS.getValues()));
        assertEquals("fenvilix:valve_turn_off", PPSounds.VALVE_TURN_OFF.getLocation().toString());
    }
}
