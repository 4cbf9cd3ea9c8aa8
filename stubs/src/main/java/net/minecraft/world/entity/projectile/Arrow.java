// Stand-in for Minecraft: an arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Minecraft's Arrow extends AbstractArrow instead.
 */
public class Arrow extends Projectile {
    public static final EntityType<Arrow> TYPE = new EntityType<>("arrow");

    public Arrow(Level level) { super(TYPE, level); }
}
