/*
 * Defines a weathering copper pipe block. Its state holds six side connections, a strength from 0
 * to 15, an opened valve flag and a waterlogged flag. Strength spreads through adjacent pipes:
 * each pipe takes one less than its strongest neighbor, and a powered pipe base supplies the full
 * 15. Placement, removal and neighbor changes recompute strength and notify nearby blocks.
 * Connections follow whether each neighbor carries the attachable tag. Using a hand on a pipe with
 * exactly one connection waxes, scrapes, unwaxes or toggles its valve, and opened, powered end
 * pipes play ambient sounds and get a client ticker.
 */
package fenvilix.block;

import com.google.common.collect.Sets;

import java.util.Optional;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import fenvilix.api.PPBlocks;
import fenvilix.api.PPSounds;
import fenvilix.init.ModTags;
import fenvilix.init.ModVanillaCompat;
import fenvilix.tileentity.CopperPipeBlockEntity;

@SuppressWarnings({"NullableProblems", "deprecation"})
public class CopperPipeBlock extends PipeBlock implements WeatheringCopperPP, EntityBlock, SimpleWaterloggedBlock {
    // Fixed per block instance and returned by getAge and m_142297_, so each weathering stage is
    // its own CopperPipeBlock object.
    private final WeatheringCopper.WeatherState weatherState;

    // Upper bound of STRENGTH; getBestNeighborStrength stops searching once a neighbor reaches it.
    private static final int MAX_STRENGTH = 15;
    public static final IntegerProperty STRENGTH = IntegerProperty.m_61631_("strength", 0, MAX_STRENGTH);

    // OPENED is only used if the pipe is an end pipe.
    public static final BooleanProperty OPENED = BooleanProperty.m_61465_("opened");

    // Taken from BlockStateProperties rather than created here, so it is the shared waterlogged
    // property that m_5888_ and m_7417_ read.
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public CopperPipeBlock(WeatheringCopper.WeatherState weatherState, BlockBehaviour.Properties builder) {
        super(0.125F, builder);
        // Default state: not waterlogged, strength 0, closed, and all six PipeBlock side
        // properties false; every property set here must also be registered in m_7926_.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false).m_61124_(STRENGTH, 0).m_61124_(OPENED, false).m_61124_(f_55148_, false).m_61124_(f_55149_, false).m_61124_(f_55150_, false).m_61124_(f_55151_, false).m_61124_(f_55152_, false).m_61124_(f_55153_, false));
        this.weatherState = weatherState;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor world = context.m_43725_();
        BlockPos blockpos = context.m_8083_();
        // WATERLOGGED is true only when the fluid type at the target position is Fluids.f_76193_;
        // any other fluid or none gives false.
        boolean waterlogged = world.m_6425_(blockpos).m_76152_() == Fluids.f_76193_;

        // Connections come from makeConnections, which starts from the default state, so a freshly
        // placed pipe has strength 0 until m_6807_ recomputes it.
        return this.makeConnections(context.m_43725_(), blockpos).m_61124_(WATERLOGGED, waterlogged);
    }

