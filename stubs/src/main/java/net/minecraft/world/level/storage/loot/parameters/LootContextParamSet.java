// Stand-in for Minecraft: a kind of loot context.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
}
