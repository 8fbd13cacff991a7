// Stand-in for the host's net.minecraft.world.level.material.MaterialColor: a block's colour on maps.
package net.minecraft.world.level.material;

public final class MaterialColor {
    public static final MaterialColor f_76413_ = new MaterialColor();
    public static final MaterialColor f_76380_ = new MaterialColor();
    public static final MaterialColor f_76393_ = new MaterialColor();
    public static final MaterialColor f_76392_ = new MaterialColor();
}
