// Stand-in for Minecraft: a tool of a material.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier) {
        this.tier = tier;
        maxDamage = tier instanceof Tiers t ? t.uses : 0;
    }

    public Tier m_43314_() { return tier; }
}
