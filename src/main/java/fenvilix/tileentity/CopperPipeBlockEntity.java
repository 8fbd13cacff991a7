/*
 * A pipe block entity that, while the pipe's state has OPENED set, STRENGTH above zero and neither
 * f_55153_ nor WATERLOGGED set, registers a Forge FarmlandWaterManager AABB ticket around a ground
 * position below it, and on the server randomly steps nearby cauldron, fire and crop blocks. The
 * ticket is shared state: onLoad or serverTick creates it, and onChunkUnloaded, m_7651_ and
 * serverTick's else branch invalidate it. clientTick only spawns particles.
 */
package fenvilix.tileentity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.FarmlandWaterManager;
import net.minecraftforge.common.ticket.AABBTicket;

import fenvilix.api.PPBlocks;
import fenvilix.block.CopperPipeBlock;

public class CopperPipeBlockEntity extends BlockEntity
{

	/**
	 * Null until a qualifying state is seen; serverTick clears it only when the state stops
	 * qualifying.
	 */
	private AABBTicket ticket;
	/**
	 * Static, so every pipe sizes its ticket box from the same value.
	 */
	private static int aabbSize = 1;

	public CopperPipeBlockEntity(BlockPos pos, BlockState state)
	{
		super(PPBlocks.COPPER_PIPE_BLOCK_ENTITY, pos, state);
	}

    @Override
    public void onLoad()
    {        
        if(!this.f_58857_.f_46443_)
        {
            BlockState state = this.f_58857_.m_8055_(this.f_58858_);
            // Same four-part test as serverTick, so a pipe loaded already qualifying gets its
            // ticket without waiting a tick.
            if(state.m_61143_(CopperPipeBlock.OPENED) && state.m_61143_(CopperPipeBlock.STRENGTH) > 0 && !state.m_61143_(CopperPipeBlock.f_55153_) && !state.m_61143_(CopperPipeBlock.WATERLOGGED))
            {
                BlockPos groundPos = this.f_58858_.m_7495_();
	    		// Scans offsets 1 to 15 and keeps the first match; with none, groundPos stays at
	    		// the m_7495_ default.
	    		for(int i = 1; i < 16; i++)
	    		{
	    			if(this.f_58857_.m_8055_(this.f_58858_.m_6625_(i)).m_60838_(this.f_58857_, this.f_58858_.m_6625_(i)))
	    			{
	    				groundPos = this.f_58858_.m_6625_(i);
	    				break;
	    			}
	    		}
                AABB box = new AABB(groundPos);
		        box = box.m_82400_(aabbSize);
                this.ticket = FarmlandWaterManager.addAABBTicket(this.f_58857_, box);
				this.ticket.validate();
            }
        }
    }

    @Override
    public void onChunkUnloaded()
    {
    	// Only invalidates; the field keeps its reference.
    	if(!this.f_58857_.f_46443_ && this.ticket != null)
    	{
	        this.ticket.invalidate();
		}
    }

    @Override
    public void m_7651_()
    {
    	super.m_7651_();
    	// Breaking or replacing the pipe drops its ticket; only the server ever holds one.
    	if(this.ticket != null)
    	{
	        this.ticket.invalidate();
		}
    }

	public static void clientTick(Level worldIn, BlockPos pos, BlockState state, CopperPipeBlockEntity pipe)
	{
		if(worldIn != null)
		{
			if(state.m_61143_(CopperPipeBlock.WATERLOGGED))
			{
				final Random random = worldIn.f_46441_;
				// One particle per tick on average one tick in three.
				if(random.nextInt(3) == 0)
					CopperPipeBlock.makeParticles(ParticleTypes.f_123795_, worldIn, pos, state, random);
			}
			else
			{
				// Dry pipes emit two particles of the other type every tick.
				for(int i = 0; i < 2; ++i)
				{
					final Random random = worldIn.f_46441_;
					CopperPipeBlock.makeParticles(ParticleTypes.f_123804_, worldIn, pos, state, random);
				}
			}
		}
	}

