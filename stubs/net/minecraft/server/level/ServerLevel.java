// Stand-in for the host's net.minecraft.server.level.ServerLevel: the server's world.
package net.minecraft.server.level;

import java.util.Random;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(Random random) { super(false, random); }
}
