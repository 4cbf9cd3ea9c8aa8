/*
 * Makes canEntityWalkOnPowderSnow return true for a Player with SNOW_WALKER enabled, by setting
 * the result at HEAD so the vanilla check is skipped. Other entities, and players without the
 * skill or when the skill is not registered, get the vanilla result.
 */
package com.selsazo.talents.mixin;

import com.selsazo.talents.registry.RegistrySkills;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.PowderSnowBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PowderSnowBlock.class)
public abstract class MixPowderSnowBlock {



    @Inject(method = "canEntityWalkOnPowderSnow", at = @At("HEAD"), cancellable = true)
    private static void snowWalker(Entity entity, CallbackInfoReturnable<Boolean> info){

        if(entity instanceof Player player) {
            if(RegistrySkills.SNOW_WALKER != null) {
                if (RegistrySkills.SNOW_WALKER.get().isEnabled(player))
                    info.setReturnValue(true);
            }
        }
    }
}
