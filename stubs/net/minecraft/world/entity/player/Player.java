// Stand-in for the host's net.minecraft.world.entity.player.Player: a stack in each hand, and using a
// block as the game does it.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Player extends LivingEntity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    public Player(Level level) { super(level); }

    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

    // Unless the player crouches with an item, the block's use runs first and ends the action when it
    // consumes it; otherwise a held block item places against the clicked face.
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = m_21120_(hand);
        if (!(m_6047_() && !stack.isEmpty())) {
            BlockState state = level.m_8055_(hit.getBlockPos());
            InteractionResult result = state.m_60734_().m_6227_(state, level, hit.getBlockPos(), this, hand, hit);
            if (result.consumesAction()) return result;
        }
        return stack.m_41720_() instanceof BlockItem item ? item.place(new BlockPlaceContext(this, hand, hit)) : InteractionResult.PASS;
    }
}