	public static void serverTick(Level worldIn, BlockPos pos, BlockState state, CopperPipeBlockEntity pipe)
	{
		if(worldIn != null)
		if(state.m_61143_(CopperPipeBlock.OPENED) && state.m_61143_(CopperPipeBlock.STRENGTH) > 0 && !state.m_61143_(CopperPipeBlock.f_55153_) && !state.m_61143_(CopperPipeBlock.WATERLOGGED))
		{
            BlockPos groundPos = pos.m_7495_();
    		for(int i = 1; i < 16; i++)
    		{
    			if(worldIn.m_8055_(pos.m_6625_(i)).m_60838_(worldIn, pos.m_6625_(i)))
    			{
    				groundPos = pos.m_6625_(i);
    				break;
    			}
    		}
			// Read once, so a block the first branch replaces is not rechecked against the second
			// branch this tick.
			BlockState aboveBlock = worldIn.m_8055_(groundPos.m_7494_());
			// Each branch succeeds with probability 1/256 per tick.
			if(aboveBlock.m_60734_() == Blocks.f_50256_ && worldIn.m_5822_().nextInt(256) == 0)
				worldIn.m_46597_(groundPos.m_7494_(), Blocks.f_152476_.m_49966_());
			if(aboveBlock.m_60734_() == Blocks.f_152476_ && worldIn.m_5822_().nextInt(256) == 0)
			{
				int level = aboveBlock.m_61143_(LayeredCauldronBlock.f_153514_);
				// Caps the level at 3; a cauldron at 3 is left as is.
				if(level < 3)
					worldIn.m_46597_(groundPos.m_7494_(), Blocks.f_152476_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, level + 1));
			}
			// put out fires and grow crops around the ground position
			for(int i = -1; i <= 1; i++)
			{
				// Covers the 3x3 columns centred on groundPos, acting on the block one above each.
				for(int j = -1; j <= 1; j++)
				{
					BlockPos waterPos = groundPos.m_142082_(i, 0, j);
					BlockState ground = worldIn.m_8055_(waterPos);
					BlockState stateAbove = worldIn.m_8055_(waterPos.m_7494_());
					if(stateAbove.m_60620_(BlockTags.f_13076_))
					{
						// Removal is skipped over a fire source and otherwise happens with chance
						// 1/24 per tick.
						if(!ground.isFireSource(worldIn, waterPos, Direction.UP) && worldIn.m_5822_().nextInt(24) == 0)
							worldIn.m_7471_(waterPos.m_7494_(), false);
					}
					if(stateAbove.m_60620_(BlockTags.f_13073_))
					{
						boolean canGrow = false;
						IntegerProperty growthProperty = null;
						if(stateAbove.m_60734_() instanceof CropBlock)
						{
							CropBlock crop = (CropBlock)stateAbove.m_60734_();
							if(!crop.m_52307_(stateAbove))
							{
								canGrow = true;
								growthProperty = crop.m_7959_();
							}
						}
						else if(stateAbove.m_60734_() instanceof StemBlock)
						{
							int stemAge = stateAbove.m_61143_(StemBlock.f_57013_);
							// Stems below age 7 grow; crops grow only when m_52307_ is false.
							if(stemAge < 7)
							{
								canGrow = true;
								growthProperty = StemBlock.f_57013_;
							}
						}
						// Chance 1/1024 per tick, raising the growth value by exactly one step.
						if(canGrow && worldIn.m_5822_().nextInt(1024) == 0)
							worldIn.m_46597_(waterPos.m_7494_(), stateAbove.m_61124_(growthProperty, stateAbove.m_61143_(growthProperty) + 1));
					}
				}
			}
    		// begin tickets
    		if(pipe.ticket == null)
    		{
		        AABB box = new AABB(groundPos);
		        box = box.m_82400_(aabbSize);
		        pipe.ticket = FarmlandWaterManager.addAABBTicket(worldIn, box);
				pipe.ticket.validate();
    		}
		}
		else
		{
			if(pipe.ticket != null)
			{
				// invalidate the ticket if it was previously set
				pipe.ticket.invalidate();
				// Nulling lets the lazy branch above register a fresh ticket if the state
				// qualifies again.
				pipe.ticket = null;
			}
		}

	}

}
