// Stand-in for the host's net.minecraft.world.level.material.FlowingFluid: fluid flow is not modelled,
// so a flowing fluid has its source state alone.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    public FlowingFluid(int tickDelay) { super(tickDelay); }

    public FluidState m_76068_(boolean falling) { return defaultFluidState(); }
}
