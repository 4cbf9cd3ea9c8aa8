// Stand-in for Minecraft: a piece of armor of a material.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    private final ArmorMaterial material;

    public ArmorItem(ArmorMaterial material) {
        this.material = material;
        maxDamage = 165;
    }

    public ArmorMaterial m_40401_() { return material; }
}
