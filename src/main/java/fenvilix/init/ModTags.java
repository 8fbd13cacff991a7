/*
 * Declares block and item tag keys that other code can test blocks and items against; each is a
 * static final field built with createOptional from a ResourceLocation. setup() serves to force
 * class initialization: calling the empty private setup methods makes the JVM initialize Blocks
 * and Items, creating all their fields at that moment instead of on first access.
 */
package fenvilix.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.Tags;

/**
 * Holds the mod's block and item tag keys, all in the "fenvilix" namespace.
 */
public class ModTags {
    public static void setup() {
        Blocks.setup();
        Items.setup();
    }

    public static class Blocks {
        /**
         * Private and empty; the call from ModTags.setup is what triggers this class's static
         * initialization.
         */
        private static void setup() {
        }
        public static final Tags.IOptionalNamedTag<Block> copper_pipes = BlockTags.createOptional(new ResourceLocation("fenvilix", "copper_pipes"));
        public static final Tags.IOptionalNamedTag<Block> copper_pipe_bases = BlockTags.createOptional(new ResourceLocation("fenvilix", "copper_pipe_bases"));
        public static final Tags.IOptionalNamedTag<Block> copper_pipe_valves = BlockTags.createOptional(new ResourceLocation("fenvilix", "copper_pipe_valves"));
        public static final Tags.IOptionalNamedTag<Block> copper_pipe_attachable = BlockTags.createOptional(new ResourceLocation("fenvilix", "copper_pipe_attachable"));
    }

    /**
     * Item keys reuse three of the four block tag names; there is no item key for
     * copper_pipe_valves.
     */
    public static class Items {

        private static void setup() {
        }
        public static final Tags.IOptionalNamedTag<Item> copper_pipes = ItemTags.createOptional(new ResourceLocation("fenvilix", "copper_pipes"));
        public static final Tags.IOptionalNamedTag<Item> copper_pipe_bases = ItemTags.createOptional(new ResourceLocation("fenvilix", "copper_pipe_bases"));
        public static final Tags.IOptionalNamedTag<Item> copper_pipe_attachable = ItemTags.createOptional(new ResourceLocation("fenvilix", "copper_pipe_attachable"));
    }
}
