/*
 * Caches, once per Load call, whether each of six optional mods is present, so other code can test
 * a boolean instead of querying ModList. The flags stay false until Load runs. isBlight reads a
 * capability from one of those mods and returns false when the entity doesn't carry it.
 */
package com.selsazo.talents.utils;

import com.kettle.simpledifficultyreforged.network.BlightCapability;
import com.kettle.simpledifficultyreforged.network.IBlightCapability;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.ModList;

public class ModCompatsList {
    public static boolean isFirstAidOn;
    public static boolean isTrinketsandBaublesOn;
    public static boolean isEVOn;
    public static boolean isSDon;
    public static boolean isChampionsOn;
    public static boolean isInfernalOn;

    public static void Load()
    {
        isFirstAidOn = ModList.get().isLoaded("firstaid");
        isTrinketsandBaublesOn = ModList.get().isLoaded("trinketsandbaubles");
        isEVOn = ModList.get().isLoaded("enhancedvisuals");
        isSDon = ModList.get().isLoaded("simple_difficulty");
        isChampionsOn = ModList.get().isLoaded("champions");
        isInfernalOn = ModList.get().isLoaded("infernalmobs");
    }

    public static boolean isBlight(LivingEntity entity){
        return entity.getCapability(BlightCapability.INSTANCE).map(IBlightCapability::isBlight).orElse(false);
    }


}
