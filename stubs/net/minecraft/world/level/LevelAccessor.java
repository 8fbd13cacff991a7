// Stand-in for the host's net.minecraft.world.level.LevelAccessor: a world that blocks may read, change and play sounds in.
package net.minecraft.world.level;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader, LevelWriter {
    void m_186469_(BlockPos pos, Fluid fluid, int delay);

    void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    void m_5898_(Player player, int type, BlockPos pos, int data);

    Random m_5822_();
}
