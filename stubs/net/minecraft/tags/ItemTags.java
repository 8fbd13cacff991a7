// Stand-in for the host's net.minecraft.tags.ItemTags: optional item tags from data files.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemTags {
    public static Tags.IOptionalNamedTag<Item> createOptional(ResourceLocation name) {
        return Tags.optional("items", name, ForgeRegistries.ITEMS);
    }
}
