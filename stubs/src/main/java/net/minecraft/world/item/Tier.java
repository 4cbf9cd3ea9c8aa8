// Stand-in for Minecraft: a tool material.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public interface Tier {
    Ingredient m_6282_();
}
