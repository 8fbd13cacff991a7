// Stand-in for the host's net.minecraft.advancements.critereon.ItemUsedOnBlockTrigger: advancements are
// not modelled, so a trigger is shown in the player's level events.
package net.minecraft.advancements.critereon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ItemUsedOnBlockTrigger {
    public void m_45482_(ServerPlayer player, BlockPos pos, ItemStack stack) {
        player.level.events.add("trigger item_used_on_block " + stack.m_41720_() + " " + pos);
    }
}
