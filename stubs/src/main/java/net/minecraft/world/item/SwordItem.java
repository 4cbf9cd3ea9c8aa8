// Stand-in for Minecraft: a tool kind.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Tier tier) { super(tier); }
}
