/*
 * Hooks two Forge listeners into First Aid's per-part damage model to soften lethal hits. The
 * damage listener compares the before and after models of one hit. It may move the head or body
 * loss onto the arms, then revive lethal parts that held at least 4 health before the hit, and it
 * resends each changed part to the player. The tick listener counts down the undershirt cooldown
 * in the player's persistent data, which the damage listener sets.
 */
package com.selsazo.talents.integration;

import com.selsazo.talents.handler.HandlerCommonConfig;
import com.selsazo.talents.network.ServerNetworking;
import com.selsazo.talents.network.packet.client.UnderShirtOverlay;
import com.selsazo.talents.registry.RegistrySkills;

import ichttt.mods.firstaid.FirstAid;
import ichttt.mods.firstaid.api.damagesystem.AbstractDamageablePart;
import ichttt.mods.firstaid.api.damagesystem.AbstractPlayerDamageModel;
import ichttt.mods.firstaid.api.event.FirstAidLivingDamageEvent;
import ichttt.mods.firstaid.common.network.MessageUpdatePart;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

public class FirstAidEventsCompat {

    /**
     * HIGH priority runs this before normal-priority listeners of the same event, and it edits the
     * after model in place. Survival instincts runs first, so the undershirt pass below judges
     * parts after any swap to the arms.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onFirstAidLivingDamageHigh(FirstAidLivingDamageEvent event) {
        if (event.getEntity() == null || event.getEntity().m_9236_().m_5776_())
            return;
        // Hits whose undistributed damage is above 1000 are left untouched by both skills.
        if (event.getUndistributedDamage() > 1000) return;
        if(event.getSource().m_269533_(DamageTypeTags.f_276146_)) return;
        AbstractPlayerDamageModel before = event.getBeforeDamage();
        AbstractPlayerDamageModel after = event.getAfterDamage();
        Player entity = event.getEntity();

        // Both the skill and a roll against survivalinstinctschance must pass; otherwise control
        // goes straight to the undershirt check.
        if (RegistrySkills.SURVIVAL_INSTINCTS.get().isEnabled(entity) && entity.m_217043_().m_188501_() <= HandlerCommonConfig.HANDLER.instance().survivalinstinctschance) {
            float deviate = 0;
            boolean head = true;
            // Only one part is undone per hit. The head is checked first, and the body only when
            // the head lost nothing or cannot cause death. Example: head 6 to 2 gives deviate 4
            // with head true, even if the body also lost health.
            if (before.HEAD.canCauseDeath && before.HEAD.currentHealth - after.HEAD.currentHealth > 0){
                deviate = before.HEAD.currentHealth - after.HEAD.currentHealth;
            }
            else if(before.BODY.canCauseDeath && before.BODY.currentHealth - after.BODY.currentHealth > 0) {
                deviate = before.BODY.currentHealth - after.BODY.currentHealth;
                head = false;
            }

            // The swap happens only when both arms together hold at least the amount undone.
            // Otherwise the head or body keeps its loss and no part is resynced.
            if(deviate > 0 && after.LEFT_ARM.currentHealth + after.RIGHT_ARM.currentHealth >= deviate){
                (head ? after.HEAD : after.BODY).heal(deviate,null,false);
                // The right arm is charged first. The left arm is charged only the remainder the
                // right arm's damage call reports.
                float rest = after.RIGHT_ARM.damage(deviate,entity,false);
                if(rest > 0){
                    after.LEFT_ARM.damage(rest,entity,false);
                }

                // Only the parts changed here are resent: the head or body, the right arm, and the
                // left arm only when it was charged a remainder.
                if (entity instanceof ServerPlayer player) {
                    if(head){
                        FirstAid.NETWORKING.send(PacketDistributor.PLAYER.with(() -> player), new MessageUpdatePart(after.HEAD));
                        FirstAid.NETWORKING.send(PacketDistributor.PLAYER.with(() -> player), new MessageUpdatePart(after.RIGHT_ARM));
                        if(rest > 0)
                            FirstAid.NETWORKING.send(PacketDistributor.PLAYER.with(() -> player), new MessageUpdatePart(after.LEFT_ARM));
                    }
                    else{
                        FirstAid.NETWORKING.send(PacketDistributor.PLAYER.with(() -> player), new MessageUpdatePart(after.BODY));
                        FirstAid.NETWORKING.send(PacketDistributor.PLAYER.with(() -> player), new MessageUpdatePart(after.RIGHT_ARM));
                        if(rest > 0)
                            FirstAid.NETWORKING.send(PacketDistributor.PLAYER.with(() -> player), new MessageUpdatePart(after.LEFT_ARM));
                    }
                }
            }
        }

        // Parts are gathered from the after model, so a head or body restored above 0 by the arm
        // swap is no longer counted.
        List<AbstractDamageablePart> parts = new ArrayList<>();
        for (AbstractDamageablePart part : after) {
            if (part.canCauseDeath && part.currentHealth <= 0) {
                parts.add(part);
            }
        }

        // The skill is blocked while UndershirtCD is above 0.
        if (!parts.isEmpty() && RegistrySkills.UNDERSHIRT.get().isEnabled(entity) && entity.getPersistentData().m_128451_("talents:UndershirtCD") <= 0) {
            boolean saved = false;
            for (AbstractDamageablePart part : parts) {
                // A part is saved only if it held at least 4 health before this hit. Example: a
                // body that went from 5 to 0 is healed by 1, and one that went from 3 to 0 is not
                // saved.
                if (before.getFromEnum(part.part).currentHealth >= 4) {
                    part.heal(1, null,false);
                    if (entity instanceof ServerPlayer player) {
                        FirstAid.NETWORKING.send(PacketDistributor.PLAYER.with(() -> player), new MessageUpdatePart(part));
                    }
                    saved = true;
                }
            }
            if (saved) {
                // The cooldown of 60 * 20 = 1200 is set once per hit, however many parts were
                // saved. undershirttick lowers it by one per player tick.
                entity.getPersistentData().m_128405_("talents:UndershirtCD", 60 * 20);
                entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11669_, SoundSource.PLAYERS, 0.8F, 0.8F + (entity.m_9236_().m_213780_().m_188501_() - entity.m_9236_().m_213780_().m_188501_()) * 0.1F);
                if (entity instanceof ServerPlayer player) {
                    ServerNetworking.sendToPlayer(new UnderShirtOverlay(entity.m_20148_()), player);
                }
            }
        }
    }

    /**
     * Only the END phase counts, so each player tick lowers the counter once; at 0 it stays
     * unchanged.
     */
    @SubscribeEvent
    public static void undershirttick(TickEvent.PlayerTickEvent event){
        if (event.phase != TickEvent.Phase.END || event.player == null) return;
        int undertick = event.player.getPersistentData().m_128451_("talents:UndershirtCD");
        if(undertick > 0){
            event.player.getPersistentData().m_128405_("talents:UndershirtCD", undertick - 1);
        }


    }
}
