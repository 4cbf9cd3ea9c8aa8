// Stand-in for Forge: posted when a mob picks a new target.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingChangeTargetEvent extends LivingEvent {
    private final LivingEntity originalTarget;
    private LivingEntity newTarget;

    /**
     * Unlike Forge, no target type is taken or held.
     */
    public LivingChangeTargetEvent(LivingEntity entity, LivingEntity target) {
        super(entity);
        originalTarget = newTarget = target;
    }

    public LivingEntity getOriginalTarget() { return originalTarget; }
    public LivingEntity getNewTarget() { return newTarget; }
    public void setNewTarget(LivingEntity target) { newTarget = target; }
}
