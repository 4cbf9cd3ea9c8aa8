// Stand-in for Minecraft: a furnace's block entity and its slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractFurnaceBlockEntity extends BlockEntity {
    public final ItemStack[] items = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};

    public ItemStack m_8020_(int slot) { return items[slot]; }
}
