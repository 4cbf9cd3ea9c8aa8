// Stand-in for Minecraft: the kinds of loot context the code rolls.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet f_81414_ = new LootContextParamSet();
    public static final LootContextParamSet f_81415_ = new LootContextParamSet();
}
