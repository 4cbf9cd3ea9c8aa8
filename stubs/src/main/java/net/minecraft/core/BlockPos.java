// Stand-in for Minecraft: a block position.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public record BlockPos(int x, int y, int z) {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }
    public BlockPos m_7949_() { return this; }
    public BlockPos m_7494_() { return new BlockPos(x, y + 1, z); }

    public static BlockPos m_274561_(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    /**
     * Builds a new position for each cell, while Minecraft reuses one mutable position during
     * iteration.
     */
    public static Iterable<BlockPos> m_121921_(AABB box) {
        List<BlockPos> all = new ArrayList<>();
        for (int i = (int) Math.floor(box.f_82288_); i <= (int) Math.floor(box.f_82291_); i++)
            for (int j = (int) Math.floor(box.f_82289_); j <= (int) Math.floor(box.f_82292_); j++)
                for (int k = (int) Math.floor(box.f_82290_); k <= (int) Math.floor(box.f_82293_); k++)
                    all.add(new BlockPos(i, j, k));
        return all;
    }
}
