package fenvilix;

import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import fenvilix.api.PPBlocks;

/**
 * The mod loaded by the stand-in host once per JVM, and a stand-in server world with one player on
 * a stone floor. poweredBase() puts a base facing up at BASE; line(n) runs pipes south from it.
 */
class Scene {
    static final BlockPos BASE = new BlockPos(0, 1, 0);
    static final BlockPos VALVE = BASE.m_7494_();

    static {
        ModLoader.load(Dist.CLIENT);
    }

    final ServerLevel level;
    final ServerPlayer player;

    /** The chances whose bound is listed land on every draw; all others never do. */
    Scene(int... landing) {
        level = new ServerLevel(landing(landing));
        player = new ServerPlayer(level);
        for (int z = -1; z <= 6; z++) set(new BlockPos(0, 0, z), Blocks.STONE);
    }

    static Random landing(int... bounds) {
        Set<Integer> lands = IntStream.of(bounds).boxed().collect(Collectors.toSet());
        return new Random() {
            @Override
            public int nextInt(int bound) { return lands.contains(bound) ? 0 : bound - 1; }

            @Override
            public float nextFloat() { return 0; }

            @Override
            public double nextDouble() { return 0.5; }
        };
    }

    static ItemStack stack(Block block) { return new ItemStack(ForgeRegistries.ITEMS.getValue(block.getRegistryName())); }

    static BlockPos pipe(int n) { return BASE.m_142082_(0, 0, n); }

    BlockState at(BlockPos pos) { return level.m_8055_(pos); }

    void set(BlockPos pos, Block block) { level.m_46597_(pos, block.m_49966_()); }

    InteractionResult click(ItemStack held, BlockPos pos, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(pos, face));
    }

    /** The clicked block's own answer to being used, as the host gets it before anything else. */
    InteractionResult use(ItemStack held, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        BlockState state = at(pos);
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos, Direction.UP));
    }

    /** Water beside BASE, the base placed on the ground, its valve placed on top and turned once. */
    Scene poweredBase() {
        set(BASE.m_142082_(-1, 0, 0), Blocks.WATER);
        click(stack(PPBlocks.COPPER_PIPE_BASE), BASE.m_7495_(), Direction.UP);
        click(stack(PPBlocks.COPPER_PIPE_VALVE), BASE, Direction.UP);
        click(ItemStack.EMPTY, VALVE, Direction.UP);
        return this;
    }

    /** Pipes 1 to n south of BASE, each placed against the one before. */
    Scene line(int n) {
        for (int i = 1; i <= n; i++) click(stack(PPBlocks.COPPER_PIPE), pipe(i - 1), Direction.SOUTH);
        return this;
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }
}
