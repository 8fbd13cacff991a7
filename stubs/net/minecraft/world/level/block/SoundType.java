// Stand-in for the host's net.minecraft.world.level.block.SoundType: the sounds of a block; the sound
// engine is the host's, so the type is only a name here.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_154663_ = new SoundType();
}
