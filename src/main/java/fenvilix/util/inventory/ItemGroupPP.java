/*
 * Registers a creative tab whose icon is a fresh PPItems.PP_ICON stack, using the current length
 * of CreativeModeTab.f_40748_ as its index.
 */
package fenvilix.util.inventory;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import fenvilix.api.PPItems;

public class ItemGroupPP extends CreativeModeTab
{
	public static final ItemGroupPP instance = new ItemGroupPP(CreativeModeTab.f_40748_.length, "tabFenviLix");

    private ItemGroupPP(int index, String label) {
        super(index, label);
    }

    @Override
    public ItemStack m_6976_() {
        return new ItemStack(PPItems.PP_ICON);
    }
}
