/*
 * Provider that exposes one AptitudeCapability under the APTITUDE key and forwards NBT saving and
 * loading to it. A single LazyOptional is built in the constructor and returned for every query,
 * so all callers share the same instance.
 */
package com.selsazo.talents.common.capability;

import com.selsazo.talents.registry.RegistryCapabilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Attaches one AptitudeCapability to a player and saves it with the player.
 */
public class LazyAptitudeCapability implements ICapabilitySerializable<CompoundTag> {
    private final AptitudeCapability capability;
    private final LazyOptional<AptitudeCapability> optional;

    public LazyAptitudeCapability(AptitudeCapability capability) {
        this.capability = capability;
        this.optional = LazyOptional.of(() -> capability);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Any other capability key gets empty; the side argument is ignored.
        return cap == RegistryCapabilities.APTITUDE ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        return capability.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        capability.deserializeNBT(tag);
    }
}
