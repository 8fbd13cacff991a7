/*
 * Holds static references to the copper pipe blocks and their block entity type, which the rest of
 * the mod reads. None of these fields is assigned here, so each is null until something sets it.
 * There are pipe, valve and base blocks in four copper variants each, plus a waxed copy of every
 * one: twenty-four block fields and one block entity type.
 */
package fenvilix.api;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

import fenvilix.tileentity.CopperPipeBlockEntity;


public class PPBlocks
{
	public static Block COPPER_PIPE;
	public static Block EXPOSED_COPPER_PIPE;
	public static Block WEATHERED_COPPER_PIPE;
	public static Block OXIDIZED_COPPER_PIPE;
	
	public static Block COPPER_PIPE_VALVE;
	public static Block EXPOSED_COPPER_PIPE_VALVE;
	public static Block WEATHERED_COPPER_PIPE_VALVE;
	public static Block OXIDIZED_COPPER_PIPE_VALVE;
	
	public static Block COPPER_PIPE_BASE;
	public static Block EXPOSED_COPPER_PIPE_BASE;
	public static Block WEATHERED_COPPER_PIPE_BASE;
	public static Block OXIDIZED_COPPER_PIPE_BASE;
	
	public static Block WAXED_COPPER_PIPE;
	public static Block WAXED_EXPOSED_COPPER_PIPE;
	public static Block WAXED_WEATHERED_COPPER_PIPE;
	public static Block WAXED_OXIDIZED_COPPER_PIPE;
	
	public static Block WAXED_COPPER_PIPE_VALVE;
	public static Block WAXED_EXPOSED_COPPER_PIPE_VALVE;
	public static Block WAXED_WEATHERED_COPPER_PIPE_VALVE;
	public static Block WAXED_OXIDIZED_COPPER_PIPE_VALVE;
	
	public static Block WAXED_COPPER_PIPE_BASE;
	public static Block WAXED_EXPOSED_COPPER_PIPE_BASE;
	public static Block WAXED_WEATHERED_COPPER_PIPE_BASE;
	public static Block WAXED_OXIDIZED_COPPER_PIPE_BASE;
	
	public static BlockEntityType<CopperPipeBlockEntity> COPPER_PIPE_BLOCK_ENTITY;
}
