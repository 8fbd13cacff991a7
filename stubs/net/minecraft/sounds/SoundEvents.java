// Stand-in for the host's net.minecraft.sounds.SoundEvents: the host's sounds that the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds just four of the host's many sounds.
 */
public class SoundEvents {
    public static final SoundEvent f_11774_ = new SoundEvent(new ResourceLocation("minecraft", "block.bubble_column.upwards_ambient"));
    public static final SoundEvent f_12540_ = new SoundEvent(new ResourceLocation("minecraft", "block.water.ambient"));
    public static final SoundEvent f_144059_ = new SoundEvent(new ResourceLocation("minecraft", "item.axe.scrape"));
    public static final SoundEvent f_144060_ = new SoundEvent(new ResourceLocation("minecraft", "item.axe.wax_off"));
}
