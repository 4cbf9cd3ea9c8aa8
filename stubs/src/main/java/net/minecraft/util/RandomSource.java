// Stand-in for Minecraft: a random source.
package net.minecraft.util;

import java.util.Random;

/**
 * Minecraft's RandomSource is an interface, but this is a class.
 */
public class RandomSource {
    private final Random random = new Random();

    public static RandomSource m_216327_() { return new RandomSource(); }

    public float m_188501_() { return random.nextFloat(); }
    public boolean m_188499_() { return random.nextBoolean(); }
    public int m_188503_(int bound) { return random.nextInt(bound); }
    public int m_216332_(int min, int max) { return min + random.nextInt(max - min + 1); }
}
