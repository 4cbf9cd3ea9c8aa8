/*
 * Exposes the Forge capability handle for AptitudeCapability; CapabilityManager.get resolves it
 * from the type captured by the anonymous CapabilityToken subclass.
 */
package com.selsazo.talents.registry;

import com.selsazo.talents.common.capability.AptitudeCapability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class RegistryCapabilities {
    public static final Capability<AptitudeCapability> APTITUDE = CapabilityManager.get(new CapabilityToken<>(){});
}
