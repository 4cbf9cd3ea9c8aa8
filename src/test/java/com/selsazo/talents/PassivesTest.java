/*
 * Each passive is driven through the Forge event bus or Host.tick() on players from TestServer.
 * The tests then check the attribute modifiers, event fields, entities or blocks it leaves behind.
 * Passive levels are written straight into AptitudeCapability and take effect on the next tick,
 * which full() and check() run. Tests edit the live HandlerCommonConfig instance and the server's
 * loot tables in place. restore() therefore reloads the config, resources and compat flags after
 * every test, so one test's edits never reach the next.
 */
package com.selsazo.talents;

import static com.selsazo.talents.registry.RegistryPassives.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jinqinxixi.trinketsandbaubles.capability.mana.ManaData;
import com.kettle.pml.events.DamageHandler;
import com.selsazo.talents.common.capability.AptitudeCapability;
import com.selsazo.talents.handler.HandlerCommonConfig;
import com.selsazo.talents.mixin.AbstractFurnaceBlockEntityMixin;
import com.selsazo.talents.registry.RegistryAttributes;
import com.selsazo.talents.registry.passive.Passive;
import com.selsazo.talents.utils.*;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.storage.loot.*;
import net.minecraftforge.Host;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class PassivesTest {
    /**
     * fishingProficiency replaces both of these tables and restore() removes them again, so later
     * tests never see the stick-only tables.
     */
    static final List<ResourceLocation> FISHING = List.of(BuiltInLootTables.f_78721_, BuiltInLootTables.f_78722_);
    static final EntityType<Hunter> HUNTER = new EntityType<>("talents_test_x");
    /**
     * Hunter implements Enemy, so the events can carry a hostile entity as the attacker, the
     * target or the damage source.
     */
    static class Hunter extends LivingEntity implements Enemy { Hunter(Level l) { super(HUNTER, l); } }

    static HandlerCommonConfig cfg() { return HandlerCommonConfig.HANDLER.instance(); }
    static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }
    static Block block(String id) { return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)); }
    /**
     * Posts the event and returns it, so a test can read the fields the handlers changed.
     */
    static <E extends Event> E post(E e) { MinecraftForge.EVENT_BUS.post(e); return e; }

    // last levels, applied by a tick
    @SafeVarargs
    static ServerPlayer full(String name, RegistryObject<Passive>... passives) throws Exception {
        // Each passive is set to its top level, levels.length, and one tick then applies them.
        // With no passives, full() only logs the player in if needed and ticks. The same name
        // gives back the same online player.
        var p = TestServer.player(name);
        for (var ps : passives) AptitudeCapability.get(p).setPassiveLevel(ps.get(), ps.get().levels.length);
        Host.tick();
        return p;
    }

    @AfterEach
    void restore() {
        // Reloading from disk undoes the direct field writes that tests make through cfg().
        // ResourceLoader and ModCompatsList are reloaded too, because some tests rebuild them or
        // flip their flags.
        HandlerCommonConfig.HANDLER.load();
        ResourceLoader.load();
        ModCompatsList.Load();
        // Only the two FISHING entries are removed here. Any other table a test puts in stays.
        TestServer.server.m_278653_().tables.keySet().removeAll(FISHING);
    }

    /**
     * Every attribute check uses the one player Pas14, so each new level has to replace the
     * modifier left by the previous level rather than add to it.
     */
    static void check(RegistryObject<Passive> ps, Attribute a, float v) throws Exception {
        var p = TestServer.player("Pas14");
        int n = ps.get().levels.length;
        // Levels go from top to 1 to 0. For example, with n = 4 and v = 2 the ADDITION modifiers
        // must sum to 2, then 0.5, then 0. There must be exactly one modifier at each level above
        // 0, and none at 0.
        for (int level : new int[] {n, 1, 0}) {
            AptitudeCapability.get(p).setPassiveLevel(ps.get(), level);
            Host.tick();
            var mods = p.m_21051_(a).m_22104_(AttributeModifier.Operation.ADDITION);
            assertEquals(level == 0 ? 0 : 1, mods.size());
            // v * level / n is worked out in float and compared with the double sum using a
            // tolerance of 1e-5.
            assertEquals(v * level / n, mods.stream().mapToDouble(AttributeModifier::m_22218_).sum(), 1e-5);
        }
    }

    @Test
    void attributePassives() throws Exception {
        // Each passive is checked against its own config value, so the expected amounts follow
        // whatever the loaded config holds.
        var c = cfg();
        check(ATTACK_DAMAGE, Attributes.f_22281_, c.attackDamageValue);
        check(MOVEMENT_SPEED, Attributes.f_22279_, c.movementSpeedValue);
        check(LUCK, Attributes.f_22286_, c.luckValue);
        check(BLOCK_REACH, ForgeMod.BLOCK_REACH.get(), c.blockReachValue);
        check(BREAK_SPEED, RegistryAttributes.BREAK_SPEED.get(), c.breakSpeedValue);
        check(CRITICAL_CHANCE, RegistryAttributes.CRITICAL_CHANCE.get(), c.criticalChanceValue);
        check(DAMAGE_REDUCTION, RegistryAttributes.DAMAGE_REDUCTION.get(), c.damagereduction);
        check(STEALTH, RegistryAttributes.STEALTH.get(), c.stealthvalue);
        check(PROJECTILE_SPEED, RegistryAttributes.PROJECTILE_SPEED.get(), c.projectileSpeedValue);
        check(MANA_REGEN, RegistryAttributes.MANA_REGEN.get(), c.manaRegenvalue);
        check(WOOD_CHOPPING, RegistryAttributes.WOOD_SPEED.get(), c.woodChoppingValue);
    }

    static float speed(ServerPlayer p, String tool, String block) {
        // Puts the tool in the main hand and posts BreakSpeed with an original speed of 8 on the
        // block's default state. The new speed shows what the handlers did.
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item(tool)));
        return post(new PlayerEvent.BreakSpeed(p, block(block).m_49966_(), 8, BlockPos.f_121853_)).getNewSpeed();
    }

    @Test
    void breakAndWoodSpeed() throws Exception {
        var p = full("Pas15");
        // With no passives set, both pairs keep the original 8.
        assertEquals(List.of(8F, 8F), List.of(speed(p, "iron_pickaxe", "stone"), speed(p, "iron_axe", "oak_log")));
        // This returns the same player as p, because TestServer.player reuses an online player by
        // name, and it raises both passives on that player.
        full("Pas15", BREAK_SPEED, WOOD_CHOPPING);
        // The speed is multiplied by 1 + value. For example, a value of 0.25 gives 8 * 1.25 = 10.
        assertEquals(8 * (1 + cfg().breakSpeedValue), speed(p, "iron_pickaxe", "stone"), 1e-4);
        assertEquals(8 * (1 + cfg().woodChoppingValue), speed(p, "iron_axe", "oak_log"), 1e-4);
        // A pickaxe on a log gets no bonus, so each speed passive applies only to its own tool and
        // block pairing.
        assertEquals(8, speed(p, "iron_pickaxe", "oak_log"));
    }

    @Test
    void criticalChanceAndBerserker() throws Exception {
        // A value of 1 makes the critical chance attribute exactly 1 at the top level, so the
        // outcome does not depend on a random roll.
        cfg().criticalChanceValue = 1;
        var p = full("Pas16", CRITICAL_CHANCE);
        var e = post(new CriticalHitEvent(p, new Hunter(p.m_9236_()), 1.5f, false));
        // A crit the event did not start with comes back forced to ALLOW, and its modifier rises
        // from 1.5 to 2.5.
        assertEquals(2.5f, e.getDamageModifier(), 1e-5);
        assertEquals(Event.Result.ALLOW, e.getResult());
        // The attack aptitude is raised to 32 and p.m_21153_(5) is applied. A crit that was
        // already vanilla, at 1.5, then comes back as 3.75.
        TestServer.run("talents setlevel Pas16 attack 32");
        p.m_21153_(5);
        assertEquals(3.75f, post(new CriticalHitEvent(p, new Hunter(p.m_9236_()), 1.5f, true)).getDamageModifier(), 1e-5);
        // A result already set to DENY must stay DENY after the handlers run, even with the chance
        // at 1.
        var denied = new CriticalHitEvent(p, new Hunter(p.m_9236_()), 1.5f, false);
        denied.setResult(Event.Result.DENY);
        p.m_21153_(20);
        assertEquals(Event.Result.DENY, post(denied).getResult());
    }

    @Test
    void damageReduction() throws Exception {
        var p = full("Pas17", DAMAGE_REDUCTION);
        // The first source carries a Hunter and the second carries null. DamageHandler keys its
        // entries by the source object. Only the Hunter hit gets the negative percent bonus, and
        // the null source stays at 0.
        DamageSource hit = new DamageSource(new Hunter(p.m_9236_())), fall = new DamageSource(null);
        for (var s : List.of(hit, fall)) post(new LivingHurtEvent(p, s, 5));
        assertEquals(-cfg().damagereduction, DamageHandler.getDamageControl(hit).basePercentBonus, 1e-5);
        assertEquals(0, DamageHandler.getDamageControl(fall).basePercentBonus);
        // After the value is raised to 3 and a tick runs, a new hit gets a bonus of -1, so the
        // reduction never goes past the full damage.
        cfg().damagereduction = 3;
        Host.tick();
        var hard = new DamageSource(new Hunter(p.m_9236_()));
        post(new LivingHurtEvent(p, hard, 5));
        assertEquals(-1, DamageHandler.getDamageControl(hard).basePercentBonus, 1e-5);
    }

    @Test
    void stealth() throws Exception {
        var p = full("Pas18", STEALTH);
        Hunter h = new Hunter(p.m_9236_());
        // At x = 10 a standing player is still targeted. Crouching clears the target there but not
        // at x = 7, so stealth hides a crouching player only beyond some distance.
        h.m_6034_(10, 0, 0);
        assertSame(p, post(new LivingChangeTargetEvent(h, p)).getNewTarget());
        p.crouching = true;
        assertNull(post(new LivingChangeTargetEvent(h, p)).getNewTarget());
        h.m_6034_(7, 0, 0);
        assertSame(p, post(new LivingChangeTargetEvent(h, p)).getNewTarget());
    }

    @Test
    void projectileSpeed() throws Exception {
        var p = full("Pas19", PROJECTILE_SPEED);
        var a = new Arrow(p.m_9236_());
        // The owner is set before the arrow goes through m_7967_, so the handler can see who shot
        // it at that point.
        a.m_5602_(p);
        a.m_20334_(2, 0, 0);
        p.m_9236_().m_7967_(a);
        // An x velocity of 2 becomes 2 * (1 + value). For example, a value of 0.5 gives 3.
        assertEquals(2 * (1 + cfg().projectileSpeedValue), a.m_20184_().f_82479_, 1e-5);
    }

    @Test
    void manaRegen() throws Exception {
        var p = full("Pas20", MANA_REGEN);
        // The flag is turned off first: ten ticks then add no mana. With the flag on, the mana
        // after ten more ticks must equal exactly one manaRegenvalue.
        for (boolean on : new boolean[] {false, true}) {
            ModCompatsList.isTrinketsandBaublesOn = on;
            for (int i = 0; i < 10; i++) Host.tick();
            assertEquals(on ? cfg().manaRegenvalue : 0, ManaData.getMana(p), 1e-5);
        }
    }

    @Test
    void greenThumb() throws Exception {
        // The chance is set to 100 before ResourceLoader.load() runs, so anything that reload
        // builds from the config sees the new value.
        cfg().greenthumbchance = 100;
        ResourceLoader.load();
        var p = full("Pas25", GREEN_THUMB);
        // The wheat starts at its default state, three blocks from the player at an untouched
        // spot. One tick must raise its age from 0 to 1.
        p.m_6034_(500, 64, 500);
        var pos = new BlockPos(503, 64, 500);
        p.m_9236_().m_46597_(pos, block("wheat").m_49966_());
        Host.tick();
        assertEquals(1, p.m_9236_().m_8055_(pos).age);
    }

    @Test
    void fishingProficiency() throws Exception {
        // Both fishing tables give a single stick, so a bonus catch can be recognised by its
        // contents.
        for (var id : FISHING)
            TestServer.server.m_278653_().tables.put(id, new LootTable(List.of(new ItemStack(item("stick")))));
        var p = full("Pas30", FISHING_PROFICIENCY);
        FishingHook hook = new FishingHook(p.m_9236_());
        hook.m_5602_(p);
        var all = p.m_9236_().entities;
        int before = all.size();
        // A chance of 0 must add nothing and a chance of 1 exactly one item entity. After both
        // posts, the list has grown by one, and the new entity is the stick.
        for (float chance : new float[] {0, 1}) {
            cfg().fishingproficiencyvalue = chance;
            post(new ItemFishedEvent(List.of(), hook));
        }
        assertEquals(before + 1, all.size());
        assertEquals("1 minecraft:stick", ((ItemEntity) all.get(before)).m_32055_().toString());
    }

    @Test
    void mineralEfficiency() throws Exception {
        cfg().mineralefficiencyvalue = 1;
        var p = full("Pas31", MINERAL_EFFICIENCY);
        // With the value at 1, the first two slots afterwards hold only 3 iron ingots and nothing
        // else. Smelting coal adds nothing.
        post(new PlayerEvent.ItemSmeltedEvent(p, new ItemStack(item("iron_ingot"), 3)));
        post(new PlayerEvent.ItemSmeltedEvent(p, new ItemStack(item("coal"), 3)));
        assertEquals("[3 minecraft:iron_ingot, 0 minecraft:air]", p.m_150109_().f_35974_.subList(0, 2).toString());
    }

    @Test
    void furnaceRecordsPlayer() throws Exception {
        var p = TestServer.player("Pas44");
        var pos = new BlockPos(700, 64, 700);
        p.m_9236_().m_46597_(pos, block("furnace").m_49966_());
        // After the right click, the furnace block entity's persistent data must hold p.m_20148_()
        // under LastInteractingPlayer.
        post(new PlayerInteractEvent.RightClickBlock(p, InteractionHand.MAIN_HAND, pos));
        assertEquals(p.m_20148_(), p.m_9236_().m_7702_(pos).getPersistentData().m_128342_("LastInteractingPlayer"));
        var furnace = (AbstractFurnaceBlockEntity) p.m_9236_().m_7702_(pos);
        // The mixin hook is fetched by reflection and made accessible. It is then invoked with a
        // null receiver, which only works because the method is static.
        var cookTime = AbstractFurnaceBlockEntityMixin.class.getDeclaredMethod("onGetTotalCookTime", Level.class, AbstractFurnaceBlockEntity.class, CallbackInfoReturnable.class);
        cookTime.setAccessible(true);
        // Each passive is set to level 1 alone and reset to 0 afterwards, so only one of them can
        // affect the time.
        for (var passive : List.of(COOKING_SPEED, SMELTING_SPEED)) {
            AptitudeCapability.get(p).setPassiveLevel(passive.get(), 1);
            // Bread is the input for cooking and raw iron the input for smelting. In both cases
            // the incoming total of 200 must come out as 180.
            furnace.items[0] = new ItemStack(item(passive == COOKING_SPEED ? "bread" : "raw_iron"));
            var time = new CallbackInfoReturnable<>("getTotalCookTime", true, 200);
            cookTime.invoke(null, p.m_9236_(), furnace, time);
            assertEquals(180, time.getReturnValue());
            AptitudeCapability.get(p).setPassiveLevel(passive.get(), 0);
        }
    }
}
