// Stand-in for Minecraft: a crop that grows through ages 0 to 7 and drops its produce when ripe.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class CropBlock extends Block {
    private final String produce;

    public CropBlock(String produce) { this.produce = produce; }

    public BlockState m_52289_(int age) { return new BlockState(this, Math.min(age, 7)); }

    public boolean m_52307_(BlockState state) { return state.age >= 7; }

    /**
     * Grows one age per call, whereas vanilla bonemeal adds a random two to five.
     */
    public void m_52263_(Level level, BlockPos pos, BlockState state) { level.m_7731_(pos, m_52289_(state.age + 1), 2); }

    @Override
    public List<ItemStack> getDrops(BlockState state) {
        if (!m_52307_(state)) return List.of(new ItemStack(this));
        return List.of(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(produce))), new ItemStack(this));
    }
}
