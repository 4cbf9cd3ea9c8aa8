/*
 * Registers one sound event, ledge_grab, in the "talents" namespace through a Forge deferred
 * register; the entry resolves only after SOUNDS is registered on the mod event bus.
 */
package com.selsazo.talents.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RegistrySounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "talents");

    public static final RegistryObject<SoundEvent> LEDGE_GRAB = SOUNDS.register("ledge_grab", () -> SoundEvent.m_262824_(new ResourceLocation("talents", "ledge_grab")));
}
