// Stand-in for the host's net.minecraft.world.level.block.DirectionalBlock: a block facing any of six ways.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public abstract class DirectionalBlock extends Block {
    public static final DirectionProperty f_52588_ = DirectionProperty.create("facing", Direction.values());

    protected DirectionalBlock(Properties properties) { super(properties); }
}
