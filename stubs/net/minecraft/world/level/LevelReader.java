// Stand-in for the host's net.minecraft.world.level.LevelReader: a readable world.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
