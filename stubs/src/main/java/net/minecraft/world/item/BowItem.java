// Stand-in for Minecraft: an item kind the code tells apart.
package net.minecraft.world.item;

public class BowItem extends Item {
}
