/*
 * Carries a player's aptitude data as NBT. send serializes that player's AptitudeCapability into a
 * CompoundTag, and the client's handler passes the tag to ClientEvents.syncCapability.
 */
package com.selsazo.talents.network.packet.client;

import com.selsazo.talents.client.ClientEvents;
import com.selsazo.talents.common.capability.AptitudeCapability;
import com.selsazo.talents.network.ServerNetworking;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * A player's aptitude data, loaded into the capability of that player's client copy.
 */
public class SyncAptitudeCapabilityCP {
    private final CompoundTag tag;

    public SyncAptitudeCapabilityCP(CompoundTag tag) {
        this.tag = tag;
    }

    public SyncAptitudeCapabilityCP(FriendlyByteBuf buf) {
        this.tag = buf.m_130260_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130079_(tag);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        ClientEvents.syncCapability(tag);
    }

    public static void send(ServerPlayer player) {
        // The packet goes only to the player whose capability was serialized, so each client
        // receives just its own aptitude data.
        ServerNetworking.sendToPlayer(new SyncAptitudeCapabilityCP(AptitudeCapability.get(player).serializeNBT()), player);
    }
}
