package com.selsazo.talents.client;

import com.selsazo.talents.common.capability.AptitudeCapability;
import com.selsazo.talents.handler.HandlerResources;
import com.selsazo.talents.network.ServerNetworking;
import com.selsazo.talents.network.packet.server.LedgeGrabSP;
import com.selsazo.talents.network.packet.server.SidestepSP;
import com.selsazo.talents.registry.RegistrySkills;

import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client input for ledge grab and sidestep, and the undershirt icon.
 */
@Mod.EventBusSubscriber(modid = "talents", value = Dist.CLIENT)
public class ClientEvents {
    // 342 is GLFW_KEY_LEFT_ALT.
    public static final KeyMapping SIDESTEP = new KeyMapping("key.talents.sidestep", 342, "key.categories.talents");

    /**
     * Ticks the undershirt icon stays on screen after the server reports a save: three seconds.
     */
    public static final int UNDERSHIRT_DURATION = 60;
    public static int undershirtTicks;

    public static final IGuiOverlay UNDERSHIRT_OVERLAY = (gui, graphics, partialTick, width, height) -> {
        if (undershirtTicks > 0)
            graphics.m_280218_(HandlerResources.UNDERSHIRT_SKILL, width / 2 - 8, height - 64, 0, 0, 16, 16);
    };

    private static boolean wasJumping;

    /**
     * The client half of the packets, kept here so that a dedicated server never loads it.
     */
    public static void syncCapability(CompoundTag tag) {
        AptitudeCapability capability = AptitudeCapability.get(Minecraft.m_91087_().f_91074_);
        if (capability != null)
            capability.deserializeNBT(tag);
    }

    public static void showUndershirt(UUID uuid) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null && player.m_20148_().equals(uuid))
            undershirtTicks = UNDERSHIRT_DURATION;
    }

    /**
     * A new press of jump in mid air asks the server for a ledge grab; a click of the sidestep key
     * while strafing asks for a sidestep to that side.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (undershirtTicks > 0) undershirtTicks--;

        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;
        if (player == null) return;

        boolean jumping = minecraft.f_91066_.f_92089_.m_90857_();
        if (jumping && !wasJumping && !player.m_20096_() && RegistrySkills.LEDGE_GRAB.get().isEnabled(player))
            ServerNetworking.sendToServer(new LedgeGrabSP());
        wasJumping = jumping;

        if (SIDESTEP.m_90859_()) {
            boolean left = minecraft.f_91066_.f_92086_.m_90857_();
            if (left || minecraft.f_91066_.f_92088_.m_90857_())
                ServerNetworking.sendToServer(new SidestepSP(left));
        }
    }
}
