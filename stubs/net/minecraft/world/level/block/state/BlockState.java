// Stand-in for the host's net.minecraft.world.level.block.state.BlockState: a block with one value for
// each of its properties. States are shared, so == compares them.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.Tag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() { return block; }

    public Map<Property<?>, Comparable<?>> getValues() { return values; }

    public boolean m_60713_(Block other) { return block == other; }

    public boolean m_60620_(Tag<Block> tag) { return tag.contains(block); }

    public boolean m_60710_(LevelReader level, BlockPos pos) { return block.m_7898_(this, level, pos); }

    public BlockState m_60717_(Rotation rotation) { return block.m_6843_(this, rotation); }

    public boolean m_60838_(BlockGetter level, BlockPos pos) {
        return block.hasCollision() && block.m_5940_(this, level, pos, CollisionContext.empty()).isFullBlock();
    }

    public boolean isFireSource(LevelReader level, BlockPos pos, Direction side) { return block.isFireSource(this, level, pos, side); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) { return with(property, value); }

    public <T extends Comparable<T>> BlockState m_61122_(Property<T> property) {
        List<T> possible = property.getPossibleValues();
        return with(property, possible.get((possible.indexOf(m_61143_(property)) + 1) % possible.size()));
    }

    public BlockState with(Property<?> property, Comparable<?> value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.getPossibleValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return block.getStateDefinition().state(changed);
    }

    @Override
    public String toString() {
        Map<String, Comparable<?>> sorted = new TreeMap<>();
        values.forEach((property, value) -> sorted.put(property.toString(), value));
        // Property names are joined with a comma and a space, as in wheat[age=0, x=1], where the
        // host joins them with a bare comma.
        return sorted.isEmpty() ? block.toString() : block + sorted.toString().replace('{', '[').replace('}', ']');
    }
}
