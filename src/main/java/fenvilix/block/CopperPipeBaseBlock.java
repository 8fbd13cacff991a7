/*
 * A directional copper pipe base whose POWERED flag follows isPowered. The flag is computed at
 * placement, and m_6861_ and m_7458_ flip it whenever it no longer matches. While POWERED, m_6378_
 * emits 15 on each side that isSidePowered allows, and a valve in front with the same facing gates
 * those sides by its ROTATION. Right-clicking with Items.f_42784_ or an axe swaps the block
 * between waxed and unwaxed or earlier copper forms. m_7455_ hands off to m_153041_ and sometimes
 * drains a neighboring cauldron.
 */
package fenvilix.block;

import java.util.Optional;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

import fenvilix.init.ModTags;
import fenvilix.init.ModVanillaCompat;

public class CopperPipeBaseBlock extends Block implements WeatheringCopperPP
{
	/**
	 * Copper stage fixed at construction; both getAge and m_142297_ return it.
	 */
	private final WeatheringCopper.WeatherState weatherState;
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
	
	public CopperPipeBaseBlock(WeatheringCopper.WeatherState age, BlockBehaviour.Properties builder)
	{
		super(builder);
		this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH).m_61124_(POWERED, false));
		this.weatherState = age;
	}

	@Nullable
	public BlockState m_5573_(BlockPlaceContext context)
	{
		Direction direction = context.m_7820_().m_122424_();
		// The facing chosen here is also the side isPowered inspects, so a freshly placed block
		// starts with POWERED already matching its surroundings.
		return this.m_49966_().m_61124_(FACING, direction).m_61124_(POWERED, this.isPowered(context.m_43725_(), context.m_8083_(), direction));
	}
	
   	@SuppressWarnings("deprecation")
	@Override
   	public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit)
    {
    	// Three outcomes: Items.f_42784_ waxes, an AxeItem scrapes, and any other held item
    	// returns FAIL.
    	if(player.m_21120_(handIn).m_41720_() == Items.f_42784_)
      	{
            BlockState blockstate = worldIn.m_8055_(pos);
            // getWaxed is keyed by the state read from the world; when it is empty nothing is
            // consumed and PASS is returned.
            return ModVanillaCompat.getWaxed(blockstate).map((waxedState) ->
            {
               ItemStack itemstack = player.m_21120_(handIn);
               if (player instanceof ServerPlayer)
               {
                  CriteriaTriggers.f_10562_.m_45482_((ServerPlayer)player, pos, itemstack);
               }

               itemstack.m_41774_(1);
               worldIn.m_7731_(pos, waxedState, 11);
               worldIn.m_5898_(player, 3003, pos, 0);
               return InteractionResult.m_19078_(worldIn.f_46443_);
            }).orElse(InteractionResult.PASS);
      	}
    	else if(player.m_21120_(handIn).m_41720_() instanceof AxeItem)
    	{
            BlockState blockstate = worldIn.m_8055_(pos);
            // Both candidates are computed before choosing; unwaxed is empty when WAX_OFF_BY_BLOCK
            // has no entry for this block.
            Optional<BlockState> previous = WeatheringCopperPP.getPrevious(state);
            Optional<BlockState> unwaxed = Optional.ofNullable(ModVanillaCompat.WAX_OFF_BY_BLOCK.get().get(state.m_60734_())).map((unwaxedBlock) -> {return unwaxedBlock.m_152465_(blockstate);});
            ItemStack itemstack = player.m_21120_(handIn);
            Optional<BlockState> result = Optional.empty();
            // Going back a stage wins over removing wax, with event 3005; only when getPrevious is
            // empty does the unwaxed branch run, with event 3004.
            if (previous.isPresent())
            {
               worldIn.m_5594_(player, pos, SoundEvents.f_144059_, SoundSource.BLOCKS, 1.0F, 1.0F);
               worldIn.m_5898_(player, 3005, pos, 0);
               result = previous;
            }
            else if (unwaxed.isPresent())
            {
               worldIn.m_5594_(player, pos, SoundEvents.f_144060_, SoundSource.BLOCKS, 1.0F, 1.0F);
               worldIn.m_5898_(player, 3004, pos, 0);
               result = unwaxed;
            }

            // The state is written and the axe takes its damage call only when a candidate exists;
            // otherwise the click passes through.
            if (result.isPresent())
            {
               if (player instanceof ServerPlayer)
               {
                  CriteriaTriggers.f_10562_.m_45482_((ServerPlayer)player, pos, itemstack);
               }

               worldIn.m_7731_(pos, result.get(), 11);
               if (player != null) {itemstack.m_41622_(1, player, (entity) -> {entity.m_21190_(handIn);});}
               return InteractionResult.m_19078_(worldIn.f_46443_);
            }
            else
            {
               return InteractionResult.PASS;
            }
        }
    	else
    	{
    		return InteractionResult.FAIL;
    	}
    }
	
	/**
	 * Flips POWERED only when it disagrees with isPowered, so neighbor updates that change nothing
	 * write nothing.
	 */
	public void m_6861_(BlockState state, Level world, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving)
	{
		// Nothing happens when f_46443_ is set.
		if(!world.f_46443_)
		{
			boolean powered = state.m_61143_(POWERED);
			Direction facing = state.m_61143_(FACING);
			if(powered != this.isPowered(world, pos, facing))
			{
				world.m_7731_(pos, state.m_61122_(POWERED), 3);
			}
		}
	}
	
	/**
	 * Same check as m_6861_, without the f_46443_ guard.
	 */
	public void m_7458_(BlockState state, ServerLevel world, BlockPos pos, Random rand)
	{
	      boolean powered = state.m_61143_(POWERED);
	      Direction facing = state.m_61143_(FACING);
	      if(powered != this.isPowered(world, pos, facing))
	      {
	          world.m_7731_(pos, state.m_61122_(POWERED), 3);
	      }
	}

	// A valve in front opens one more output side per rotation step
	public boolean isSidePowered(BlockState state, BlockPos pos, BlockGetter reader, Direction direction)
	{
		// The front neighbor is one step along FACING; if it is not a valve, every side is open
		// (true below).
		BlockState frontState = reader.m_8055_(pos.m_142300_(state.m_61143_(FACING)));
		if(frontState.m_60620_(ModTags.Blocks.copper_pipe_valves))
		{
			// The valve gates sides only when its FACING equals this block's; a valve facing any
			// other way closes every side.
			if(frontState.m_61143_(FACING) == reader.m_8055_(pos).m_61143_(FACING))
			{
				// Sides open in a fixed order as ROTATION rises, one per step; e.g. facing NORTH
				// with ROTATION 2 opens DOWN and facing.m_122428_(), but not NORTH, which needs 3.
				int rotation = frontState.m_61143_(CopperPipeValveBlock.ROTATION);
				Direction facing = state.m_61143_(FACING);
				// The side m_122424_ of FACING is never an output, whatever the rotation.
				if(direction == facing.m_122424_())
				{
					return false;
				}
				else if(facing == Direction.UP)
				{
					if(direction == Direction.NORTH)
					{
						return (rotation > 0);
					}
					else if(direction == Direction.WEST)
					{
						return (rotation > 1);
					}
					else if(direction == facing)
					{
						return (rotation > 2);
					}
					else if(direction == Direction.EAST)
					{
						return (rotation > 3);
					}
					else if(direction == Direction.SOUTH)
					{
						return (rotation > 4);
					}
				}
				else if(facing == Direction.DOWN)
				{
					if(direction == Direction.SOUTH)
					{
						return (rotation > 0);
					}
					else if(direction == Direction.WEST)
					{
						return (rotation > 1);
					}
					else if(direction == facing)
					{
						return (rotation > 2);
					}
					else if(direction == Direction.EAST)
					{
						return (rotation > 3);
					}
					else if(direction == Direction.NORTH)
					{
						return (rotation > 4);
					}
				}
				else
				{
					// Horizontal facings open DOWN first and UP last, with the m_122428_ and
					// m_122427_ sides around the facing side.
					if(direction == Direction.DOWN)
					{
						return (rotation > 0);
					}
					else if(direction == facing.m_122428_())
					{
						return (rotation > 1);
					}
					else if(direction == facing)
					{
						return (rotation > 2);
					}
					else if(direction == facing.m_122427_())
					{
						return (rotation > 3);
					}
					else if(direction == Direction.UP)
					{
						return (rotation > 4);
					}
				}
			}
			return false;
		}
		else
		{
			return true;
		}
	}
	
	/**
	 * Looks only at the neighbor one step along direction. Water or a filled cauldron anywhere
	 * around pos enables the first two sources, while a tagged copper pipe there with STRENGTH
	 * above 0 powers the block even with neither nearby.
	 */
	public boolean isPowered(Level world, BlockPos pos, Direction direction)
	{
		if(this.isAdjacentToWater(world, pos) || this.isAdjacentToFilledCauldron(world, pos))
		{
			// Any positive m_46681_ reading from that neighbor counts.
			if(world.m_46681_(pos.m_142300_(direction), direction) > 0)
			{
				return true;
			}
			else if(world.m_8055_(pos.m_142300_(direction)).m_60620_(ModTags.Blocks.copper_pipe_valves) && (world.m_8055_(pos.m_142300_(direction)).m_61143_(FACING) == direction) && (world.m_8055_(pos.m_142300_(direction)).m_61143_(CopperPipeValveBlock.ROTATION) > 0))
			{
				return true;
			}
		}
		
		if(world.m_8055_(pos.m_142300_(direction)).m_60620_(ModTags.Blocks.copper_pipes) && (world.m_8055_(pos.m_142300_(direction)).m_61143_(CopperPipeBlock.STRENGTH) > 0))
		{
			return true;
		}
		
			return false;
	}

	/**
	 * Stops at the first of the six neighbors whose fluid carries FluidTags.f_13131_.
	 */
	public boolean isAdjacentToWater(Level world, BlockPos pos)
	{
		for(Direction direction : Direction.values())
		{
			FluidState fluidstate = world.m_6425_(pos.m_142300_(direction));
			if (fluidstate.m_76153_(FluidTags.f_13131_))
			{
				return true;
			}
		}
		return false;
	}
	
	public boolean isAdjacentToFilledCauldron(Level world, BlockPos pos)
	{
		for(Direction direction : Direction.values())
		{
			BlockState blockstate = world.m_8055_(pos.m_142300_(direction));
			// Filled means the Blocks.f_152476_ block with LayeredCauldronBlock.f_153514_ above 0.
			if(blockstate.m_60734_() == Blocks.f_152476_ && blockstate.m_61143_(LayeredCauldronBlock.f_153514_) > 0)
			{
				return true;
			}
		}
		return false;
	}
	
	public boolean m_7899_(BlockState state)
	{
		return true;
	}
	
	public int m_6378_(BlockState state, BlockGetter reader, BlockPos pos, Direction direction)
	{
		// Yields 15 or 0: 0 unless POWERED, 0 toward the side opposite FACING, else isSidePowered
		// decides; e.g. powered, facing UP, valve at ROTATION 1 gives 15 only toward NORTH.
		return (state.m_61143_(POWERED) && direction != state.m_61143_(FACING).m_122424_()) ? (this.isSidePowered(state, pos, reader, direction) ? 15 : 0) : 0;
	}

	public BlockState m_6843_(BlockState state, Rotation rotation)
	{
		// Only FACING changes; POWERED is carried over unchanged.
		return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
	}
	
	public BlockState m_6943_(BlockState state, Mirror mirror)
	{
		return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
	}
	
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builderIn)
	{
		builderIn.m_61104_(FACING, POWERED);
	}
	
	public void m_7455_(BlockState state, ServerLevel world, BlockPos pos, Random rand)
	{
		// m_153041_ runs on every call, before the cauldron check.
		this.m_153041_(state, world, pos, rand);
		// A powered pipe now and then drains an adjacent water cauldron
		boolean powered = state.m_61143_(POWERED);
		// Roughly one call in eight (nextInt(8) == 0) drains, and only while POWERED with a filled
		// cauldron adjacent.
		if(powered && this.isAdjacentToFilledCauldron(world, pos) && rand.nextInt(8) == 0)
		{
			for(Direction direction : Direction.values())
			{
				BlockState blockstate = world.m_8055_(pos.m_142300_(direction));
				if(blockstate.m_60734_() == Blocks.f_152476_)
				{
					// Uses the first neighbor in Direction.values() order whose block is
					// Blocks.f_152476_, then returns, so at most one cauldron changes per call.
					LayeredCauldronBlock.m_153559_(blockstate, world, pos.m_142300_(direction));
					return;
				}
			}
		}
	}
	
	public boolean m_6724_(BlockState state)
	{
		return true;
	}
	
	public WeatheringCopper.WeatherState getAge()
	{
		return this.weatherState;
	}

	/**
	 * Delegates to getAge, so both report the constructor's stage.
	 */
	public WeatheringCopper.WeatherState m_142297_()
	{
		return this.getAge();
	}

}
