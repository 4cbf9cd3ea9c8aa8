// Stand-in for Minecraft: a registry read by id and by tag.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Registry<T> {
    ResourceLocation m_7981_(T value);

    Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag);
}
