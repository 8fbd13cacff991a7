// Stand-in for the host's net.minecraft.tags.FluidTags: the water tag.
package net.minecraft.tags;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class FluidTags {
    public static final Tag<Fluid> f_13131_ = fluid -> fluid == Fluids.f_76193_;
}
