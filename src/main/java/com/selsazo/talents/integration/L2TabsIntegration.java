/*
 * Reports whether a mod with id l2tabs is loaded, using Forge's ModList.
 */
package com.selsazo.talents.integration;

import net.minecraftforge.fml.ModList;

public class L2TabsIntegration {
    public static boolean isModLoaded() {
        return ModList.get().isLoaded("l2tabs");
    }

}
