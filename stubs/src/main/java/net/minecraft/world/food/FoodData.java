// Stand-in for Minecraft: a player's hunger.
package net.minecraft.world.food;

public class FoodData {
    public int f_38696_ = 20;

    public boolean m_38721_() { return f_38696_ < 20; }
    public void m_38707_(int nutrition, float saturation) { f_38696_ = Math.min(20, f_38696_ + nutrition); }
}
