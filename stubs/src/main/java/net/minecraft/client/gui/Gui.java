// Stand-in for Minecraft: the in-game hud.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;

public class Gui {
    protected static final ResourceLocation f_279580_ = new ResourceLocation("textures/gui/icons.png");
    protected final Minecraft f_92986_;

    /**
     * The item renderer is ignored here, while Minecraft's Gui keeps it.
     */
    public Gui(Minecraft minecraft, ItemRenderer itemRenderer) { f_92986_ = minecraft; }
}
