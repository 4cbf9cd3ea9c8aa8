// Stand-in for Minecraft: a fishing bobber.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class FishingHook extends Projectile {
    public static final EntityType<FishingHook> TYPE = new EntityType<>("fishing_bobber");

    public FishingHook(Level level) { super(TYPE, level); }
}
