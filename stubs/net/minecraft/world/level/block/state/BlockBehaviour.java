// Stand-in for the host's net.minecraft.world.level.block.state.BlockBehaviour: the behaviour a block
// may override, with the host's plain defaults, and the block properties.
package net.minecraft.world.level.block.state;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class BlockBehaviour extends ForgeRegistryEntry<Block> {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public boolean hasCollision() { return properties.hasCollision; }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) { }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) { }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block fromBlock, BlockPos fromPos, boolean isMoving) { }

    public BlockState m_7417_(BlockState state, Direction toNeighbour, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return state;
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    public boolean m_7899_(BlockState state) { return false; }

    /**
     * Always false, since these properties cannot ask for random ticks; the host's default reads
     * that flag from the properties.
     */
    public boolean m_6724_(BlockState state) { return false; }

    public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) { }

    public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random random) { }

    public FluidState m_5888_(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Block.m_49796_(0, 0, 0, 16, 16, 16);
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }

    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

    /**
     * Ignores the type: true only for blocks without collision, where the host's default checks
     * for a full collision shape, and for water paths, whether water is there.
     */
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) { return !hasCollision(); }

    public static class Properties {
        private final Material material;
        private final MaterialColor color;
        private boolean hasCollision = true;
        private boolean requiresCorrectToolForDrops;
        private float destroyTime, explosionResistance;
        private SoundType soundType;

        private Properties(Material material, MaterialColor color) {
            this.material = material;
            this.color = color;
        }

        public static Properties m_60944_(Material material, MaterialColor color) { return new Properties(material, color); }

        /**
         * Leaves the colour null, where the host takes it from the material.
         */
        public static Properties of(Material material) { return new Properties(material, null); }

        /**
         * Only clears collision; the host's version also stops the block occluding.
         */
        public Properties noCollission() {
            hasCollision = false;
            return this;
        }

        public Properties m_60999_() {
            requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties m_60918_(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }
    }
}
