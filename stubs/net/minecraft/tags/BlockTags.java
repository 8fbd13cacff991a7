// Stand-in for the host's net.minecraft.tags.BlockTags: the host's block tags the mod reads, and optional tags from data files.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockTags {
    public static final Tag<Block> f_13076_ = block -> block == Blocks.FIRE;
    public static final Tag<Block> f_13073_ = block -> block == Blocks.WHEAT || block == Blocks.MELON_STEM;

    public static Tags.IOptionalNamedTag<Block> createOptional(ResourceLocation name) {
        return Tags.optional("blocks", name, ForgeRegistries.BLOCKS);
    }
}
