/*
 * Holds constant block tag keys naming forge:obsidian and minecraft:dirt; a key only names a tag,
 * so which blocks match depends on the tag data loaded at the time.
 */
package com.selsazo.talents.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class RegistryTags {

    public static class Blocks {
        public static final TagKey<Block> OBSIDIAN = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", "obsidian"));
        public static final TagKey<Block> DIRT = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("minecraft", "dirt"));
    }
}
