// Stand-in for Minecraft: the ids of built-in loot tables.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class BuiltInLootTables {
    public static final ResourceLocation f_78721_ = new ResourceLocation("gameplay/fishing/junk");
    public static final ResourceLocation f_78722_ = new ResourceLocation("gameplay/fishing/treasure");
}
