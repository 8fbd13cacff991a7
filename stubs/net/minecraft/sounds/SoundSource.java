// Stand-in for the host's net.minecraft.sounds.SoundSource: the sound category.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS
}
