// Stand-in for Minecraft: a named loot context value.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
    public final String name;

    LootContextParam(String name) { this.name = name; }
}
