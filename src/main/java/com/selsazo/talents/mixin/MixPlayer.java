/*
 * Merges two changes into Player. One is a replacement m_6062_ that scales 300 by the ATHLETICS
 * skill's first value. The other is a pair of HEAD injections that cancel the shield-disable
 * method by chance when the SHIELD_PROFICIENCY passive has levels.
 */
package com.selsazo.talents.mixin;

import com.selsazo.talents.handler.HandlerCommonConfig;
import com.selsazo.talents.registry.RegistryPassives;
import com.selsazo.talents.registry.RegistrySkills;
import com.selsazo.talents.registry.passive.Passive;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class MixPlayer extends LivingEntity {

    @Unique
    private final Player thisPlayer = (Player) (Object) this;

    protected MixPlayer(Level p_20966_) {
        super(EntityType.f_20532_, p_20966_);
    }



    /**
     * Returns 300 when the skill holder is absent or the skill is off; a first value of 1.5
     * returns (int)(300 * 1.5) = 450. MixForgeGui divides by this same method when drawing
     * bubbles.
     */
    public int m_6062_() {
        if(RegistrySkills.ATHLETICS != null) {
            if (RegistrySkills.ATHLETICS.get().isEnabled(thisPlayer))
                return (int) (300.0 * RegistrySkills.ATHLETICS.get().getValue()[0]);
        }
        return 300;
    }

        @Inject(method = "disableShield(Z)V",
                at = @At("HEAD"), cancellable = true, remap = false)
        private void shield_proficiency(boolean bl, CallbackInfo cir) {
            float resistChance = HandlerCommonConfig.HANDLER.instance().shieldproficiency;
            Player player = (Player) (Object) this;
            if (RegistryPassives.SHIELD_PROFICIENCY != null) {
                Passive shield = RegistryPassives.SHIELD_PROFICIENCY.get();
                // The cancel chance is shieldproficiency times level times level ratio. For
                // example, 0.5, 2 and 0.25 give 0.25, so about one disable in four is skipped.
                if (shield.getLevel(player) > 0 && player.m_217043_().m_188501_() < resistChance * (shield.getLevel(player) * shield.getLevelRatio())) {
                    cir.cancel();


                }
            }
        }

    // Same check, bound to the obfuscated method name without remapping
    @Inject(method = "m_36384_(Z)V",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void shield_proficiency_remap(boolean bl, CallbackInfo cir) {
        float resistChance = HandlerCommonConfig.HANDLER.instance().shieldproficiency;
        Player player = (Player) (Object) this;
        if (RegistryPassives.SHIELD_PROFICIENCY != null) {
            Passive shield = RegistryPassives.SHIELD_PROFICIENCY.get();
            if (shield.getLevel(player) > 0 && player.m_217043_().m_188501_() < resistChance * (shield.getLevel(player) * shield.getLevelRatio())) {
                cir.cancel();


            }
        }
    }
}
