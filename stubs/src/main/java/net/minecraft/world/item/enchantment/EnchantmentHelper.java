// Stand-in for Minecraft: enchantment levels, read from the stack's "LuckOfTheSea" tag.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int m_44904_(ItemStack stack) { return stack.m_41783_() == null ? 0 : stack.m_41783_().m_128451_("LuckOfTheSea"); }
}
