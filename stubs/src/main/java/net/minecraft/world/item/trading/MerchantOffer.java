// Stand-in for Minecraft: a trade: its cost and the special price change.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack costA;
    public int specialPriceDiff;

    public MerchantOffer(ItemStack costA) { this.costA = costA; }

    public ItemStack m_45352_() { return costA; }
    public void m_45353_(int diff) { specialPriceDiff += diff; }
}
