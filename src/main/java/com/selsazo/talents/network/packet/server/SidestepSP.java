package com.selsazo.talents.network.packet.server;

import com.selsazo.talents.registry.RegistryCommonEvents;
import com.selsazo.talents.registry.RegistrySkills;
import com.selsazo.talents.utils.ResourceLoader;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent when the sidestep key is pressed while strafing; left is the strafe side.
 */
public class SidestepSP {
    private final boolean left;

    public SidestepSP(boolean left) {
        this.left = left;
    }

    public SidestepSP(FriendlyByteBuf buf) {
        this.left = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(left);
    }

    /**
     * Pushes the player sideways by sidestepPower, at right angles to where it looks, then starts
     * the dodge cooldown. Nothing happens with the skill off, during the cooldown, or under the
     * effect that denies dodging.
     */
    public void handle(Supplier<NetworkEvent.Context> context) {
        ServerPlayer player = context.get().getSender();
        if (player == null || !RegistrySkills.SIDESTEP.get().isEnabled(player) || RegistryCommonEvents.DODGE_CD.containsKey(player))
            return;
        if (ResourceLoader.DodgeDenyEffect != null && player.m_21023_(ResourceLoader.DodgeDenyEffect))
            return;

        // At yaw 0 the player faces +Z and its left is +X.
        float yaw = player.m_146908_() * ((float) Math.PI / 180F);
        double power = RegistrySkills.SIDESTEP.get().getValue()[0] * (left ? 1 : -1);
        Vec3 motion = player.m_20184_();
        player.m_20334_(motion.f_82479_ + Mth.m_14089_(yaw) * power, motion.f_82480_, motion.f_82481_ + Mth.m_14031_(yaw) * power);
        player.f_19864_ = true;
        RegistryCommonEvents.DODGE_CD.put(player, ResourceLoader.dodge_cd);
    }
}
