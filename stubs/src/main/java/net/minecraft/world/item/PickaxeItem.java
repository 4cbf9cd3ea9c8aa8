// Stand-in for Minecraft: a tool kind.
package net.minecraft.world.item;

public class PickaxeItem extends TieredItem {
    public PickaxeItem(Tier tier) { super(tier); }
}
