// Stand-in for PML: one DamageControl per damage source.
package com.kettle.pml.events;

import com.kettle.pml.core.DamageControl;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.damagesource.DamageSource;

public class DamageHandler {
    private static final Map<DamageSource, DamageControl> CONTROLS = new WeakHashMap<>();

    public static DamageControl getDamageControl(DamageSource source) { return CONTROLS.computeIfAbsent(source, s -> new DamageControl()); }
}
