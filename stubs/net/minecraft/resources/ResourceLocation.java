// Stand-in for the host's net.minecraft.resources.ResourceLocation: a namespaced name.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    // "namespace:path"; a name without a colon is in the "minecraft" namespace.
    public ResourceLocation(String name) {
        this(name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft", name.substring(name.indexOf(':') + 1));
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
