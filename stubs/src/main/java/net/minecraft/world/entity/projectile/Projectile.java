// Stand-in for Minecraft: a projectile and its owner.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Projectile extends Entity {
    private Entity owner;

    public Projectile(EntityType<?> type, Level level) { super(type, level); }

    public Entity m_19749_() { return owner; }
    /**
     * Keeps the entity, not Minecraft's owner UUID.
     */
    public void m_5602_(Entity entity) { owner = entity; }
}
