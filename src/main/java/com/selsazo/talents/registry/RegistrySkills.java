/*
 * Declares the twenty-five skills of the talents:skills registry, two to four per aptitude. Most
 * go through the register helper, which builds a plain Skill whose id repeats the registry name.
 * Treasure hunter, transmutation and convergence are registered directly, so their RegistryObject
 * keeps the subclass type. Each Value wraps a config supplier, and the order in which Values are
 * passed to a skill is the index order callers read back, as SidestepSP does with getValue()[0].
 */
package com.selsazo.talents.registry;

import com.selsazo.talents.client.core.Value;
import com.selsazo.talents.handler.HandlerCommonConfig;
import com.selsazo.talents.handler.HandlerResources;
import com.selsazo.talents.registry.aptitude.Aptitude;
import com.selsazo.talents.registry.skills.ConvergenceSkill;
import com.selsazo.talents.registry.skills.Skill;
import com.selsazo.talents.registry.skills.TransmutationSkill;
import com.selsazo.talents.registry.skills.TreasureHunterSkill;

import java.util.function.IntSupplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every skill, under talents:<name>. Required levels are read when the registry is filled, after
 * the config is loaded; skill values are read from the config each time they are asked for.
 */
public class RegistrySkills {
    /**
     * As with the passives register, entries exist only after this register is attached to the mod
     * event bus and filled; calling get before then fails.
     */
    public static final DeferredRegister<Skill> SKILLS = DeferredRegister.create(new ResourceLocation("talents", "skills"), "talents");

    //ATTACK
    public static final RegistryObject<Skill> ONE_HANDED = register("one_handed", Aptitude.ATTACK, () -> config().oneHandedRequiredLevel, HandlerResources.ONE_HANDED_SKILL);
    /**
     * Values are indexed in the order given: index 0 is fightingSpiritBoost and index 1 is
     * fightingSpiritDuration.
     */
    public static final RegistryObject<Skill> FIGHTING_SPIRIT = register("fighting_spirit", Aptitude.ATTACK, () -> config().fightingSpiritRequiredLevel, HandlerResources.FIGHTING_SPIRIT_SKILL,
            new Value(() -> config().fightingSpiritBoost), new Value(() -> config().fightingSpiritDuration));
    /**
     * BERSERKER's single Value, berserkerPercent, sits at index 0.
     */
    public static final RegistryObject<Skill> BERSERKER = register("berserker", Aptitude.ATTACK, () -> config().berserkerRequiredLevel, HandlerResources.BERSERKER_SKILL,
            new Value(() -> config().berserkerPercent));

    //GATHERING
    public static final RegistryObject<Skill> LUCKY_FISHERMAN = register("lucky_fisherman", Aptitude.GATHERING, () -> config().luckyfishermanRequiredLevel, HandlerResources.LUCKY_FISHERMAN);
    /**
     * DROP_GUARANTEED and BOUNTY_HUNTER, like LUCKY_FISHERMAN, carry no values.
     */
    public static final RegistryObject<Skill> DROP_GUARANTEED = register("drop_guaranteed", Aptitude.GATHERING, () -> config().dropGuaranteedRequiredLevel, HandlerResources.DROP_GUARANTEED);
    public static final RegistryObject<Skill> BOUNTY_HUNTER = register("bounty_hunter", Aptitude.GATHERING, () -> config().bountyHunterRequiredLevel, HandlerResources.BOUNTY_HUNTER);

    //AGILITY
    public static final RegistryObject<Skill> QUICK_REPOSITION = register("quick_reposition", Aptitude.AGILITY, () -> config().quickRepositionRequiredLevel, HandlerResources.QUICK_REPOSITION_SKILL,
            new Value(() -> config().quickRepositionBoost), new Value(() -> config().quickRepositionDuration));
    /**
     * LEDGE_GRAB and SPRINTER carry no values, so only their required level comes from the config.
     */
    public static final RegistryObject<Skill> LEDGE_GRAB = register("ledge_grab", Aptitude.AGILITY, () -> config().ledgeGrabRequiredLevel, HandlerResources.LEDGE_GRAB);
    /**
     * SidestepSP reads index 0, sidestepPower, and multiplies it by 1 for left or -1 for right to
     * get the sideways push.
     */
    public static final RegistryObject<Skill> SIDESTEP = register("sidestep", Aptitude.AGILITY, () -> config().sidestepRequiredLevel, HandlerResources.SIDESTEP,
            new Value(() -> config().sidestepPower));
    public static final RegistryObject<Skill> SPRINTER = register("sprinter", Aptitude.AGILITY, () -> config().sprinterRequiredLevel, HandlerResources.SPRINTER);

