// Stand-in for the host's net.minecraft.world.level.material.Material: what a block is made of.
package net.minecraft.world.level.material;

public final class Material {
    public static final Material AIR = new Material();
    public static final Material STONE = new Material();
    public static final Material WATER = new Material();
    public static final Material FIRE = new Material();
    public static final Material PLANT = new Material();
    public static final Material f_76279_ = new Material();
}
