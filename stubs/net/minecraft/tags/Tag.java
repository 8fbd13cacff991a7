// Stand-in for the host's net.minecraft.tags.Tag: a set of blocks, items or fluids.
package net.minecraft.tags;

public interface Tag<T> {
    boolean contains(T value);
}
