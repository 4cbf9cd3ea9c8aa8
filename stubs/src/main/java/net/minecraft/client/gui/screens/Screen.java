// Stand-in for Minecraft: a client screen; nothing is drawn here.
package net.minecraft.client.gui.screens;

public class Screen {
    public final Screen parent;

    public Screen(Screen parent) { this.parent = parent; }
}
