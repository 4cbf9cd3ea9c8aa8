// Stand-in for Minecraft: a tool kind.
package net.minecraft.world.item;

public class ShovelItem extends TieredItem {
    public ShovelItem(Tier tier) { super(tier); }
}
