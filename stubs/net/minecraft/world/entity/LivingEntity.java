// Stand-in for the host's net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public LivingEntity(Level level) { super(level); }

    // Shows that the item in the hand broke.
    public void m_21190_(InteractionHand hand) { level.events.add("item broke in " + hand); }
}
