// Stand-in for Minecraft: the item renderer (nothing is rendered here).
package net.minecraft.client.renderer.entity;

public class ItemRenderer {
}
