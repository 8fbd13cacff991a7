// Stand-in for the host's net.minecraft.world.item.CreativeModeTab: a creative tab in TABS, with its icon.
package net.minecraft.world.item;

import java.util.Arrays;

public abstract class CreativeModeTab {
    public static CreativeModeTab[] f_40748_ = new CreativeModeTab[0];
    private final String label;

    // Taking the index just past the end grows TABS, as Forge does.
    public CreativeModeTab(int index, String label) {
        if (index >= f_40748_.length) f_40748_ = Arrays.copyOf(f_40748_, index + 1);
        f_40748_[index] = this;
        this.label = label;
    }

    public abstract ItemStack m_6976_();

    public String getLabel() { return label; }
}
