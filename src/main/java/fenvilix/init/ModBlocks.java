/*
 * Creates and registers the mod's copper pipe, valve and base blocks and stores each instance in a
 * PPBlocks static field. There are twenty-four blocks: each of the three kinds comes in four
 * weather states, and each of those has a waxed twin. registerBlocks runs on the Forge mod event
 * bus during block registration. Each block goes through registerBlock, which also registers a
 * matching BlockItem under the same name. On the client it then assigns a render layer to the pipe
 * and valve blocks, and registerTileEntities later builds one block entity type from the stored
 * pipe fields.
 */
package fenvilix.init;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WeatheringCopper.WeatherState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

import fenvilix.api.PPBlocks;
import fenvilix.block.CopperPipeBaseBlock;
import fenvilix.block.CopperPipeBlock;
import fenvilix.block.CopperPipeValveBlock;
import fenvilix.tileentity.CopperPipeBlockEntity;
import fenvilix.util.inventory.ItemGroupPP;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBlocks {

    /**
     * Builds the blocks in a fixed pattern of pipe, valve and base, each as unaffected, exposed,
     * weathered and oxidized, first plain and then waxed. The event parameter is not read, because
     * registerBlock writes straight into ForgeRegistries.
     */
    @SubscribeEvent
    public static void registerBlocks(final RegistryEvent.Register<Block> event) {
        // Every block gets the same property chain except the MaterialColor constant, which
        // follows the WeatherState: UNAFFECTED uses f_76413_, EXPOSED f_76380_, WEATHERED f_76393_
        // and OXIDIZED f_76392_. So a weathered pipe and a waxed weathered pipe both get f_76393_,
        // along with Material f_76279_, 3.0F and 6.0F passed to m_60913_, and sound f_154663_.
        PPBlocks.COPPER_PIPE = registerBlock(new CopperPipeBlock(WeatherState.UNAFFECTED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76413_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)), "copper_pipe");
        PPBlocks.EXPOSED_COPPER_PIPE = registerBlock(new CopperPipeBlock(WeatherState.EXPOSED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76380_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"exposed_copper_pipe");
        PPBlocks.WEATHERED_COPPER_PIPE = registerBlock(new CopperPipeBlock(WeatherState.WEATHERED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76393_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"weathered_copper_pipe");
        PPBlocks.OXIDIZED_COPPER_PIPE = registerBlock(new CopperPipeBlock(WeatherState.OXIDIZED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76392_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"oxidized_copper_pipe");

        // Valves use CopperPipeValveBlock with the same four weather states and colours as the
        // pipes above.
        PPBlocks.COPPER_PIPE_VALVE = registerBlock(new CopperPipeValveBlock(WeatherState.UNAFFECTED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76413_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)), "copper_pipe_valve");
        PPBlocks.EXPOSED_COPPER_PIPE_VALVE = registerBlock(new CopperPipeValveBlock(WeatherState.EXPOSED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76380_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"exposed_copper_pipe_valve");
        PPBlocks.WEATHERED_COPPER_PIPE_VALVE = registerBlock(new CopperPipeValveBlock(WeatherState.WEATHERED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76393_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"weathered_copper_pipe_valve");
        PPBlocks.OXIDIZED_COPPER_PIPE_VALVE = registerBlock(new CopperPipeValveBlock(WeatherState.OXIDIZED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76392_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"oxidized_copper_pipe_valve");

        // Bases follow the same pattern with CopperPipeBaseBlock; neither these nor the valves are
        // passed to registerTileEntityType below.
        PPBlocks.COPPER_PIPE_BASE = registerBlock(new CopperPipeBaseBlock(WeatherState.UNAFFECTED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76413_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)), "copper_pipe_base");
        PPBlocks.EXPOSED_COPPER_PIPE_BASE = registerBlock(new CopperPipeBaseBlock(WeatherState.EXPOSED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76380_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"exposed_copper_pipe_base");
        PPBlocks.WEATHERED_COPPER_PIPE_BASE = registerBlock(new CopperPipeBaseBlock(WeatherState.WEATHERED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76393_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"weathered_copper_pipe_base");
        PPBlocks.OXIDIZED_COPPER_PIPE_BASE = registerBlock(new CopperPipeBaseBlock(WeatherState.OXIDIZED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76392_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"oxidized_copper_pipe_base");


        // Waxed variants are built exactly like the unwaxed ones, with the same class,
        // WeatherState and colour, so only the registry name and the PPBlocks field differ.
        // ModVanillaCompat.WAXABLES pairs each unwaxed field with its waxed counterpart.
        PPBlocks.WAXED_COPPER_PIPE = registerBlock(new CopperPipeBlock(WeatherState.UNAFFECTED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76413_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)), "waxed_copper_pipe");
        PPBlocks.WAXED_EXPOSED_COPPER_PIPE = registerBlock(new CopperPipeBlock(WeatherState.EXPOSED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76380_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"waxed_exposed_copper_pipe");
        PPBlocks.WAXED_WEATHERED_COPPER_PIPE = registerBlock(new CopperPipeBlock(WeatherState.WEATHERED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76393_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"waxed_weathered_copper_pipe");
        PPBlocks.WAXED_OXIDIZED_COPPER_PIPE = registerBlock(new CopperPipeBlock(WeatherState.OXIDIZED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76392_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"waxed_oxidized_copper_pipe");

        PPBlocks.WAXED_COPPER_PIPE_VALVE = registerBlock(new CopperPipeValveBlock(WeatherState.UNAFFECTED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76413_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)), "waxed_copper_pipe_valve");
        PPBlocks.WAXED_EXPOSED_COPPER_PIPE_VALVE = registerBlock(new CopperPipeValveBlock(WeatherState.EXPOSED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76380_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"waxed_exposed_copper_pipe_valve");
        PPBlocks.WAXED_WEATHERED_COPPER_PIPE_VALVE = registerBlock(new CopperPipeValveBlock(WeatherState.WEATHERED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76393_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"waxed_weathered_copper_pipe_valve");
        PPBlocks.WAXED_OXIDIZED_COPPER_PIPE_VALVE = registerBlock(new CopperPipeValveBlock(WeatherState.OXIDIZED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76392_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"waxed_oxidized_copper_pipe_valve");

        PPBlocks.WAXED_COPPER_PIPE_BASE = registerBlock(new CopperPipeBaseBlock(WeatherState.UNAFFECTED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76413_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)), "waxed_copper_pipe_base");
        PPBlocks.WAXED_EXPOSED_COPPER_PIPE_BASE = registerBlock(new CopperPipeBaseBlock(WeatherState.EXPOSED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76380_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"waxed_exposed_copper_pipe_base");
        PPBlocks.WAXED_WEATHERED_COPPER_PIPE_BASE = registerBlock(new CopperPipeBaseBlock(WeatherState.WEATHERED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76393_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"waxed_weathered_copper_pipe_base");
        PPBlocks.WAXED_OXIDIZED_COPPER_PIPE_BASE = registerBlock(new CopperPipeBaseBlock(WeatherState.OXIDIZED, BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76392_)
                .m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)),"waxed_oxidized_copper_pipe_base");

        // ItemBlockRenderTypes and RenderType are client rendering classes, so this block runs
        // only when the Forge distribution is the client, and a dedicated server skips it. It must
        // come after the assignments above because it reads the PPBlocks fields they set.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // One RenderType from m_110463_ is shared by all sixteen setRenderLayer calls,
            // covering the plain and waxed pipes and valves; the base blocks get no layer here.
            RenderType cutoutRenderType = RenderType.m_110463_();
            ItemBlockRenderTypes.setRenderLayer(PPBlocks.COPPER_PIPE, cutoutRenderType);
            ItemBlockRenderTypes.setRenderLayer(PPBlocks.EXPOSED_COPPER_PIPE, cutoutRenderType);
            ItemBlockRenderTypes.setRenderLayer(PPBlocks.WEATHERED_COPPER_PIPE, cutoutRenderType);
            ItemBlockRenderTypes.setRenderLayer(PPBlocks.OXIDIZED_COPPER_PIPE, cutoutRenderType);
            ItemBlockRenderTypes.setRenderLayer(PPBlocks.COPPER_PIPE_VALVE, cutoutRenderType);
            ItemBlockRenderTypes.setRenderLayer(PPBlocks.EXPOSED_COPPER_PIPE_VALVE, cutoutRenderType);
            ItemBlockRenderTypes.setRenderLayer(PPBlocks.WEATHERED_COPPER_PIPE_VALVE, cutoutRenderType);
            ItemBlockRenderTypes.setRenderLayer(PPBlocks.OXIDIZED_COPPER_PIPE_VALVE, cutoutRenderType);

            ItemBlockRenderTypes.setRenderLayer(PPBlocks.WAXED_COPPER_PIPE, cutoutRenderType);
            ItemBlockRenderTypes.setRenderLayer(PPBlocks.WAXED_EXPOSED_COPPER_PIPE, cutoutRenderType);
            ItemBlockRenderTypes.setRenderLayer(PPBlocks.WAXED_WEATHERED_COPPER_PIPE, cutoutRenderType);
            ItemBlockRenderTypes.setRenderLayer(PPBlocks.WAXED_OXIDIZED_COPPER_PIPE, cutoutRenderType);

            ItemBlockRenderTypes.setRenderLayer(PPBlocks.WAXED_COPPER_PIPE_VALVE, cutoutRenderType);
            ItemBlockRenderTypes.setRenderLayer(PPBlocks.WAXED_EXPOSED_COPPER_PIPE_VALVE, cutoutRenderType);
            ItemBlockRenderTypes.setRenderLayer(PPBlocks.WAXED_WEATHERED_COPPER_PIPE_VALVE, cutoutRenderType);
            ItemBlockRenderTypes.setRenderLayer(PPBlocks.WAXED_OXIDIZED_COPPER_PIPE_VALVE, cutoutRenderType);
        }

    }

    /**
     * Reads PPBlocks pipe fields assigned in registerBlocks, so it relies on Forge firing the
     * block registry event before this one. Like registerBlocks, it ignores the event and
     * registers through ForgeRegistries.
     */
    @SubscribeEvent
    public static void registerTileEntities(final RegistryEvent.Register<BlockEntityType<?>> event) {
        // One type named copper_pipe serves all eight pipe blocks, plain and waxed, with
        // CopperPipeBlockEntity::new as the factory; T is inferred from the field being assigned.
        PPBlocks.COPPER_PIPE_BLOCK_ENTITY = registerTileEntityType("copper_pipe",
                CopperPipeBlockEntity::new,
                PPBlocks.COPPER_PIPE,
                PPBlocks.EXPOSED_COPPER_PIPE,
                PPBlocks.WEATHERED_COPPER_PIPE,
                PPBlocks.OXIDIZED_COPPER_PIPE,
                PPBlocks.WAXED_COPPER_PIPE,
                PPBlocks.WAXED_EXPOSED_COPPER_PIPE,
                PPBlocks.WAXED_WEATHERED_COPPER_PIPE,
                PPBlocks.WAXED_OXIDIZED_COPPER_PIPE);
    }

    /**
     * Registers a block together with a BlockItem that points back to it, both under the same
     * registry name, and returns the block unchanged so the caller can store it. The item
     * properties receive ItemGroupPP.instance through m_41491_. Names are set before register
     * because a Forge registry needs an entry's name when it is added, and the block is registered
     * before its item.
     */
    public static Block registerBlock(Block block, String name) {
        BlockItem itemBlock = new BlockItem(block, new Item.Properties().m_41491_(ItemGroupPP.instance));
        block.setRegistryName(name);
        itemBlock.setRegistryName(name);
        ForgeRegistries.BLOCKS.register(block);
        ForgeRegistries.ITEMS.register(itemBlock);
        return block;
    }

    /**
     * Takes the same steps as registerBlock, except that m_41491_ receives null instead of
     * ItemGroupPP.instance; the block and the item are still both registered.
     */
    public static Block registerBlockNoGroup(Block block, String name) {
        BlockItem itemBlock = new BlockItem(block, new Item.Properties().m_41491_(null));
        block.setRegistryName(name);
        itemBlock.setRegistryName(name);
        ForgeRegistries.BLOCKS.register(block);
        ForgeRegistries.ITEMS.register(itemBlock);
        return block;
    }

    /**
     * Builds a block entity type from a factory and the blocks allowed to host it, finishes the
     * Builder with m_58966_(null), then names the type and registers it with
     * ForgeRegistries.BLOCK_ENTITIES. Because validBlocks is varargs, callers list blocks
     * directly.
     */
    public static <T extends BlockEntity> BlockEntityType<T> registerTileEntityType(String name, BlockEntityType.BlockEntitySupplier<? extends T> factoryIn, Block... validBlocks) {
        BlockEntityType<T> type = BlockEntityType.Builder.m_155273_(factoryIn, validBlocks).m_58966_(null);
        type.setRegistryName(name);
        ForgeRegistries.BLOCK_ENTITIES.register(type);
        return type;
    }
}
