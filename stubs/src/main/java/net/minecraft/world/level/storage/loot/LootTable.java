// Stand-in for Minecraft: a loot table that rolls one of its entries.
package net.minecraft.world.level.storage.loot;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable(List.of());
    private final List<ItemStack> entries;

    public LootTable(List<ItemStack> entries) { this.entries = entries; }

    public List<ItemStack> m_287195_(LootParams params) {
        if (entries.isEmpty()) return List.of();
        return List.of(entries.get(params.level.m_213780_().m_188503_(entries.size())).m_41777_());
    }
}
