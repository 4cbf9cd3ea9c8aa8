// Stand-in for Minecraft: math helpers.
package net.minecraft.util;

public class Mth {
    /**
     * Exact sine here, while Minecraft reads a lookup table.
     */
    public static float m_14031_(float radians) { return (float) Math.sin(radians); }
    public static float m_14089_(float radians) { return (float) Math.cos(radians); }
    public static int m_14165_(double value) { return (int) Math.ceil(value); }
    public static float m_14036_(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
}
