// Stand-in for Minecraft: a block with its age (the only property the code reads).
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState {
    private final Block block;
    public final int age;

    public BlockState(Block block, int age) {
        this.block = block;
        this.age = age;
    }

    public Block m_60734_() { return block; }
    public boolean m_204336_(TagKey<Block> tag) { return ForgeRegistries.BLOCKS.isIn(tag, block); }
}
