// Stand-in for Forge's net.minecraftforge.common.FarmlandWaterManager: tickets that keep farmland wet.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ticket.AABBTicket;

public class FarmlandWaterManager {
    private static final Map<LevelReader, List<AABBTicket>> TICKETS = new WeakHashMap<>();

    // The ticket counts from its validate() on.
    public static AABBTicket addAABBTicket(Level level, AABB box) {
        // No side check here; Forge's version rejects a client-side level.
        AABBTicket ticket = new AABBTicket(box);
        TICKETS.computeIfAbsent(level, l -> new ArrayList<>()).add(ticket);
        return ticket;
    }

    public static boolean hasBlockWaterTicket(LevelReader level, BlockPos pos) {
        return TICKETS.getOrDefault(level, List.of()).stream()
                .anyMatch(ticket -> ticket.isValid() && ticket.axisAlignedBB.contains(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5));
    }
}
