/*
 * Holds one static item reference, null until assigned.
 */
package fenvilix.api;

import net.minecraft.world.item.Item;

public class PPItems
{
	public static Item PP_ICON;
}
