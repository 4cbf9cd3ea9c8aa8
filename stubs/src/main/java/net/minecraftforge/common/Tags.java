// Stand-in for Forge: Forge's common tags the code reads.
package net.minecraftforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class Tags {
    public static class Blocks {
        public static final TagKey<Block> ORES_COAL = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", "ores/coal"));
    }
}
