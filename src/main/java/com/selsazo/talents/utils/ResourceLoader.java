/*
 * Copies config values into static fields read elsewhere: the dodge-deny effect, the sidestep
 * cooldown and GreenThumbHandler.chance.
 */
package com.selsazo.talents.utils;

import com.selsazo.talents.handler.HandlerCommonConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

public class ResourceLoader {

    public static MobEffect DodgeDenyEffect;
    public static int dodge_cd;

    public static void load() {
        ResourceLocation DodgeDeny = new ResourceLocation(HandlerCommonConfig.HANDLER.instance().dodgeDenyEffect);
        // An id missing from the effect registry leaves DodgeDenyEffect unchanged, which is null
        // if no earlier load set it.
        if(ForgeRegistries.MOB_EFFECTS.containsKey(DodgeDeny))
            DodgeDenyEffect = ForgeRegistries.MOB_EFFECTS.getValue(DodgeDeny);
        dodge_cd = HandlerCommonConfig.HANDLER.instance().sidestepCooldown;
        GreenThumbHandler.chance = HandlerCommonConfig.HANDLER.instance().greenthumbchance / 100;
    }
}
