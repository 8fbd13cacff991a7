// Stand-in for the host's net.minecraft.world.level.material.Fluids: no fluid, and water.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid EMPTY = new Fluid(0);
    public static final FlowingFluid f_76193_ = new FlowingFluid(5);
}
