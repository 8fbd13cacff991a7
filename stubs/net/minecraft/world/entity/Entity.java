// Stand-in for the host's net.minecraft.world.entity.Entity: something in a level that may crouch.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    public final Level level;
    private boolean crouching;

    public Entity(Level level) { this.level = level; }

    public boolean m_6047_() { return crouching; }

    public void setShiftKeyDown(boolean crouching) { this.crouching = crouching; }
}
