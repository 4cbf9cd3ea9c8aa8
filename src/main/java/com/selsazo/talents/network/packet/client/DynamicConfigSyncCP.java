/*
 * Copies the server's tag and material lock lists to one client. sendToPlayer reads both lists
 * from the TalentsItemTagsLock instance, and handle stores the received lists on the client's
 * instance, replacing whatever it held.
 */
package com.selsazo.talents.network.packet.client;

import com.selsazo.talents.config.TalentsItemTagsLock;
import com.selsazo.talents.network.ServerNetworking;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * The server's tag and material lock lines.
 */
public class DynamicConfigSyncCP {
    private final List<String> itemtagsList;
    private final List<String> itemMaterialList;

    public DynamicConfigSyncCP(List<String> itemtagsList, List<String> itemMaterialList) {
        this.itemtagsList = itemtagsList;
        this.itemMaterialList = itemMaterialList;
    }

    public DynamicConfigSyncCP(FriendlyByteBuf buf) {
        this.itemtagsList = ServerNetworking.readList(buf);
        this.itemMaterialList = ServerNetworking.readList(buf);
    }

    /**
     * Tags are written before materials, and the decoder reads them in the same order; swapping
     * the order on either side would swap the two lists.
     */
    public void encode(FriendlyByteBuf buf) {
        ServerNetworking.writeList(buf, itemtagsList);
        ServerNetworking.writeList(buf, itemMaterialList);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        // Both lists are replaced rather than merged, so an empty list from the server clears the
        // client's.
        TalentsItemTagsLock.HANDLER.instance().itemtagsList = itemtagsList;
        TalentsItemTagsLock.HANDLER.instance().itemMaterialList = itemMaterialList;
    }

    public static void sendToPlayer(ServerPlayer player) {
        TalentsItemTagsLock config = TalentsItemTagsLock.HANDLER.instance();
        ServerNetworking.sendToPlayer(new DynamicConfigSyncCP(config.itemtagsList, config.itemMaterialList), player);
    }
}
