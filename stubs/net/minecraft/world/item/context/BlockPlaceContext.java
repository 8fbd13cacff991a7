// Stand-in for the host's net.minecraft.world.item.context.BlockPlaceContext: a player placing a block
// against the face it clicked, looking into that face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hit;

    public BlockPlaceContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
    }

    public Level m_43725_() { return player.level; }

    /**
     * Always the block beside the clicked face; the host's uses the clicked block itself when it
     * is replaceable.
     */
    public BlockPos m_8083_() { return hit.getBlockPos().m_142300_(hit.getDirection()); }

    public Direction m_43719_() { return hit.getDirection(); }

    public Direction m_7820_() { return hit.getDirection().m_122424_(); }

    public ItemStack getItemInHand() { return player.m_21120_(hand); }
}