    /**
     * On end pipes: waxes with honeycomb, scrapes or removes wax with an axe, otherwise toggles the valve.
     */
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        // Pipes with zero or several connections always return FAIL; only end pipes react to a
        // hand.
        if (isEndPipe(state)) {
            // Holding an item tagged copper_pipe_attachable skips every branch and returns FAIL
            // from the end of this block.
            if (!player.m_21120_(handIn).m_150922_(ModTags.Items.copper_pipe_attachable)) {
                if (player.m_21120_(handIn).m_41720_() == Items.f_42784_) {
                    BlockState blockstate = worldIn.m_8055_(pos);
                    // ModVanillaCompat.getWaxed maps the current state to its waxed form; when it
                    // is empty the result is PASS and the item is not used.
                    return ModVanillaCompat.getWaxed(blockstate).map((waxedState) -> {
                        ItemStack itemstack = player.m_21120_(handIn);
                        if (player instanceof ServerPlayer) {
                            CriteriaTriggers.f_10562_.m_45482_((ServerPlayer)player, pos, itemstack);
                        }

                        // One item is consumed only after a waxed state was found, then the new
                        // state is written and the level event fired.
                        itemstack.m_41774_(1);
                        worldIn.m_7731_(pos, waxedState, 11);
                        worldIn.m_5898_(player, 3003, pos, 0);
                        return InteractionResult.m_19078_(worldIn.f_46443_);
                    }).orElse(InteractionResult.PASS);
                } else if (player.m_21120_(handIn).m_41720_() instanceof AxeItem) {
                    BlockState blockstate = worldIn.m_8055_(pos);
                    // Scraping takes priority: getPrevious on the held state gives the earlier
                    // weathering stage, and only when none exists is a wax-off block looked up.
                    Optional<BlockState> previous = WeatheringCopperPP.getPrevious(state);
                    // The wax-off block is looked up by the block type, and m_152465_ copies the
                    // properties of the world's current state onto it, keeping connections,
                    // strength and valve flag.
                    Optional<BlockState> unwaxed = Optional.ofNullable(ModVanillaCompat.WAX_OFF_BY_BLOCK.get().get(state.m_60734_())).map((waxOffBlock) -> {
                        return waxOffBlock.m_152465_(blockstate);
                    });

                    ItemStack itemstack = player.m_21120_(handIn);
                    Optional<BlockState> result = Optional.empty();
                    // Each branch plays its own sound and level event; if neither applies, result
                    // stays empty and the method returns PASS without touching the axe.
                    if (previous.isPresent()) {
                        worldIn.m_5594_(player, pos, SoundEvents.f_144059_, SoundSource.BLOCKS, 1.0F, 1.0F);
                        worldIn.m_5898_(player, 3005, pos, 0);
                        result = previous;
                    } else if (unwaxed.isPresent()) {
                        worldIn.m_5594_(player, pos, SoundEvents.f_144060_, SoundSource.BLOCKS, 1.0F, 1.0F);
                        worldIn.m_5898_(player, 3004, pos, 0);
                        result = unwaxed;
                    }


                    if (result.isPresent()) {
                        if (player instanceof ServerPlayer) {
                            CriteriaTriggers.f_10562_.m_45482_((ServerPlayer) player, pos, itemstack);
                        }

                        worldIn.m_7731_(pos, result.get(), 11);
                        // The axe is damaged by one, with a callback on the player for the same
                        // hand.
                        if (player != null) {
                            itemstack.m_41622_(1, player, (user) -> {
                                user.m_21190_(handIn);
                            });
                        }

                        return InteractionResult.m_19078_(worldIn.f_46443_);
                    } else {
                        return InteractionResult.PASS;
                    }

                } else if (worldIn.f_46443_) {
                    return InteractionResult.SUCCESS;
                } else {
                    // The flipped state is written before the sound is chosen, so VALVE_TURN plays
                    // when the valve has just opened and VALVE_TURN_OFF when it has just closed;
                    // pitch varies from 1.0 to 1.5.
                    state = state.m_61122_(OPENED);
                    worldIn.m_7731_(pos, state, 3);
                    SoundEvent sound = state.m_61143_(OPENED) ? PPSounds.VALVE_TURN : PPSounds.VALVE_TURN_OFF;
                    worldIn.m_5594_(null, pos, sound, SoundSource.BLOCKS, 0.5F, 1.0F + worldIn.m_5822_().nextFloat() * 0.5F);

                    return InteractionResult.CONSUME;
                }
            }

            return InteractionResult.FAIL;
        }

