// Stand-in for the host's net.minecraft.core.particles.ParticleTypes: the particles the mod makes.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    public static final ParticleOptions f_123795_ = new ParticleOptions(new ResourceLocation("minecraft", "bubble"));
    public static final ParticleOptions f_123804_ = new ParticleOptions(new ResourceLocation("minecraft", "falling_water"));
}
