// Stand-in for FirstAid: tells the client one part's health; the client's copy is kept per part.
package ichttt.mods.firstaid.common.network;

import ichttt.mods.firstaid.api.damagesystem.AbstractDamageablePart;
import ichttt.mods.firstaid.api.enums.EnumPlayerPart;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;

public class MessageUpdatePart {
    /**
     * This map exists only in the stub, because FirstAid applies updates to the client player's
     * damage model.
     */
    public static final Map<EnumPlayerPart, Float> CLIENT_HEALTH = new EnumMap<>(EnumPlayerPart.class);
    public final EnumPlayerPart part;
    public final float health;

    public MessageUpdatePart(AbstractDamageablePart part) { this(part.part, part.currentHealth); }

    MessageUpdatePart(EnumPlayerPart part, float health) {
        this.part = part;
        this.health = health;
    }

    public static void encode(MessageUpdatePart message, FriendlyByteBuf buf) { buf.writeInt(message.part.ordinal()).writeFloat(message.health); }

    public static MessageUpdatePart decode(FriendlyByteBuf buf) { return new MessageUpdatePart(EnumPlayerPart.values()[buf.readInt()], buf.readFloat()); }
}
