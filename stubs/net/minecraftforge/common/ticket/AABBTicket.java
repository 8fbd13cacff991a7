// Stand-in for Forge's net.minecraftforge.common.ticket.AABBTicket: a box that counts while valid.
package net.minecraftforge.common.ticket;

import net.minecraft.world.phys.AABB;

public class AABBTicket {
    public final AABB axisAlignedBB;
    private boolean valid;

    public AABBTicket(AABB box) { this.axisAlignedBB = box; }

    public void validate() { valid = true; }

    public void invalidate() { valid = false; }

    public boolean isValid() { return valid; }
}
