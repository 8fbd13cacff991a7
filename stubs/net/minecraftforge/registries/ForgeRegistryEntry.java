// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistryEntry: what a registry entry is named.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;

public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    // A name without a namespace takes the namespace of the mod that is loading.
    @SuppressWarnings("unchecked")
    public final V setRegistryName(String name) {
        registryName = name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(ModLoader.activeNamespace(), name);
        return (V) this;
    }

    public ResourceLocation getRegistryName() { return registryName; }
}
