// Stand-in for Minecraft: the client: its local player and key options.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public final Options f_91066_ = new Options();
    private final ProfilerFiller profiler = new ProfilerFiller();

    public static Minecraft m_91087_() { return INSTANCE; }

    public ItemRenderer m_91291_() { return new ItemRenderer(); }
    public ProfilerFiller m_91307_() { return profiler; }
    /**
     * Always the local player here; Minecraft's camera entity can be another entity.
     */
    public Entity m_91288_() { return f_91074_; }
}