    //DEFENSE
    public static final RegistryObject<Skill> ATHLETICS = register("athletics", Aptitude.DEFENSE, () -> config().athleticsRequiredLevel, HandlerResources.ATHLETICS_SKILL,
            new Value(() -> config().athleticsModifier));
    public static final RegistryObject<Skill> SNOW_WALKER = register("snow_walker", Aptitude.DEFENSE, () -> config().snowWalkerRequiredLevel, HandlerResources.SNOW_WALKER_SKILL);
    public static final RegistryObject<Skill> UNDERSHIRT = register("undershirt", Aptitude.DEFENSE, () -> config().undershirtRequiredLevel, HandlerResources.UNDERSHIRT_SKILL);
    /**
     * The level field for this skill is survivalinstinctsLevel, without the RequiredLevel suffix
     * the other skills use.
     */
    public static final RegistryObject<Skill> SURVIVAL_INSTINCTS = register("survival_instincts", Aptitude.DEFENSE, () -> config().survivalinstinctsLevel, HandlerResources.SURVIVAL_INSTINCTS);

    //MINING
    public static final RegistryObject<Skill> FOSSIL_DIGGER = register("fossil_digger", Aptitude.MINING, () -> config().fossilDiggerRequiredLevel, HandlerResources.FOSSIL_DIGGER);
    /**
     * OBSIDIAN_SMASHER is the only MINING skill built by register that has a Value; its modifier
     * sits at index 0.
     */
    public static final RegistryObject<Skill> OBSIDIAN_SMASHER = register("obsidian_smasher", Aptitude.MINING, () -> config().obsidianSmasherRequiredLevel, HandlerResources.OBSIDIAN_SMASHER_SKILL,
            new Value(() -> config().obsidianSmasherModifier));
    /**
     * This skill is registered by hand, so on any rename the id inside new ResourceLocation must
     * be kept equal to the registry name treasure_hunter. The required level is read when the
     * supplier runs, just as in register.
     */
    public static final RegistryObject<TreasureHunterSkill> TREASURE_HUNTER = SKILLS.register("treasure_hunter", () -> new TreasureHunterSkill(new ResourceLocation("talents", "treasure_hunter"),
            Aptitude.MINING, config().treasureHunterRequiredLevel, HandlerResources.TREASURE_HUNTER_SKILL, new Value(() -> config().treasureHunterProbability)));

    //BUILDING
    public static final RegistryObject<TransmutationSkill> TRANSMUTATION = SKILLS.register("transmutation", () -> new TransmutationSkill(new ResourceLocation("talents", "transmutation"),
            Aptitude.BUILDING, config().transmutationRequiredLevel, HandlerResources.TRANSMUTATION));
    /**
     * Like transmutation above, this subclass has its id written out twice; its one Value,
     * convergenceProbability, sits at index 0.
     */
    public static final RegistryObject<ConvergenceSkill> CONVERGENCE = SKILLS.register("convergence", () -> new ConvergenceSkill(new ResourceLocation("talents", "convergence"),
            Aptitude.BUILDING, config().convergenceRequiredLevel, HandlerResources.CONVERGENCE_SKILL, new Value(() -> config().convergenceProbability)));

    //MAGIC
    public static final RegistryObject<Skill> SAFE_PORT = register("safe_port", Aptitude.MAGIC, () -> config().safePortRequiredLevel, HandlerResources.SAFE_PORT_SKILL);
    public static final RegistryObject<Skill> GOLDEN_OSMOSIS = register("golden_osmosis", Aptitude.MAGIC, () -> config().goldenosmosisRequiredLevel, HandlerResources.GOLDEN_OSMOSIS);
    public static final RegistryObject<Skill> TELEPORT_DISRUPTION = register("teleport_disruption", Aptitude.MAGIC, () -> config().teleportDisruptionRequiredLevel, HandlerResources.TELEPORT_DISRUPTION);

    //FARMING
    public static final RegistryObject<Skill> HAGGLER = register("haggler", Aptitude.FARMING, () -> config().hagglerRequiredLevel, HandlerResources.HAGGLER_SKILL,
            new Value(() -> config().hagglerPercent));
    public static final RegistryObject<Skill> BOUNTIFUL_HARVEST = register("bountiful_harvest", Aptitude.FARMING, () -> config().bountifulharvestRequiredLevel, HandlerResources.BOUNTIFUL_HARVEST);
    public static final RegistryObject<Skill> HUNGRY_FARMER = register("hungry_farmer", Aptitude.FARMING, () -> config().hungryfarmerRequiredLevel, HandlerResources.HUNGRY_FARMER);

    /**
     * The IntSupplier is called inside the registry supplier, so the required level comes from the
     * config as loaded when the registry fills. The Value suppliers stay unevaluated until asked.
     * A skill with no values gets an empty varargs array.
     */
    private static RegistryObject<Skill> register(String name, Aptitude aptitude, IntSupplier level, ResourceLocation texture, Value... values) {
        return SKILLS.register(name, () -> new Skill(new ResourceLocation("talents", name), aptitude, level.getAsInt(), texture, values));
    }

    /**
     * The instance is fetched on every call, so level lambdas and Value suppliers always see the
     * handler's current instance.
     */
    private static HandlerCommonConfig config() {
        return HandlerCommonConfig.HANDLER.instance();
    }
}
