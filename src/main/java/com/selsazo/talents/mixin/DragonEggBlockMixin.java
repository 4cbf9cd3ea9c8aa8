/*
 * Blocks use and attack on the dragon egg block for players with TELEPORT_DISRUPTION enabled, by
 * cancelling each vanilla method at its start. Players without a capability or without the skill
 * get vanilla behaviour.
 */
package com.selsazo.talents.mixin;

import com.selsazo.talents.common.capability.AptitudeCapability;
import com.selsazo.talents.registry.RegistrySkills;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DragonEggBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Debug;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Debug(export = true)
@Mixin(DragonEggBlock.class)
public class DragonEggBlockMixin {

    @Inject(method = "use",
    at = @At("HEAD"),
    cancellable = true
    )
    private void preventUse(BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand hand, BlockHitResult hit, CallbackInfoReturnable<InteractionResult> cir){
        AptitudeCapability playerData = AptitudeCapability.get(player);
        if(playerData != null){
            if(RegistrySkills.TELEPORT_DISRUPTION.get().isEnabled(player)){
                cir.setReturnValue(InteractionResult.m_19078_(level.f_46443_));
            }
        }
    }

    @Inject(method = "attack",
            at = @At("HEAD"),
            cancellable = true
    )
    private void preventAttack(BlockState blockState, Level level, BlockPos blockPos, Player player, CallbackInfo ci){
        AptitudeCapability playerData = AptitudeCapability.get(player);
        if(playerData != null){
            if(RegistrySkills.TELEPORT_DISRUPTION.get().isEnabled(player)) {
                ci.cancel();
            }
        }
    }

}
