// Stand-in for Simple Difficulty: the blight capability.
package com.kettle.simpledifficultyreforged.network;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class BlightCapability {
    public static final Capability<IBlightCapability> INSTANCE = CapabilityManager.get(new CapabilityToken<>() {});
}
