// Stand-in for Minecraft: the item form of a block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    public final Block block;

    public BlockItem(Block block) {
        this.block = block;
        block.item = this;
    }
}
