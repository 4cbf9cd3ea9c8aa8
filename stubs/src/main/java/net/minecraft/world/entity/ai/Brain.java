// Stand-in for Minecraft: a mob's memories.
package net.minecraft.world.entity.ai;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain<E> {
    public final Map<MemoryModuleType<?>, Optional<?>> memories = new HashMap<>();

    /**
     * This stores any memory type, unlike Minecraft, which ignores types the brain wasn't built
     * with.
     */
    public <U> void m_21886_(MemoryModuleType<U> type, Optional<? extends U> value) { memories.put(type, value); }
}
