// The host's part in one short run, with the stand-in: loads the mods on the client side, prints what
// they registered, then plays one scene in a stand-in server world and prints the states and events.
package example;

import java.util.Random;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * main reports what ModLoader.load left in the Forge registries and the creative tab array, then
 * scene builds its own world with a fixed seed. That world changes only through player clicks and
 * level ticks, and the level's recorded events are printed at the end.
 */
public class Example {
    public static void main(String[] args) {
        ModLoader.load(Dist.CLIENT);
        System.out.println(ForgeRegistries.BLOCKS.getValues().size() + " blocks:");
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            Item item = ForgeRegistries.ITEMS.getValue(block.getRegistryName());
            CreativeModeTab tab = item == null ? null : item.getItemCategory();
            System.out.println("  " + block + ", item " + item + " in " + (tab == null ? "no tab" : tab.getLabel())
                    + ", render layer " + ItemBlockRenderTypes.getRenderLayer(block));
        }
        System.out.println(ForgeRegistries.ITEMS.getValues().size() + " items, among them "
                + ForgeRegistries.ITEMS.getValue(new ResourceLocation("fenvilix", "pp_icon")) + " in no tab");
        for (BlockEntityType<?> type : ForgeRegistries.BLOCK_ENTITIES.getValues()) {
            // Each block is tested by its default state, which this stub's isValid reduces to a
            // check of the block itself.
            System.out.println("block entity type " + type.getRegistryName() + " for "
                    + ForgeRegistries.BLOCKS.getValues().stream().filter(b -> type.isValid(b.m_49966_())).toList());
        }
        System.out.println("sound events " + ForgeRegistries.SOUND_EVENTS.getValues());
        for (CreativeModeTab tab : CreativeModeTab.f_40748_) {
            System.out.println("creative tab " + tab.getLabel() + ", icon " + tab.m_6976_() + ", "
                    + ForgeRegistries.ITEMS.getValues().stream().filter(i -> i.getItemCategory() == tab).count() + " items");
        }
        scene();
    }

    // Water beside a base, a valve on the base turned once, a line of three pipes from the base whose
    // end is opened over a cauldron, then some ticks.
    private static void scene() {
        ServerLevel level = new ServerLevel(new Random(42));
        ServerPlayer player = new ServerPlayer(level);
        for (int z = -1; z <= 4; z++) level.m_46597_(new BlockPos(0, 0, z), Blocks.STONE.m_49966_());
        level.m_46597_(new BlockPos(0, -1, 3), Blocks.STONE.m_49966_());
        level.m_46597_(new BlockPos(0, 0, 3), Blocks.f_50256_.m_49966_());
        level.m_46597_(new BlockPos(0, 1, -1), Blocks.WATER.m_49966_());

        BlockPos base = new BlockPos(0, 1, 0);
        use(player, "copper_pipe_base", new BlockPos(0, 0, 0), Direction.UP);
        use(player, "copper_pipe_valve", base, Direction.UP);
        for (int z = 0; z < 3; z++) use(player, "copper_pipe", new BlockPos(0, 1, z), Direction.SOUTH);
        use(player, null, base.m_7494_(), Direction.UP);
        use(player, null, new BlockPos(0, 1, 3), Direction.UP);
        for (int tick = 0; tick < 1500; tick++) level.tick();

        System.out.println("scene after 1500 ticks:");
        for (int z = -1; z <= 3; z++) {
            System.out.println("  " + level.m_8055_(new BlockPos(0, 1, z)));
        }
        System.out.println("  " + level.m_8055_(base.m_7494_()));
        System.out.println("  " + level.m_8055_(new BlockPos(0, 0, 3)));
        System.out.println("level events:");
        level.events.forEach(event -> System.out.println("  " + event));
    }

    // The player clicks the face of the block at pos holding one of the named item, or nothing.
    private static void use(ServerPlayer player, String item, BlockPos pos, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, item == null ? ItemStack.EMPTY
                : new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("fenvilix", item))));
        player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(pos, face));
    }
}
