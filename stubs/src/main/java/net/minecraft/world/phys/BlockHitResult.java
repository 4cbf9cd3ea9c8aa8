// Stand-in for Minecraft: a ray that hit a block.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    public BlockHitResult() { super(Type.BLOCK); }
}
