// Stand-in for Minecraft: a tool kind.
package net.minecraft.world.item;

public class AxeItem extends TieredItem {
    public AxeItem(Tier tier) { super(tier); }
}
