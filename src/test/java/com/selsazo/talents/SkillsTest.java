/*
 * Each aptitude skill is checked on two fresh players, one just below the level the skill needs
 * and one at that level, by posting Forge events or ticking. The two outcomes are then compared.
 * Item results are read by taking the entities added to the overworld during an action and turning
 * them into strings like "[1 emerald]". Tests edit the live config, compat flags and handler
 * caches in place. restore() reloads HandlerCommonConfig, HungryFarmerHandler and ModCompatsList
 * after each test, but a test that changes loot tables cleans them up itself.
 */
package com.selsazo.talents;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import atomicstryker.infernalmobs.common.SidedCache;
import com.kettle.simpledifficultyreforged.network.*;
import com.selsazo.talents.handler.HandlerCommonConfig;
import com.selsazo.talents.registry.skills.TransmutationSkill;
import com.selsazo.talents.utils.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.Host;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import top.theillusivec4.champions.common.util.ChampionHelper;

class SkillsTest {
    static final EntityType<Mob> MOB = new EntityType<>("talents_test_mob");
    /**
     * Counter for player names and block x positions. It only grows, so every run of a check gets
     * a player and a spot never used before.
     */
    static int n;

    /**
     * Hostile test mob in the overworld. When blight is set, it answers the blight capability with
     * an instance whose isBlight() returns true.
     */
    static class Mob extends LivingEntity implements Enemy {
        boolean blight;
        Mob() { super(MOB, TestServer.server.overworld); }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> c, Direction d) {
            // orEmpty returns the blight instance only for BlightCapability.INSTANCE. Any other
            // capability on a blight mob comes back empty, and a mob without blight falls back to
            // LivingEntity.
            return blight ? BlightCapability.INSTANCE.orEmpty(c, LazyOptional.of(() -> (IBlightCapability) () -> true)) : super.getCapability(c, d);
        }
    }

    /**
     * These functional interfaces let test lambdas throw checked exceptions.
     */
    interface Check { void run(ServerPlayer p, boolean on) throws Exception; }
    interface Action { void run() throws Exception; }

    /**
     * The first player is set to level - 1 and gets on = false; the second is set to level and
     * gets on = true. For example, both("mining", 16, ...) runs the check at 15 and then at 16.
     * Checked exceptions are wrapped in RuntimeException. A failed assert is an AssertionError,
     * not an Exception, so it passes through unchanged.
     */
    static void both(String aptitude, int level, Check check) {
        for (int i = 0; i < 2; i++) try {
            String name = "Sk" + n++;
            ServerPlayer p = TestServer.player(name);
            TestServer.run("talents setlevel " + name + " " + aptitude + " " + (level - 1 + i));
            check.run(p, i == 1);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static HandlerCommonConfig config() { return HandlerCommonConfig.HANDLER.instance(); }
    static ItemStack stack(String id) { return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id))); }
    static BlockState state(String id) { return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)).m_49966_(); }
    static boolean post(Event e) { return MinecraftForge.EVENT_BUS.post(e); }
    static void hold(ServerPlayer p, EquipmentSlot slot, String id) { p.m_8061_(slot, id == null ? ItemStack.f_41583_ : stack(id)); }

    /**
     * drops() records the list size, runs the action and keeps only the ItemEntity objects added
     * after that point. Each stack's string loses its minecraft: prefix and gets @ plus m_41773_()
     * when that value is above 0. For example, an axe with 59 gives "1 wooden_axe@59". This relies
     * on new entities being appended at the end of the list.
     */
    static String drops(Action action) throws Exception {
        List<Entity> all = TestServer.server.overworld.entities;
        int k = all.size();
        action.run();
        return all.subList(k, all.size()).stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_()).map(st -> st + (st.m_41773_() > 0 ? "@" + st.m_41773_() : "")).toList().toString().replace("minecraft:", "");
    }

    static String kill(ServerPlayer p, Mob mob, ItemEntity... drops) throws Exception {
        // killCredit is set before posting. The given drops go in as a mutable ArrayList, but only
        // entities spawned during the post show up in the result.
        mob.killCredit = p;
        return drops(() -> post(new LivingDropsEvent(mob, new DamageSource(p), new ArrayList<>(List.of(drops)), true)));
    }

    static String breakBlock(ServerPlayer p, BlockState state) throws Exception {
        // Using x = n keeps each break at a different position from the one before.
        return drops(() -> post(new BlockEvent.BreakEvent(p.m_9236_(), new BlockPos(n, 64, 0), state, p)));
    }

    @BeforeEach
    void start() throws Exception { TestServer.start(); }

    @AfterEach
    void restore() {
        HandlerCommonConfig.HANDLER.load();
        HungryFarmerHandler.load();
        ModCompatsList.Load();
    }

    @Test
    void sprinter() {
        both("agility", 32, (p, on) -> {
            // The walk value is read before sprinting. At agility 32, sprinting must multiply it
            // by 1.2, and stopping must restore it exactly, so the bonus cannot be left behind.
            Host.tick();
            double walk = p.m_21133_(Attributes.f_22279_);
            p.sprinting = true;
            Host.tick();
            assertEquals(on ? walk * 1.2 : walk, p.m_21133_(Attributes.f_22279_), 1e-6);
            p.sprinting = false;
            Host.tick();
            assertEquals(walk, p.m_21133_(Attributes.f_22279_));
        });
    }

    @Test
    void luckyFisherman() {
        both("gathering", 8, (p, on) -> {
            hold(p, MAINHAND, "fishing_rod");
            Host.tick();
            // With a rod in hand at gathering 8, p.m_36336_() must read 0.5. Once the hand is
            // empty it must read 0 again.
            assertEquals(on ? 0.5 : 0, p.m_36336_());
            hold(p, MAINHAND, null);
            Host.tick();
            assertEquals(0, p.m_36336_());
        });
    }

    @Test
    void hungryFarmer() {
        // Bread is blacklisted and HungryFarmerHandler is reloaded straight after, so the handler
        // sees the new list before any player ticks.
        config().hungryfarmerBlackList = List.of("minecraft:bread");
        HungryFarmerHandler.load();
        both("farming", 32, (p, on) -> {
            p.m_36324_().f_38696_ = 10;
            List<ItemStack> inv = p.m_150109_().f_35974_;
            inv.set(0, stack("bread"));
            inv.set(1, stack("cake_slice"));
            inv.set(2, stack("chorus_fruit"));
            for (int i = 0; i < 9; i++) Host.tick();
            // Nine ticks starting from 10 must end at 14 at farming 32. Below that level the value
            // stays at 10.
            assertEquals(on ? 14 : 10, p.m_36324_().f_38696_);
        });
    }

    @Test
    void goldenOsmosis() {
        both("magic", 24, (p, on) -> {
            hold(p, MAINHAND, "golden_sword");
            // The sword starts at m_41721_(10) and f_36079_ is 1. After two ticks at magic 24,
            // they must read 7 and 0; below that level they read 10 and 1.
            p.m_21205_().m_41721_(10);
            p.f_36079_ = 1;
            Host.tick();
            Host.tick();
            assertEquals(on ? 7 : 10, p.m_21205_().m_41773_());
            assertEquals(on ? 0 : 1, p.f_36079_);
        });
    }

    @Test
    void oneHanded() {
        both("attack", 8, (p, on) -> {
            hold(p, OFFHAND, "stick");
            Host.tick();
            // full is read with the off hand holding a stick. Emptying the off hand at attack 8
            // multiplies the attribute by 1.5, and refilling it gives back full exactly.
            double full = p.m_21133_(Attributes.f_22283_);
            hold(p, OFFHAND, null);
            Host.tick();
            assertEquals(on ? full * 1.5 : full, p.m_21133_(Attributes.f_22283_));
            hold(p, OFFHAND, "stick");
            Host.tick();
            assertEquals(full, p.m_21133_(Attributes.f_22283_));
        });
    }

    @Test
    void fightingSpirit() {
        both("attack", 16, (p, on) -> {
            kill(p, new Mob());
            MobEffectInstance e = p.m_21124_(MobEffects.f_19600_);
            // A kill at attack 16 must give effect f_19600_ with m_19557_() 70 and m_19564_() 0.
            // Below that level there is no effect at all.
            assertEquals(on ? List.of(70, 0) : null, e == null ? null : List.of(e.m_19557_(), e.m_19564_()));
        });
    }

    @Test
    void dropGuaranteed() {
        Mob mob = new Mob();
        // The mob's loot table gives one diamond. The table is removed in finally because
        // restore() does not touch loot tables.
        TestServer.server.m_278653_().tables.put(mob.m_5743_(), new LootTable(List.of(stack("diamond"))));
        try {
            both("gathering", 24, (p, on) -> {
                // When the kill already has a drop, nothing is added. With an empty drop list at
                // gathering 24, the table is rolled and the diamond appears.
                assertEquals("[]", kill(p, mob, new ItemEntity(p.m_9236_(), 0, 0, 0, stack("stick"))));
                assertEquals(on ? "[1 diamond]" : "[]", kill(p, mob));
            });
        } finally {
            TestServer.server.m_278653_().tables.remove(mob.m_5743_());
        }
    }

    @Test
    void bountyHunterAndCompat() {
        // A chance of 1 and a maximum of 1 make each reward exactly one emerald.
        config().bountyHunterchance = 1;
        config().bountyHunterMaxEmeralds = 1;
        both("gathering", 32, (p, on) -> {
            assertEquals(on ? "[1 emerald]" : "[]", kill(p, new Mob()));
            // With compat on, a plain mob gives nothing, while a blight, champion or infernal mob,
            // each found through its own lookup, still pays at gathering 32.
            config().bountyhunterCompat = ModCompatsList.isSDon = ModCompatsList.isChampionsOn = ModCompatsList.isInfernalOn = true;
            Mob plain = new Mob(), blight = new Mob(), champion = new Mob(), infernal = new Mob();
            blight.blight = true;
            ChampionHelper.CHAMPIONS.add(champion);
            SidedCache.getInfernalMobs(p.m_9236_()).put(infernal, "");
            assertEquals("[]", kill(p, plain));
            for (Mob m : List.of(blight, champion, infernal))
                assertEquals(on ? "[1 emerald]" : "[]", kill(p, m));
            // bountyhunterCompat is switched back off so the second player's first kill of a plain
            // mob can expect an emerald. The ModCompatsList flags stay on until restore().
            config().bountyhunterCompat = false;
        });
    }

    @Test
    void convergence() {
        // At probability 100, crafting an iron pickaxe at building 32 gives back one iron ingot
        // and a golden helmet one gold ingot. A stick gives nothing.
        config().convergenceProbability = 100;
        both("building", 32, (p, on) -> {
            assertEquals(on ? "[1 iron_ingot]" : "[]", drops(() -> post(new PlayerEvent.ItemCraftedEvent(p, stack("iron_pickaxe")))));
            assertEquals(on ? "[1 gold_ingot]" : "[]", drops(() -> post(new PlayerEvent.ItemCraftedEvent(p, stack("golden_helmet")))));
            assertEquals("[]", drops(() -> post(new PlayerEvent.ItemCraftedEvent(p, stack("stick")))));
        });
    }

    @Test
    void transmutation() {
        // The pair pointing to minecraft:no_block comes first. Stone must still turn into end
        // stone, so that entry does not stop the valid one after it.
        TransmutationSkill.loadTransmutations(List.of("minecraft:stone;minecraft:no_block", "minecraft:stone;minecraft:end_stone"));
        both("building", 24, (p, on) -> {
            BlockPos pos = new BlockPos(n, 70, 0);
            p.m_9236_().m_46597_(pos, state("stone"));
            hold(p, MAINHAND, "chorus_fruit");
            post(new PlayerInteractEvent.RightClickBlock(p, InteractionHand.MAIN_HAND, pos));
            assertEquals(state(on ? "end_stone" : "stone").m_60734_(), p.m_9236_().m_8055_(pos).m_60734_());
        });
    }

    @Test
    void treasureHunter() {
        config().treasureHunterProbability = 1;
        // The entry has the form tools[id{tag}]. At probability 1, breaking dirt at mining 32
        // drops that axe with its Damage of 59, while stone drops nothing.
        config().treasureHunterItemList = List.of("tools[minecraft:wooden_axe{Damage:59}]");
        both("mining", 32, (p, on) -> {
            assertEquals(on ? "[1 wooden_axe@59]" : "[]", breakBlock(p, state("dirt")));
            assertEquals("[]", breakBlock(p, state("stone")));
        });
        // A list holding only minecraft:nothing_here must give no drop at either level, without
        // making the break fail.
        config().treasureHunterItemList = List.of("minecraft:nothing_here");
        both("mining", 32, (p, on) -> assertEquals("[]", breakBlock(p, state("dirt"))));
    }

    @Test
    void bountifulHarvest() {
        config().bountifulharvestchance = 1;
        CropBlock wheat = (CropBlock) state("wheat").m_60734_();
        both("farming", 8, (p, on) -> {
            // Only wheat from m_52289_(7) gives the extra wheat at farming 8; m_52289_(6) gives
            // none.
            assertEquals(on ? "[1 wheat]" : "[]", breakBlock(p, wheat.m_52289_(7)));
            assertEquals("[]", breakBlock(p, wheat.m_52289_(6)));
        });
    }

    @Test
    void fossilDigger() {
        config().fossilDiggerchance = 1;
        both("mining", 8, (p, on) -> {
            // Coal ore broken with an iron pickaxe at mining 8 drops one extra coal. A wooden
            // pickaxe gives nothing.
            hold(p, MAINHAND, "iron_pickaxe");
            assertEquals(on ? "[1 coal]" : "[]", breakBlock(p, state("coal_ore")));
            hold(p, MAINHAND, "wooden_pickaxe");
            assertEquals("[]", breakBlock(p, state("coal_ore")));
        });
    }

    @Test
    void obsidianSmasher() {
        both("mining", 16, (p, on) -> {
            hold(p, MAINHAND, "iron_pickaxe");
            PlayerEvent.BreakSpeed e = new PlayerEvent.BreakSpeed(p, state("obsidian"), 1, BlockPos.f_121853_);
            post(e);
            // At mining 16, an iron pickaxe on obsidian turns an original speed of 1 into 10.
            assertEquals(on ? 10 : 1, e.getNewSpeed());
        });
    }

    @Test
    void teleportDisruption() {
        both("magic", 32, (p, on) -> {
            Mob mob = new Mob();
            // Sixty-four crits land on one mob. After that, post returns true, meaning cancelled,
            // for exactly four ender teleports, and the fifth goes through.
            for (int i = 0; i < 64; i++) post(new CriticalHitEvent(p, mob, 1.5F, true));
            for (int i = 0; i < 5; i++) assertEquals(on && i < 4, post(new EntityTeleportEvent.EnderEntity(mob)));
        });
    }

    @Test
    void quickReposition() {
        both("agility", 16, (p, on) -> {
            Arrow arrow = new Arrow(p.m_9236_());
            arrow.m_5602_(p);
            // A block hit gives nothing. An entity hit by the player's own arrow at agility 16
            // must give f_19596_ with 70 and 1.
            post(new ProjectileImpactEvent(arrow, new HitResult(HitResult.Type.BLOCK)));
            assertEquals(false, p.m_21023_(MobEffects.f_19596_));
            post(new ProjectileImpactEvent(arrow, new HitResult(HitResult.Type.ENTITY)));
            MobEffectInstance e = p.m_21124_(MobEffects.f_19596_);
            assertEquals(on ? "70 1" : null, e == null ? null : e.m_19557_() + " " + e.m_19564_());
        });
    }

    @Test
    void safePort() {
        both("magic", 16, (p, on) -> {
            EntityTeleportEvent.EnderPearl e = new EntityTeleportEvent.EnderPearl(p, 5);
            post(e);
            // At magic 16, the pearl's damage of 5 becomes 0.
            assertEquals(on ? 0 : 5, e.getAttackDamage());
        });
    }
}
