/*
 * Tests integrations and movement on the local player: the First Aid damage hook and its cooldown
 * overlay, ledge grab and sidestep through simulated key presses, and detection of the L2Tabs mod.
 * Each test starts with agility 8 and defense 32 synced to the client, a yaw of 0 and zero motion.
 * Afterwards the saved capability data, the ground state, the dodge cooldown and the undershirt
 * cooldown are restored, so timers from one test do not carry into the next.
 */
package com.selsazo.talents;

import static org.junit.jupiter.api.Assertions.*;

import com.selsazo.talents.common.capability.AptitudeCapability;
import com.selsazo.talents.handler.HandlerCommonConfig;
import com.selsazo.talents.handler.HandlerResources;
import com.selsazo.talents.integration.L2TabsIntegration;
import com.selsazo.talents.network.packet.client.SyncAptitudeCapabilityCP;
import com.selsazo.talents.registry.RegistryCommonEvents;
import com.selsazo.talents.registry.aptitude.Aptitude;
import com.selsazo.talents.utils.ModCompatsList;
import com.selsazo.talents.utils.ResourceLoader;

import ichttt.mods.firstaid.api.damagesystem.AbstractPlayerDamageModel;
import ichttt.mods.firstaid.api.event.FirstAidLivingDamageEvent;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.Host;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CompatAndMovementTest {
    private final Minecraft mc = Minecraft.m_91087_();
    private ServerPlayer p;
    private CompoundTag saved;

    @BeforeEach
    void setUp() throws Exception {
        TestServer.start();
        p = TestServer.player("Local");
        var cap = AptitudeCapability.get(p);
        // Serialized before any change, so restore can return the player to exactly this state.
        saved = cap.serializeNBT();
        cap.setAptitudeLevel(Aptitude.AGILITY, 8);
        cap.setAptitudeLevel(Aptitude.DEFENSE, 32);
        // Sent so the client copy holds the same levels as the server.
        SyncAptitudeCapabilityCP.send(p);
        p.yRot = 0;
        p.deltaMovement = Vec3.f_82478_;
    }

    @AfterEach
    void restore() {
        AptitudeCapability.get(p).deserializeNBT(saved);
        SyncAptitudeCapabilityCP.send(p);
        p.onGround = mc.f_91074_.onGround = true;
        RegistryCommonEvents.DODGE_CD.remove(p);
        p.getPersistentData().m_128405_("talents:UndershirtCD", 0);
    }

    /**
     * The key is held for one tick and released for one tick, so each call is a fresh press
     * followed by a release.
     */
    private static void press(KeyMapping key) {
        key.m_7249_(true);
        Host.tick();
        key.m_7249_(false);
        Host.tick();
    }

    /**
     * Posts a First Aid damage event of 5 in which the body falls from bodyBefore to 0, the head
     * is at 1 and the arms take the given values; it returns the after model, so the handler's
     * changes can be read from it.
     */
    private AbstractPlayerDamageModel hit(float bodyBefore, float rightArm, float leftArm) {
        var before = new AbstractPlayerDamageModel();
        before.BODY.currentHealth = bodyBefore;
        var after = new AbstractPlayerDamageModel();
        after.HEAD.currentHealth = 1;
        after.BODY.currentHealth = 0;
        after.RIGHT_ARM.currentHealth = rightArm;
        after.LEFT_ARM.currentHealth = leftArm;
        MinecraftForge.EVENT_BUS.post(new FirstAidLivingDamageEvent(p, after, before, new DamageSource(null), 5));
        return after;
    }

    @Test
    void firstAidCompat() {
        // Before First Aid is listed as loaded, the hook leaves the after model as it was.
        assertEquals(1, hit(6, 4, 4).HEAD.currentHealth);
        float chance = HandlerCommonConfig.HANDLER.instance().survivalinstinctschance;
        ModList.get().loaded.add("firstaid");
        try {
            // The mod is built again with firstaid listed so its compat hook is set up; the
            // finally block unlists it and reloads the compat list.
            new Talents();
            // A chance of 1 makes the survival roll succeed every time.
            HandlerCommonConfig.HANDLER.instance().survivalinstinctschance = 1;
            var after = hit(6, 4, 4);
            // Expected rescue for body 6 and both arms at 4: head raised to 4, right arm cut to 1,
            // left arm left at 4 and body set to 1.
            assertEquals(List.of(4F, 1F, 4F, 1F), List.of(after.HEAD.currentHealth, after.RIGHT_ARM.currentHealth, after.LEFT_ARM.currentHealth, after.BODY.currentHealth));
            List<?> s = p.m_9236_().sounds;
            assertEquals(SoundEvents.f_11669_, s.get(s.size() - 1));
            Host.tick();
            // One tick after the rescue the undershirt cooldown reads 1199.
            assertEquals(1199, p.getPersistentData().m_128451_("talents:UndershirtCD"));
            var g = new GuiGraphics();
            RegisterGuiOverlaysEvent.OVERLAYS.get("undershirt").render(null, g, 0, 100, 100);
            // While the cooldown runs, the undershirt overlay draws only the undershirt skill
            // texture.
            assertEquals(List.of(HandlerResources.UNDERSHIRT_SKILL), g.drawn);
            // A second hit during the cooldown gets no rescue, so the body stays at 0.
            assertEquals(0, hit(6, 4, 4).BODY.currentHealth);
            p.getPersistentData().m_128405_("talents:UndershirtCD", 0);
            // With the cooldown cleared, a body of 3 and arms at 1 and 4 are expected to end as
            // head 4, body 0, right arm 0 and left arm 2.
            var low = hit(3, 1, 4);
            assertEquals(List.of(4F, 0F, 0F, 2F), List.of(low.HEAD.currentHealth, low.BODY.currentHealth, low.RIGHT_ARM.currentHealth, low.LEFT_ARM.currentHealth));
            // With both arms at 1, head and arms are expected to stay at 1.
            var poor = hit(3, 1, 1);
            assertEquals(List.of(1F, 1F, 1F), List.of(poor.HEAD.currentHealth, poor.RIGHT_ARM.currentHealth, poor.LEFT_ARM.currentHealth));
        } finally {
            // Unlisting firstaid and reloading the compat list lets later tests see First Aid as
            // absent.
            ModList.get().loaded.remove("firstaid");
            ModCompatsList.Load();
            HandlerCommonConfig.HANDLER.instance().survivalinstinctschance = chance;
        }
    }

    @Test
    void ledgeGrab() {
        var jump = mc.f_91066_.f_92089_;
        // Both the server player and the client player are marked airborne.
        p.onGround = mc.f_91074_.onGround = false;
        press(jump);
        // A jump press in the air gives an upward speed of 0.5.
        assertEquals(0.5, p.m_20184_().f_82480_);
        p.deltaMovement = Vec3.f_82478_;
        // A second press before landing leaves the speed at 0; standing on the ground for one tick
        // makes the grab work again.
        press(jump);
        assertEquals(0, p.m_20184_().f_82480_);
        p.onGround = true;
        Host.tick();
        p.onGround = false;
        press(jump);
        assertEquals(0.5, p.m_20184_().f_82480_);
    }

    @Test
    void sidestep() {
        // Found by its translation name among the registered key mappings.
        var key = RegisterKeyMappingsEvent.MAPPINGS.stream().filter(k -> k.name.equals("key.talents.sidestep")).findFirst().get();
        var deny = ResourceLoader.DodgeDenyEffect;
        // A second key is held down through every press and released in finally.
        mc.f_91066_.f_92086_.m_7249_(true);
        try {
            press(key);
            // One press sets the sideways speed to 1.25, and the dodge cooldown reads 19 right
            // after.
            assertEquals(1.25, p.m_20184_().f_82479_);
            assertEquals(19, RegistryCommonEvents.DODGE_CD.get(p));
            // A press while the cooldown runs is expected to leave the speed at 1.25.
            press(key);
            assertEquals(1.25, p.m_20184_().f_82479_);
            RegistryCommonEvents.DODGE_CD.remove(p);
            // With the cooldown cleared, the player carries the effect set as the deny effect, and
            // the speed is expected to stay 1.25.
            ResourceLoader.DodgeDenyEffect = MobEffects.f_19597_;
            p.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 0));
            press(key);
            assertEquals(1.25, p.m_20184_().f_82479_);
        } finally {
            mc.f_91066_.f_92086_.m_7249_(false);
            ResourceLoader.DodgeDenyEffect = deny;
            p.effects.remove(MobEffects.f_19597_);
        }
    }

    @Test
    void l2Tabs() {
        // The check reads the mod list at each call; l2tabs is unlisted before the assert, so a
        // failing check cannot leave it listed.
        assertFalse(L2TabsIntegration.isModLoaded());
        ModList.get().loaded.add("l2tabs");
        boolean on = L2TabsIntegration.isModLoaded();
        ModList.get().loaded.remove("l2tabs");
        assertTrue(on);
    }
}
