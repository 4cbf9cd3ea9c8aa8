// Stand-in for FirstAid: one body part's health.
package ichttt.mods.firstaid.api.damagesystem;

import ichttt.mods.firstaid.api.enums.EnumPlayerPart;

import net.minecraft.world.entity.player.Player;

public class AbstractDamageablePart {
    public final EnumPlayerPart part;
    public final int maxHealth;
    public final boolean canCauseDeath;
    public float currentHealth;

    public AbstractDamageablePart(EnumPlayerPart part, int maxHealth, boolean canCauseDeath) {
        this.part = part;
        this.maxHealth = maxHealth;
        this.canCauseDeath = canCauseDeath;
        currentHealth = maxHealth;
    }

    public void heal(float amount, Player player, boolean applyDebuff) { currentHealth = Math.min(maxHealth, currentHealth + amount); }

    /** Takes what health it has, down to 0, and gives back the part of the damage it could not take. */
    public float damage(float amount, Player player, boolean applyDebuff) {
        float taken = Math.min(amount, currentHealth);
        currentHealth -= taken;
        return amount - taken;
    }
}
