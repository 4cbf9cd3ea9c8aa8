// Stand-in for Minecraft: a kind of memory.
package net.minecraft.world.entity.ai.memory;

public class MemoryModuleType<U> {
}
