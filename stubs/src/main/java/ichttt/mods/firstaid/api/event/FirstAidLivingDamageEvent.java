// Stand-in for FirstAid: posted after FirstAid spread a hit over the body parts.
package ichttt.mods.firstaid.api.event;

import ichttt.mods.firstaid.api.damagesystem.AbstractPlayerDamageModel;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * FirstAid's event is cancelable, but this stub has no cancel support.
 */
public class FirstAidLivingDamageEvent extends PlayerEvent {
    private final AbstractPlayerDamageModel before;
    private final AbstractPlayerDamageModel after;
    private final DamageSource source;
    private final float undistributed;

    public FirstAidLivingDamageEvent(Player player, AbstractPlayerDamageModel after, AbstractPlayerDamageModel before, DamageSource source, float undistributed) {
        super(player);
        this.after = after;
        this.before = before;
        this.source = source;
        this.undistributed = undistributed;
    }

    public AbstractPlayerDamageModel getBeforeDamage() { return before; }
    public AbstractPlayerDamageModel getAfterDamage() { return after; }
    public DamageSource getSource() { return source; }
    public float getUndistributedDamage() { return undistributed; }
}
