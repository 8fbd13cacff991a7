// Stand-in for the host's net.minecraft.world.level.block.state.properties.Property: a named property
// and its possible values, in order.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    public List<T> getPossibleValues() { return values; }

    @Override
    public String toString() { return name; }
}
