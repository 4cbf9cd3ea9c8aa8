// Stand-in for Forge: Forge's hud, with the height used on the right.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

public class ForgeGui extends Gui {
    public int rightHeight = 39;

    public ForgeGui(Minecraft minecraft) { super(minecraft, minecraft.m_91291_()); }
}
