package com.selsazo.talents.network.packet.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.selsazo.talents.handler.HandlerCommonConfig;
import com.selsazo.talents.network.ServerNetworking;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * The server's whole common config, as Gson JSON. The client reads it into its own instance.
 */
public class CommonConfigSyncCP {
    private final String json;

    public CommonConfigSyncCP(String json) {
        this.json = json;
    }

    public CommonConfigSyncCP(FriendlyByteBuf buf) {
        this.json = buf.m_130277_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(json);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        // The instance creator makes Gson fill the live instance instead of a new one.
        new GsonBuilder()
                .registerTypeAdapter(HandlerCommonConfig.class, (InstanceCreator<HandlerCommonConfig>) type -> HandlerCommonConfig.HANDLER.instance())
                .create()
                .fromJson(json, HandlerCommonConfig.class);
    }

    public static void sendToPlayer(ServerPlayer player) {
        ServerNetworking.sendToPlayer(new CommonConfigSyncCP(new Gson().toJson(HandlerCommonConfig.HANDLER.instance())), player);
    }
}
