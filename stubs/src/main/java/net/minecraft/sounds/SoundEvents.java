// Stand-in for Minecraft: the vanilla sounds the code plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11669_ = register("item.totem.use");
    public static final SoundEvent f_11912_ = register("entity.player.burp");

    private static SoundEvent register(String id) {
        return ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation(id), SoundEvent.m_262824_(new ResourceLocation(id)));
    }
}
