// Stand-in for the host's net.minecraft.core.BlockPos: an immutable block position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }

    public BlockPos m_142082_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_142300_(Direction direction) { return m_142082_(direction.m_122429_(), direction.m_122430_(), direction.m_122431_()); }
    public BlockPos m_7494_() { return m_142082_(0, 1, 0); }
    public BlockPos m_7495_() { return m_142082_(0, -1, 0); }
    public BlockPos m_6625_(int distance) { return m_142082_(0, -distance, 0); }
}
