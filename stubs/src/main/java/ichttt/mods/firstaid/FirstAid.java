// Stand-in for FirstAid: the mod's network channel.
package ichttt.mods.firstaid;

import ichttt.mods.firstaid.common.network.MessageUpdatePart;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class FirstAid {
    public static final SimpleChannel NETWORKING = NetworkRegistry.newSimpleChannel(new ResourceLocation("firstaid", "channel"), () -> "1", v -> true, v -> true);

    static {
        // Only one message is registered, and its handler fills a map instead of a damage model.
        NETWORKING.messageBuilder(MessageUpdatePart.class, 0, NetworkDirection.PLAY_TO_CLIENT).encoder(MessageUpdatePart::encode).decoder(MessageUpdatePart::decode)
                .consumerMainThread((message, context) -> MessageUpdatePart.CLIENT_HEALTH.put(message.part, message.health)).add();
    }
}
