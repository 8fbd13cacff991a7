/*
 * Defines a wall-mounted copper valve that must sit against a block tagged copper_pipe_bases. Its
 * state holds a facing, a six-step ROTATION and a waterlogged flag. Using the block follows a
 * fixed order of checks. Items tagged copper_pipe_attachable are refused and the f_42784_ item
 * swaps in the waxed state from ModVanillaCompat. An axe steps back one weathering stage through
 * WeatheringCopperPP, or else removes wax. Any other use turns the valve on the server and
 * notifies the valve and its base. Weathering progress comes from the per-instance weatherState
 * and the NEXT_BY_BLOCK chain in WeatheringCopperPP.
 */
package fenvilix.block;

import java.util.Optional;
import java.util.Random;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import fenvilix.api.PPSounds;
import fenvilix.init.ModTags;
import fenvilix.init.ModVanillaCompat;

public class CopperPipeValveBlock extends Block implements WeatheringCopperPP, SimpleWaterloggedBlock {
    /**
     * Fixed at construction; getAge and m_142297_ both return it unchanged, so a different
     * weathering stage needs a different block instance.
     */
    private final WeatheringCopper.WeatherState weatherState;
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    /**
     * Six positions, 0 to 5; the value 0 is the only one that plays VALVE_TURN_OFF when the valve
     * is turned.
     */
    public static final IntegerProperty ROTATION = IntegerProperty.m_61631_("rotation", 0, 5);
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Each box is 14 by 14 across and 6 deep, pressed against one face; for NORTH it fills z from
     * 10 to 16, the side where canAttach looks for the base.
     */
    protected static final VoxelShape NORTH = Block.m_49796_(1.0D, 1.0D, 10.0D, 15.0D, 15.0D, 16.0D);
    protected static final VoxelShape SOUTH = Block.m_49796_(1.0D, 1.0D, 0.0D, 15.0D, 15.0D, 6.0D);
    protected static final VoxelShape EAST = Block.m_49796_(0.0D, 1.0D, 1.0D, 6.0D, 15.0D, 15.0D);
    protected static final VoxelShape WEST = Block.m_49796_(10.0D, 1.0D, 1.0D, 16.0D, 15.0D, 15.0D);
    protected static final VoxelShape UP = Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 6.0D, 15.0D);
    protected static final VoxelShape DOWN = Block.m_49796_(1.0D, 10.0D, 1.0D, 15.0D, 16.0D, 15.0D);

    /**
     * Default state is NORTH, dry and at rotation 0; m_5573_ overrides facing and waterlogging on
     * placement.
     */
    public CopperPipeValveBlock(WeatheringCopper.WeatherState weatherState, BlockBehaviour.Properties builder) {
        super(builder);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(WATERLOGGED, false)
                .m_61124_(ROTATION, 0));
        this.weatherState = weatherState;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // The default case shares NORTH's box, so any value not matched below also falls back to
        // it.
        switch (state.m_61143_(FACING)) {
            case NORTH:
            default:
                return NORTH;
            case SOUTH:
                return SOUTH;
            case EAST:
                return EAST;
            case WEST:
                return WEST;
            case UP:
                return UP;
            case DOWN:
                return DOWN;
        }
    }


    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        // The direction checked is m_122424_ of FACING, the same neighbour that updateNeighbours
        // notifies.
        return canAttach(world, pos, (state.m_61143_(FACING)).m_122424_());
    }

    /**
     * Only the tag of the neighbouring block is tested; the base's own properties are not
     * consulted.
     */
    public static boolean canAttach(LevelReader world, BlockPos pos, Direction direction) {
        BlockPos blockpos = pos.m_142300_(direction);
        return world.m_8055_(blockpos).m_60620_(ModTags.Blocks.copper_pipe_bases);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor world = context.m_43725_();
        BlockPos blockpos = context.m_8083_();
        // True only when the fluid type at the spot is exactly Fluids.f_76193_, not merely any
        // fluid.
        boolean waterlogged = world.m_6425_(blockpos).m_76152_() == Fluids.f_76193_;
        // Facing comes straight from the clicked face m_43719_; ROTATION stays at its default of
        // 0.
        return m_49966_()
                .m_61124_(FACING, context.m_43719_())
                .m_61124_(WATERLOGGED, waterlogged);
    }

    /**
     * Branches are tried in order and the first match decides: attachable item, f_42784_ item,
     * axe, client side, then the server-side turn.
     */
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        // Returns FAIL before waxing, scraping or turning is considered.
        if (player.m_21120_(handIn).m_150922_(ModTags.Items.copper_pipe_attachable)) {
            return InteractionResult.FAIL;
        }
        else if (player.m_21120_(handIn).m_41720_() == Items.f_42784_) {
            BlockState oldState = worldIn.m_8055_(pos);
            // When getWaxed is empty the result is PASS and nothing changes. Otherwise the trigger
            // fires and one item is used. The state is replaced and event 3003 is played.
            return ModVanillaCompat.getWaxed(oldState).map(waxedstate -> {
                ItemStack itemStack = player.m_21120_(handIn);
                if (player instanceof ServerPlayer) {
                    CriteriaTriggers.f_10562_.m_45482_((ServerPlayer)player, pos, itemStack);
                }

                itemStack.m_41774_(1);
                worldIn.m_7731_(pos, waxedstate, 11);
                worldIn.m_5898_(player, 3003, pos, 0);
                return InteractionResult.m_19078_(worldIn.f_46443_);
            }).orElse(InteractionResult.PASS);
        } else if (player.m_21120_(handIn).m_41720_() instanceof AxeItem){
            BlockState oldState = worldIn.m_8055_(pos);
            // previous is looked up from the current block, unwaxed from WAX_OFF_BY_BLOCK, copying
            // oldState's properties onto the new block. Scraping a stage is preferred over
            // removing wax. For example, an EXPOSED_COPPER_PIPE_VALVE goes back to
            // COPPER_PIPE_VALVE.
            Optional<BlockState> previous = WeatheringCopperPP.getPrevious(state);
            Optional<BlockState> unwaxed = Optional.ofNullable(ModVanillaCompat.WAX_OFF_BY_BLOCK.get().get(state.m_60734_())).map(block -> block.m_152465_(oldState));
            ItemStack itemstack = player.m_21120_(handIn);
            Optional<BlockState> result = Optional.empty();
            if (previous.isPresent()) {
                worldIn.m_5594_(player, pos, SoundEvents.f_144059_, SoundSource.BLOCKS, 1.0F, 1.0F);
                worldIn.m_5898_(player, 3005, pos, 0);
                result = previous;
            } else if (unwaxed.isPresent()) {
                worldIn.m_5594_(player, pos, SoundEvents.f_144060_, SoundSource.BLOCKS, 1.0F, 1.0F);
                worldIn.m_5898_(player, 3004, pos, 0);
                result = unwaxed;
            }

            // With neither lookup present, PASS is returned with no sound, no state change and no
            // item damage.
            if (result.isPresent()) {
                if (player instanceof ServerPlayer) {
                    CriteriaTriggers.f_10562_.m_45482_((ServerPlayer)player, pos, itemstack);
                }

                worldIn.m_7731_(pos, result.get(), 11);
                if (player != null) {
                    // Damages the held item by one; the callback passes handIn to m_21190_ on the
                    // entity.
                    itemstack.m_41622_(1, player, (entity) -> {
                        entity.m_21190_(handIn);
                    });
                }

                return InteractionResult.m_19078_(worldIn.f_46443_);
            } else {
                return InteractionResult.PASS;
            }
        } else if (worldIn.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            // Crouching turns the valve back, otherwise forward; both wrap around within 0..5
            int rot = state.m_61143_(ROTATION);
            // Example: crouching at 0 gives 5, while a normal use at 5 gives 0 and so plays the
            // turn-off sound.
            if (player.m_6047_()) {
                if (rot > 0) {
                    rot -= 1;
                } else {
                    rot = 5;
                }
            } else {
                if (rot < 5) {
                    rot += 1;
                } else {
                    rot = 0;
                }
            }
            state = state.m_61124_(ROTATION, rot);
            worldIn.m_7731_(pos, state, 3);
            // Runs after the new state is stored, so notified neighbours read the updated
            // ROTATION.
            updateNeighbours(state, worldIn, pos);
            SoundEvent sound = state.m_61143_(ROTATION) == 0 ? PPSounds.VALVE_TURN_OFF : PPSounds.VALVE_TURN;
            // Pitch is 1.0 plus a random float scaled by 0.5, so it falls between 1.0 and 1.5.
            worldIn.m_5594_(null, pos, sound, SoundSource.BLOCKS, 0.5F, 1.0F + worldIn.m_5822_().nextFloat() * 0.5F);
            return InteractionResult.CONSUME;
        }
    }

    /**
     * Notifies at the valve itself and at the neighbour toward its base, the block canAttach
     * checks.
     */
    private void updateNeighbours(BlockState state, Level world, BlockPos pos) {
        world.m_46672_(pos, this);
        world.m_46672_(pos.m_142300_(state.m_61143_(FACING).m_122424_()), this);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        // Schedules a tick for f_76193_ using that fluid's own delay from m_6718_ whenever the
        // block is waterlogged.
        if (state.m_61143_(WATERLOGGED))
            world.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));

        // When m_60710_ reports false the valve becomes the default state of Blocks.f_50016_;
        // otherwise the parent result is kept.
        return !state.m_60710_(world, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only FACING turns; ROTATION and WATERLOGGED carry over unchanged.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged valve reports f_76193_ built with m_76068_(false); otherwise the parent's
        // fluid state is used.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The constructor and m_6227_ set all three properties, so each must be listed here.
        builder.m_61104_(FACING, ROTATION, WATERLOGGED);
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter worldIn, BlockPos pos, PathComputationType type) {
        // Returns false for every PathComputationType.
        return false;
    }

    public void m_7455_(BlockState state, ServerLevel worldIn, BlockPos pos, Random random) {
        // Hands the tick to m_153041_ with the same state, level, position and random.
        this.m_153041_(state, worldIn, pos, random);
    }

    public boolean m_6724_(BlockState state) {
        // Uses the block alone, so the last stage in NEXT_BY_BLOCK, such as
        // OXIDIZED_COPPER_PIPE_VALVE, reports false.
        return WeatheringCopperPP.getNext(state.m_60734_()).isPresent();
    }

    public WeatheringCopper.WeatherState getAge() {
        return weatherState;
    }

    @Override
    public WeatheringCopper.WeatherState m_142297_() {
        return getAge();
    }
}
