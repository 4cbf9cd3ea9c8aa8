package com.selsazo.talents.network.packet.client;

import com.selsazo.talents.client.ClientEvents;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

/**
 * Tells a client that the undershirt saved its player, so it shows the undershirt icon.
 */
public class UnderShirtOverlay {
    private final UUID uuid;

    public UnderShirtOverlay(UUID uuid) {
        this.uuid = uuid;
    }

    public UnderShirtOverlay(FriendlyByteBuf buf) {
        this.uuid = buf.m_130259_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130077_(uuid);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null && player.m_20148_().equals(uuid))
            ClientEvents.undershirtTicks = ClientEvents.UNDERSHIRT_DURATION;
    }
}
