// Stand-in for the host's net.minecraft.world.level.block.Blocks: the host's blocks that the mod and
// its tests use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;

public class Blocks {
    public static final Block f_50016_ = named("air", new Block(Properties.of(Material.AIR).noCollission()));
    public static final Block STONE = named("stone", new Block(Properties.of(Material.STONE)));
    /**
     * A plain block with no level property, unlike the host's liquid block; its fluid state comes
     * from Fluids and ignores the block state.
     */
    public static final Block WATER = named("water", new Block(Properties.of(Material.WATER).noCollission()) {
        @Override
        public FluidState m_5888_(BlockState state) { return Fluids.f_76193_.m_76068_(false); }
    });
    public static final Block f_50256_ = named("cauldron", new AbstractCauldronBlock(Properties.of(Material.f_76279_)));
    public static final Block f_152476_ = named("water_cauldron", new LayeredCauldronBlock(Properties.of(Material.f_76279_)));
    public static final Block FIRE = named("fire", new Block(Properties.of(Material.FIRE).noCollission()));
    public static final Block WHEAT = named("wheat", new CropBlock(Properties.of(Material.PLANT).noCollission()));
    public static final Block MELON_STEM = named("melon_stem", new StemBlock(Properties.of(Material.PLANT).noCollission()));

    private static Block named(String name, Block block) {
        block.setRegistryName(name);
        return block;
    }
}
