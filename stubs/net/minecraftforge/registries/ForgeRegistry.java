// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry: entries by registry name.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<?>> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public void register(V value) {
        if (entries.putIfAbsent(value.getRegistryName(), value) != null)
            throw new IllegalStateException("Duplicate registration " + value.getRegistryName());
    }

    /**
     * Gives null for an unknown name, where Forge's block and item registries give their default,
     * air.
     */
    public V getValue(ResourceLocation name) { return entries.get(name); }

    public Collection<V> getValues() { return entries.values(); }
}
