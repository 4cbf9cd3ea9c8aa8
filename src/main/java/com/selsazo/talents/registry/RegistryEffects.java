package com.selsazo.talents.registry;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class RegistryEffects {

    /**
     * Gives a player an effect only when the condition holds, as in
     * new addEffect(player, skillEnabled, effect).add(duration, amplifier).
     */
    public static class addEffect {
        private final ServerPlayer player;
        private final boolean condition;
        private final MobEffect effect;

        public addEffect(ServerPlayer player, boolean condition, MobEffect effect) {
            this.player = player;
            this.condition = condition;
            this.effect = effect;
        }

        public void add(int duration, int amplifier) {
            if (condition)
                player.m_7292_(new MobEffectInstance(effect, duration, amplifier));
        }
    }
}
