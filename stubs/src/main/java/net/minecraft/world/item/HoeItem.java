// Stand-in for Minecraft: a tool kind.
package net.minecraft.world.item;

public class HoeItem extends TieredItem {
    public HoeItem(Tier tier) { super(tier); }
}
