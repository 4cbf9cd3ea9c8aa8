// Stand-in for Minecraft: the vanilla effects the code gives.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    public static final MobEffect f_19596_ = register("speed");
    public static final MobEffect f_19600_ = register("strength");
    public static final MobEffect f_19597_ = register("slowness");

    private static MobEffect register(String id) { return ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(id), new MobEffect()); }
}
