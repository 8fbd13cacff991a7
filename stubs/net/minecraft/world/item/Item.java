// Stand-in for the host's net.minecraft.world.item.Item: an item with its creative tab and durability.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    private final CreativeModeTab category;
    private final int maxDamage;

    public Item(Properties properties) {
        this.category = properties.category;
        this.maxDamage = properties.maxDamage;
    }

    public CreativeModeTab getItemCategory() { return category; }

    public int getMaxDamage() { return maxDamage; }

    @Override
    public String toString() { return String.valueOf(getRegistryName()); }

    public static class Properties {
        private CreativeModeTab category;
        private int maxDamage;

        public Properties m_41491_(CreativeModeTab tab) {
            this.category = tab;
            return this;
        }

        /**
         * Sets only the durability; the host's method also limits the stack size to one.
         */
        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
