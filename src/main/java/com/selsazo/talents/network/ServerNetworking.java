/*
 * Sets up the mod's single Forge network channel, talents:main, gives every packet type its id and
 * direction, and wraps sending to one player or to the server. Both sides must report protocol
 * version "1": the two acceptance checks are plain string equality, so a peer reporting any other
 * version string is not accepted. Sending a type that register has not added fails, so register
 * has to run first. writeList and readList form a pair that the config packets use to move lists
 * of strings.
 */
package com.selsazo.talents.network;

import com.selsazo.talents.network.packet.client.CommonConfigSyncCP;
import com.selsazo.talents.network.packet.client.ConfigSyncCP;
import com.selsazo.talents.network.packet.client.DynamicConfigSyncCP;
import com.selsazo.talents.network.packet.client.SyncAptitudeCapabilityCP;
import com.selsazo.talents.network.packet.client.UnderShirtOverlay;
import com.selsazo.talents.network.packet.server.LedgeGrabSP;
import com.selsazo.talents.network.packet.server.SidestepSP;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ServerNetworking {
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("talents", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        // Ids are handed out in call order from 0, so the five client-bound packets get 0 to 4 and
        // the two server-bound ones get 5 and 6. Both sides must register the same types in the
        // same order, because moving or inserting a line shifts every later id.
        int id = 0;
        // consumerMainThread queues each handler onto the receiving side's main thread, so
        // handlers may touch game state directly.
        CHANNEL.messageBuilder(CommonConfigSyncCP.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(CommonConfigSyncCP::encode).decoder(CommonConfigSyncCP::new).consumerMainThread(CommonConfigSyncCP::handle).add();
        CHANNEL.messageBuilder(ConfigSyncCP.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(ConfigSyncCP::encode).decoder(ConfigSyncCP::new).consumerMainThread(ConfigSyncCP::handle).add();
        CHANNEL.messageBuilder(DynamicConfigSyncCP.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(DynamicConfigSyncCP::encode).decoder(DynamicConfigSyncCP::new).consumerMainThread(DynamicConfigSyncCP::handle).add();
        CHANNEL.messageBuilder(SyncAptitudeCapabilityCP.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncAptitudeCapabilityCP::encode).decoder(SyncAptitudeCapabilityCP::new).consumerMainThread(SyncAptitudeCapabilityCP::handle).add();
        CHANNEL.messageBuilder(UnderShirtOverlay.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(UnderShirtOverlay::encode).decoder(UnderShirtOverlay::new).consumerMainThread(UnderShirtOverlay::handle).add();
        // The ledge grab packet carries nothing: the server reads everything from the sender.
        CHANNEL.messageBuilder(LedgeGrabSP.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder((msg, buf) -> {}).decoder(buf -> new LedgeGrabSP()).consumerMainThread(LedgeGrabSP::handle).add();
        CHANNEL.messageBuilder(SidestepSP.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(SidestepSP::encode).decoder(SidestepSP::new).consumerMainThread(SidestepSP::handle).add();
    }

    public static void sendToPlayer(Object msg, ServerPlayer player) {
        // PacketDistributor.PLAYER targets only this player's connection.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }

    public static void sendToServer(Object msg) {
        CHANNEL.sendToServer(msg);
    }

    /**
     * Writes the size, then each string.
     */
    public static void writeList(FriendlyByteBuf buf, List<String> list) {
        buf.writeInt(list.size());
        for (String entry : list) {
            buf.m_130070_(entry);
        }
    }

    /**
     * Reads what writeList wrote: an int count, then that many strings in order. A count of 0 or
     * below yields an empty list.
     */
    public static List<String> readList(FriendlyByteBuf buf) {
        int size = buf.readInt();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(buf.m_130277_());
        }
        return list;
    }
}
