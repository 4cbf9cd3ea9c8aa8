// Stand-in for Minecraft: the vanilla tool materials and their repair items.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

/**
 * Lacks vanilla's NETHERITE; wood repairs only with oak planks.
 */
public enum Tiers implements Tier {
    WOOD(59, "minecraft:oak_planks"), STONE(131, "minecraft:cobblestone"), IRON(250, "minecraft:iron_ingot"), DIAMOND(1561, "minecraft:diamond"), GOLD(32, "minecraft:gold_ingot");

    public final int uses;
    private final Ingredient repair;

    Tiers(int uses, String repair) {
        this.uses = uses;
        this.repair = new Ingredient(repair);
    }

    @Override
    public Ingredient m_6282_() { return repair; }
}