        return InteractionResult.FAIL;
    }

    ///////////////////////////
     /* STRANGE STRENGTH LOGIC*/
    ///////////////////////////

    /**
     * Calculate what the strength of a pipe should be based on its neighbors
     */
    private int calculateTargetStrength(Level world, BlockPos pos) {
        // One less than the best neighbor, floored at zero: a base giving 15 makes the next pipe
        // 14 and the one after it 13, while a pipe whose neighbors are all 0 stays at 0 instead of
        // -1.
        return Math.max(0, getBestNeighborStrength(world, pos) - 1);
    }

    /**
     * Updates the pipe strength
     */
    private void updateStrength(Level world, BlockPos pos, BlockState state) {
        int strength = this.calculateTargetStrength(world, pos);
        // Nothing is written or notified when the strength is unchanged, which is what stops the
        // spread once a chain has settled.
        if (state.m_61143_(STRENGTH) != strength) {
            // The write happens only if the world still holds exactly this state; after removal
            // the block is gone, so only the notifications below run.
            if (world.m_8055_(pos) == state) {
                world.m_7731_(pos, state.m_61124_(STRENGTH, strength), 2);
            }

            // The pipe and its six neighbors are all distinct positions, so seven blocks are
            // notified.
            Set<BlockPos> set = Sets.newHashSet();
            set.add(pos);

            for (Direction direction : Direction.values()) {
                set.add(pos.m_142300_(direction));
            }

            for (BlockPos blockpos : set) {
                world.m_46672_(blockpos, this);
            }
        }
    }

    /**
     * Returns the highest strength of surrounding pipes, also taking direct redstone power into account.
     */
    private int getBestNeighborStrength(Level world, BlockPos pos) {
        int best = 0;

        for (Direction direction : Direction.values()) {
            int strength = getStrength(world, pos, direction);
            // Nothing can exceed 15, so the remaining sides need not be read.
            if (strength >= MAX_STRENGTH) return MAX_STRENGTH;
            if (strength > best) {
                best = strength;
            }
        }

        return best;
    }

    /**
     * Gets the strength from a neighbor: full strength from a powered pipe base giving a direct signal,
     * otherwise the strength of a neighboring pipe.
     */
    private int getStrength(Level world, BlockPos pos, Direction direction) {
        BlockState blockstate = world.m_8055_(pos.m_142300_(direction));
        // A neighbor tagged copper_pipe_bases counts as full strength only when its
        // BlockStateProperties.f_61448_ flag is true and m_46681_ reports more than zero from that
        // side; the && order means the flag is read only on tagged blocks, which must all have it.
        if (blockstate.m_60620_(ModTags.Blocks.copper_pipe_bases) && blockstate.m_61143_(BlockStateProperties.f_61448_) && world.m_46681_(pos.m_142300_(direction), direction) > 0)
            return MAX_STRENGTH;
        // Any adjacent block tagged copper_pipes passes on its STRENGTH, whether or not this
        // pipe's connection toward it is set; every block with that tag must have STRENGTH or
        // reading it fails.
        return blockstate.m_60620_(ModTags.Blocks.copper_pipes) ? blockstate.m_61143_(STRENGTH) : 0;
    }

    /**
     * Updates strength when the pipe is placed.
     */
    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean notify) {
        // Runs only when the block type changes and only on the server, so this pipe's own
        // strength writes, which keep the block type, do not call it again.
        if (!oldState.m_60713_(state.m_60734_()) && !world.f_46443_) {
            this.updateStrength(world, pos, state);
            this.updateNeighborsOfNeighboringPipes(world, pos);
        }
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
    // Moves and state changes that keep the block type are ignored; otherwise the neighbors are
    // notified, and updateStrength runs with the old state so neighbors see the change.
    if (!isMoving && !state.m_60713_(newState.m_60734_())) {
        super.m_6810_(state, worldIn, pos, newState, isMoving);
        if (!worldIn.f_46443_) {
            for (Direction direction : Direction.values()) {
                worldIn.m_46672_(pos.m_142300_(direction), this);
            }
            this.updateStrength(worldIn, pos, state);
            this.updateNeighborsOfNeighboringPipes(worldIn, pos);
        }
    }
}

    /**
     * Updates strength, or drops the pipe if it can no longer survive.
     */
    @Override
    public void m_6861_(BlockState stateIn, Level worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        if (!worldIn.f_46443_) {
            // A surviving pipe recomputes its strength; otherwise its resources are dropped and
            // the block is removed without dropping again.
            if (stateIn.m_60710_(worldIn, pos)) {
                this.updateStrength(worldIn, pos, stateIn);
            } else {
                m_49950_(stateIn, worldIn, pos);
                worldIn.m_7471_(pos, false);
            }

        }
    }

    //////////////////////////
    /* Connection Logic*/
    //////////////////////////

    /**
     * Updates surrounding pipes, but only if they are actually pipes.
     */
    private void updateNeighborsOfNeighboringPipes(Level world, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbor = pos.m_142300_(direction);
            // Only neighbors holding this same block instance qualify; each of them and its six
            // neighbors are notified, so blocks two steps away also update.
            if (world.m_8055_(neighbor).m_60713_(this)) {
                world.m_46672_(neighbor, this);
                for (Direction direction1 : Direction.values()) {
                    world.m_46672_(neighbor.m_142300_(direction1), this);
                }
            }
        }
    }

    public BlockState makeConnections(BlockGetter reader, BlockPos pos) {
        // Starts from the default state, so strength, valve and waterlogging are reset and only
        // the tagged sides are switched on.
        BlockState blockstate = this.m_49966_();

        for (Direction direction : Direction.values()) {
            if (reader.m_8055_(pos.m_142300_(direction)).m_60620_(ModTags.Blocks.copper_pipe_attachable)) {
                blockstate = blockstate.m_61124_(f_55154_.get(direction), true);
            }
        }

        return blockstate;
    }

    public static boolean isEndPipe(BlockState stateIn) {
        int ends = 0;
        for (Direction direction : Direction.values()) {
            if (stateIn.m_61143_(f_55154_.get(direction))) ends++;
        }
        // Exactly one connection: zero or two or more sides give false.
        return ends == 1;
    }

    @Nullable
    public static Direction endPipeDirection(BlockState stateIn) {
        // Returns the single connected side, or null when the pipe is not an end pipe.
        if (isEndPipe(stateIn)) {
            for (Direction direction : Direction.values()) {
                if (stateIn.m_61143_(f_55154_.get(direction))) return direction;
            }
        }

        return null;
    }

    @OnlyIn(Dist.CLIENT)
    public void m_7100_(BlockState stateIn, Level worldIn, BlockPos pos, Random rand) {
        // Sounds run only for an opened end pipe with strength above zero: a 1 in 32 chance per
        // call when waterlogged, with volume 0.2 to 0.4 and pitch 0.9 to 1.05, otherwise 1 in 16
        // with volume 0.75 to 1.0 and pitch 0.5 to 1.5.
        if (isEndPipe(stateIn) && stateIn.m_61143_(OPENED) && stateIn.m_61143_(STRENGTH) > 0) {
            if (stateIn.m_61143_(WATERLOGGED)) {
                if (rand.nextInt(32) == 0)
                    worldIn.m_7785_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, SoundEvents.f_11774_, SoundSource.BLOCKS, 0.2F + rand.nextFloat() * 0.2F, 0.9F + rand.nextFloat() * 0.15F, false);
            } else {
                if (rand.nextInt(16) == 0)
                    worldIn.m_7785_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, SoundEvents.f_12540_, SoundSource.BLOCKS, rand.nextFloat() * 0.25F + 0.75F, rand.nextFloat() + 0.5F, false);
            }
        }
    }

    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        if (stateIn.m_61143_(WATERLOGGED)) {
            // A waterlogged pipe schedules a tick for Fluids.f_76193_ using that fluid's own
            // delay.
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }

        // The side toward the changed neighbor is recomputed from the attachable tag, the same
        // test makeConnections uses.
        boolean connected = facingState.m_60620_(ModTags.Blocks.copper_pipe_attachable);
        boolean openedFlag = stateIn.m_61143_(OPENED);
        if (openedFlag) {
            // OPENED is tested against the state with the new connection applied: an open end pipe
            // that gains a second connection closes, and this method never sets OPENED to true.
            if (!isEndPipe(stateIn.m_61124_(f_55154_.get(facing), connected))) openedFlag = false;
        }


        return stateIn.m_61124_(OPENED, openedFlag).m_61124_(f_55154_.get(facing), connected);
    }

    public FluidState m_5888_(BlockState state) {
        // Waterlogged pipes report the Fluids.f_76193_ state built with m_76068_(false); all
        // others defer to PipeBlock.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers every property the constructor's default state sets; one missing here would
        // fail when that default is built.
        builder.m_61104_(STRENGTH, OPENED, WATERLOGGED, f_55148_, f_55149_, f_55150_, f_55151_, f_55152_, f_55153_);
    }

    public boolean m_7357_(BlockState state, BlockGetter worldIn, BlockPos pos, PathComputationType type) {
        // Returns false for every PathComputationType.
        return false;
    }

    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // Every pipe gets a CopperPipeBlockEntity at its position.
        return new CopperPipeBlockEntity(blockPos, blockState);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // The client gets a ticker only while the pipe is opened and has strength above zero; the
        // server always gets one.
        if (level.f_46443_) {
            return state.m_61143_(OPENED) && state.m_61143_(STRENGTH) > 0 ? createTickerHelper(blockEntityType, PPBlocks.COPPER_PIPE_BLOCK_ENTITY, CopperPipeBlockEntity::clientTick) : null;
        } else {
            return createTickerHelper(blockEntityType, PPBlocks.COPPER_PIPE_BLOCK_ENTITY, CopperPipeBlockEntity::serverTick);
        }
    }

    @Nullable
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> actualType, BlockEntityType<E> expectedType, BlockEntityTicker<? super E> ticker) {
        // The ticker is returned, with an unchecked cast, only when the requested type is the
        // pipe's own block entity type; any other type gets null.
        return expectedType == actualType ? (BlockEntityTicker<A>) ticker : null;
    }

    public static void makeParticles(ParticleOptions particle, Level worldIn, BlockPos pos, BlockState stateIn, Random rand) {
        if (isEndPipe(stateIn) && endPipeDirection(stateIn) != null) {
            // Each axis offset is -0.15 times that axis component of the connected side plus
            // jitter of up to 1/9 either way, and the velocity is twice the offset; for a
            // component of 1 the offset lies between about -0.26 and -0.04, moving particles away
            // from the connected side.
            double particle_x = -(endPipeDirection(stateIn).m_122429_() * 0.15) + (rand.nextDouble() - rand.nextDouble()) / 9;
            double particle_y = -(endPipeDirection(stateIn).m_122430_() * 0.15) + (rand.nextDouble() - rand.nextDouble()) / 9;
            double particle_z = -(endPipeDirection(stateIn).m_122431_() * 0.15) + (rand.nextDouble() - rand.nextDouble()) / 9;

            // Particles spawn around the block centre horizontally and at 0.4375 vertically,
            // shifted by the offsets above.
            worldIn.m_7107_(particle, pos.m_123341_() + 0.5D + particle_x, pos.m_123342_() + 0.4375D + particle_y, pos.m_123343_() + 0.5D + particle_z, particle_x * 2, particle_y * 2, particle_z * 2);
        }
    }

    public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) {
        // Random ticks hand the weathering step to m_153041_; m_6724_ is true only while getNext
        // finds a further stage for this block.
        this.m_153041_(state, level, pos, random);
    }

    public boolean m_6724_(BlockState state) {
        return WeatheringCopperPP.getNext(state.m_60734_()).isPresent();
    }

    public WeatheringCopper.WeatherState getAge() {
        return this.weatherState;
    }

    // Age accessor used by the weathering logic
    @Override
    public WeatheringCopper.WeatherState m_142297_() {
        // Reports the fixed stage held in weatherState.
        return getAge();
    }
}
