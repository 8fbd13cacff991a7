// Stand-in for the host's net.minecraft.core.particles.ParticleOptions (an interface there): a named particle.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleOptions {
    private final ResourceLocation name;

    public ParticleOptions(ResourceLocation name) { this.name = name; }

    @Override
    public String toString() { return name.toString(); }
}
