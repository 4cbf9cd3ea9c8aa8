/*
 * Sends the server's lock item list to one client. sendToPlayer turns each LockItem into its
 * string form, the list crosses the wire through the shared string list codec, and handle parses
 * each string back with LockItem.getLockItemFromString. The round trip only works while toString
 * and that parser agree on the format.
 */
package com.selsazo.talents.network.packet.client;

import com.selsazo.talents.config.models.LockItem;
import com.selsazo.talents.handler.HandlerLockItemsConfig;
import com.selsazo.talents.network.ServerNetworking;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * The server's lock item list, generated tag and material locks included, one LockItem string
 * per entry. The client replaces its list with it.
 */
public class ConfigSyncCP {
    private final List<String> locks;

    public ConfigSyncCP(List<String> locks) {
        this.locks = locks;
    }

    public ConfigSyncCP(FriendlyByteBuf buf) {
        this.locks = ServerNetworking.readList(buf);
    }

    public void encode(FriendlyByteBuf buf) {
        ServerNetworking.writeList(buf, locks);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        List<LockItem> lockItems = new ArrayList<>();
        for (String lock : locks) {
            lockItems.add(LockItem.getLockItemFromString(lock, null));
        }
        // The parsed list replaces the client's list outright and keeps the server's order, so an
        // empty packet leaves the client with no locks.
        HandlerLockItemsConfig.HANDLER.instance().lockItemList = lockItems;
    }

    public static void sendToPlayer(ServerPlayer player) {
        List<String> locks = new ArrayList<>();
        for (LockItem lockItem : HandlerLockItemsConfig.HANDLER.instance().lockItemList) {
            locks.add(lockItem.toString());
        }
        ServerNetworking.sendToPlayer(new ConfigSyncCP(locks), player);
    }
}
