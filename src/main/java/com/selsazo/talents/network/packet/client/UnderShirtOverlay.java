package com.selsazo.talents.network.packet.client;

import com.selsazo.talents.client.ClientEvents;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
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
        ClientEvents.showUndershirt(uuid);
    }
}
