// Stand-in for the host's net.minecraft.world.item.ItemStack: a count of one item, with damage.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.tags.Tag;
import net.minecraft.world.entity.LivingEntity;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

    public Item m_41720_() { return isEmpty() ? Items.AIR : item; }

    public int getCount() { return count; }

    public int getDamageValue() { return damage; }

    public boolean m_150922_(Tag<Item> tag) { return tag.contains(m_41720_()); }

    public void m_41774_(int amount) { count -= amount; }

    // Only items with a durability take damage; at the durability the stack breaks.
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike the host's, this takes no account of the client side, creative players or the
        // unbreaking enchantment.
        int maxDamage = m_41720_().getMaxDamage();
        if (maxDamage <= 0) return;
        damage += amount;
        if (damage >= maxDamage) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    @Override
    public String toString() { return count + " " + m_41720_(); }
}
