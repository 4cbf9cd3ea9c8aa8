// Stand-in for Minecraft: the vanilla armor materials and their repair items.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public enum ArmorMaterials implements ArmorMaterial {
    CHAIN("minecraft:iron_ingot"), IRON("minecraft:iron_ingot"), GOLD("minecraft:gold_ingot"), DIAMOND("minecraft:diamond");

    private final Ingredient repair;

    ArmorMaterials(String repair) { this.repair = new Ingredient(repair); }

    @Override
    public Ingredient m_6230_() { return repair; }
}
