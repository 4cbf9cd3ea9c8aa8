// Stand-in for Minecraft: a block, its item and its drops.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    public Item item;
    public Supplier<BlockEntity> blockEntity;

    public BlockState m_49966_() { return new BlockState(this, 0); }

    @Override
    public Item m_5456_() { return item; }

    public List<ItemStack> getDrops(BlockState state) { return List.of(new ItemStack(this)); }

    /**
     * Ignores the level, position, entity and tool, whereas vanilla rolls the block's loot table
     * with them.
     */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity be, Entity entity, ItemStack tool) {
        return state.m_60734_().getDrops(state);
    }
}
