// Stand-in for Minecraft: writes one memory of a brain (a mixin target).
package net.minecraft.world.entity.ai.behavior.declarative;

import java.util.Optional;

import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class MemoryAccessor<F, Value> {
    private final Brain<?> f_256902_;
    private final MemoryModuleType<Value> f_257027_;

    public MemoryAccessor(Brain<?> brain, MemoryModuleType<Value> type) {
        f_256902_ = brain;
        f_257027_ = type;
    }

    public void set(Value value) { f_256902_.m_21886_(f_257027_, Optional.of(value)); }
}
