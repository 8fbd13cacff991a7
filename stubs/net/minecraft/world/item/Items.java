// Stand-in for the host's net.minecraft.world.item.Items: the host's items that the mod and its tests use.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = named("air", new Item(new Item.Properties()));
    public static final Item f_42784_ = named("honeycomb", new Item(new Item.Properties()));
    public static final Item IRON_AXE = named("iron_axe", new AxeItem(new Item.Properties().durability(250)));

    private static Item named(String name, Item item) {
        item.setRegistryName(name);
        return item;
    }
}
