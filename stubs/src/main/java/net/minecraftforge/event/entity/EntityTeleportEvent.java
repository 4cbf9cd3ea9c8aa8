// Stand-in for Forge: posted before an entity teleports.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.server.level.ServerPlayer;

public class EntityTeleportEvent extends EntityEvent {
    public EntityTeleportEvent(Entity entity) { super(entity); }

    public static class EnderEntity extends EntityTeleportEvent {
        public EnderEntity(LivingEntity entity) { super(entity); }

        public LivingEntity getEntityLiving() { return (LivingEntity) getEntity(); }
    }

    public static class EnderPearl extends EntityTeleportEvent {
        private float attackDamage;

        /**
         * Unlike Forge, no target position, pearl entity or hit result is taken or held, only the
         * damage.
         */
        public EnderPearl(ServerPlayer player, float attackDamage) {
            super(player);
            this.attackDamage = attackDamage;
        }

        public float getAttackDamage() { return attackDamage; }
        public void setAttackDamage(float value) { attackDamage = value; }
    }
}
