package com.selsazo.talents.network.packet.server;

import com.selsazo.talents.utils.LedgeGrabHandler;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent when the jump key is pressed again in mid air.
 */
public class LedgeGrabSP {

    public void handle(Supplier<NetworkEvent.Context> context) {
        ServerPlayer sender = context.get().getSender();
        if (sender != null)
            LedgeGrabHandler.tryJump(sender);
    }
}
