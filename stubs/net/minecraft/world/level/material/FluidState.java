// Stand-in for the host's net.minecraft.world.level.material.FluidState.
package net.minecraft.world.level.material;

import net.minecraft.tags.Tag;

public class FluidState {
    /**
     * Holds only the fluid, unlike the game's FluidState, which also carries state properties.
     */
    private final Fluid type;

    FluidState(Fluid type) { this.type = type; }

    public Fluid m_76152_() { return type; }

    public boolean m_76153_(Tag<Fluid> tag) { return tag.contains(type); }
}
