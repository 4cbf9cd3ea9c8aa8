// Stand-in for Minecraft: a block kind that a mixin targets.
package net.minecraft.world.level.block;

public class DragonEggBlock extends Block {
}
