/*
 * Intercepts MemoryAccessor.set so that a null value clears the memory instead of being passed on.
 */
package com.selsazo.talents.mixin;

import com.mojang.datafixers.kinds.K1;

import java.util.Optional;

import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.behavior.declarative.MemoryAccessor;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

import org.spongepowered.asm.mixin.Debug;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Debug(export = true)
@Mixin(MemoryAccessor.class)
public class MemoryAccessorMixin<F extends K1, Value> {

    @Shadow @Final private Brain<?> f_256902_;
    @Shadow @Final private MemoryModuleType<Value> f_257027_;

    @Inject(method = "set", at = @At("HEAD"), cancellable = true)
    private void avoidnulloptional(Value value, CallbackInfo ci){
        if (value == null) {
            f_256902_.m_21886_(f_257027_,Optional.empty());
            ci.cancel();
        }
    }

}
