/*
 * Gives a player one upward boost per stretch of time off the ground. tryJump checks the player
 * and the ledge-grab toggle, sets vertical speed to 0.5 and sets the "VaultUsed" flag in
 * persistent data. tickPlayer clears that flag whenever m_20096_() is true, the same test that
 * makes tryJump refuse, so only landing re-arms the boost.
 */
package com.selsazo.talents.utils;

import com.selsazo.talents.common.capability.AptitudeCapability;
import com.selsazo.talents.registry.RegistrySkills;
import com.selsazo.talents.registry.RegistrySounds;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LedgeGrabHandler {
    public static void tryJump(ServerPlayer player) {

        Level level = player.m_9236_();

        if(player.m_5833_() || player.m_7500_())
            return;

        if(player.m_20096_())
            return;

        // This is set by an earlier boost and cleared only by tickPlayer, so repeated calls during
        // one jump do nothing.
        if (player.getPersistentData().m_128471_("VaultUsed"))
            return;

        if(AptitudeCapability.get(player)==null)
            return;

        AptitudeCapability cap = AptitudeCapability.get(player);

        if(!cap.getToggleSkill(RegistrySkills.LEDGE_GRAB.get()))
            return;

        Vec3 current = player.m_20184_();
        // Horizontal speed is kept and only the vertical part is overwritten, e.g. a fall at -1.2
        // becomes 0.5.
        player.m_20334_(current.f_82479_, 0.5D, current.f_82481_);
        player.f_19864_ = true;
        player.f_19789_ = 0F;
        player.getPersistentData().m_128379_("VaultUsed", true);
        level.m_247517_(player, player.m_20183_(), RegistrySounds.LEDGE_GRAB.get(), SoundSource.PLAYERS);

    }

    public static void tickPlayer(ServerPlayer player)
    {
        if(player.m_20096_())
            player.getPersistentData().m_128379_("VaultUsed", false);
    }
}
