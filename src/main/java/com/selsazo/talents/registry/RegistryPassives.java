/*
 * Declares seventeen passives in the talents:passives registry, two or three per aptitude. Each is
 * built from an aptitude, a level array from the common config and an icon from HandlerResources.
 * Eleven of them feed attribute modifiers through RegistryAttributes.modifierAttributes. Fishing
 * proficiency, shield proficiency, smelting speed, mineral efficiency, cooking speed and green
 * thumb get no modifier there.
 */
package com.selsazo.talents.registry;

import com.selsazo.talents.handler.HandlerCommonConfig;
import com.selsazo.talents.handler.HandlerResources;
import com.selsazo.talents.registry.aptitude.Aptitude;
import com.selsazo.talents.registry.passive.Passive;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * One passive per passive in the common config. The level arrays are read when the registry is
 * filled, after the config is loaded.
 */
public class RegistryPassives {
    /**
     * Entries exist only once this register has been attached to the mod event bus and its
     * registry has filled; calling get on an entry before then fails.
     */
    public static final DeferredRegister<Passive> PASSIVES = DeferredRegister.create(new ResourceLocation("talents", "passives"), "talents");

    /**
     * The registry name, here attack_damage, is separate from the config field and icon names, so
     * renaming one does not rename the others.
     */
    public static final RegistryObject<Passive> ATTACK_DAMAGE = PASSIVES.register("attack_damage", () -> new Passive(Aptitude.ATTACK, config().attackPassiveLevels, HandlerResources.ATTACK_DAMAGE_PASSIVE));
    public static final RegistryObject<Passive> CRITICAL_CHANCE = PASSIVES.register("critical_chance", () -> new Passive(Aptitude.ATTACK, config().criticalChancePassiveLevels, HandlerResources.CRITICAL_CHANCE_PASSIVE));
    public static final RegistryObject<Passive> FISHING_PROFICIENCY = PASSIVES.register("fishing_proficiency", () -> new Passive(Aptitude.GATHERING, config().fishingproficiencyLevels, HandlerResources.FISHING_PASSIVE));
    public static final RegistryObject<Passive> WOOD_CHOPPING = PASSIVES.register("wood_chopping", () -> new Passive(Aptitude.GATHERING, config().woodChoppingPassiveLevels, HandlerResources.WOOD_CHOPPING_PASSIVE));
    /**
     * MOVEMENT_SPEED, PROJECTILE_SPEED and STEALTH make up the three AGILITY passives; every other
     * aptitude has two.
     */
    public static final RegistryObject<Passive> MOVEMENT_SPEED = PASSIVES.register("movement_speed", () -> new Passive(Aptitude.AGILITY, config().movementSpeedPassiveLevels, HandlerResources.MOVEMENT_SPEED_PASSIVE));
    public static final RegistryObject<Passive> PROJECTILE_SPEED = PASSIVES.register("projectile_speed", () -> new Passive(Aptitude.AGILITY, config().projectileSpeedPassiveLevels, HandlerResources.PROJECTILE_SPEED_PASSIVE));
    /**
     * STEALTH takes its level array from stealthLevels, and the level a player buys later scales
     * the custom stealth attribute.
     */
    public static final RegistryObject<Passive> STEALTH = PASSIVES.register("stealth", () -> new Passive(Aptitude.AGILITY, config().stealthLevels, HandlerResources.STEALTH_PASSIVE));
    public static final RegistryObject<Passive> DAMAGE_REDUCTION = PASSIVES.register("damage_reduction", () -> new Passive(Aptitude.DEFENSE, config().damagereductionlevels, HandlerResources.MITIGATE));
    public static final RegistryObject<Passive> SHIELD_PROFICIENCY = PASSIVES.register("shield_proficiency", () -> new Passive(Aptitude.DEFENSE, config().shieldproficiencylevels, HandlerResources.SHIELD_PROFICIENCY));
    public static final RegistryObject<Passive> BLOCK_REACH = PASSIVES.register("block_reach", () -> new Passive(Aptitude.MINING, config().blockReachPassiveLevels, HandlerResources.BLOCK_REACH_PASSIVE));
    public static final RegistryObject<Passive> BREAK_SPEED = PASSIVES.register("break_speed", () -> new Passive(Aptitude.MINING, config().breakSpeedPassiveLevels, HandlerResources.MINING_SPEED));
    public static final RegistryObject<Passive> SMELTING_SPEED = PASSIVES.register("smelting_speed", () -> new Passive(Aptitude.BUILDING, config().smeltingspeedLevels, HandlerResources.SMELTING_SPEED_PASSIVE));
    public static final RegistryObject<Passive> MINERAL_EFFICIENCY = PASSIVES.register("mineral_efficiency", () -> new Passive(Aptitude.BUILDING, config().mineralefficiencyLevels, HandlerResources.MINERAL_EFFICIENCY_PASSIVE));
    /**
     * LUCK and MANA_REGEN are the two MAGIC passives, and both also back attribute modifiers in
     * RegistryAttributes.
     */
    public static final RegistryObject<Passive> LUCK = PASSIVES.register("luck", () -> new Passive(Aptitude.MAGIC, config().luckPassiveLevels, HandlerResources.LUCK_PASSIVE));
    public static final RegistryObject<Passive> MANA_REGEN = PASSIVES.register("mana_regen", () -> new Passive(Aptitude.MAGIC, config().manaRegenLevels, HandlerResources.MANA_REGEN_PASSIVE));
    public static final RegistryObject<Passive> COOKING_SPEED = PASSIVES.register("cooking_speed", () -> new Passive(Aptitude.FARMING, config().cookingspeedLevels, HandlerResources.COOKING_SPEED));
    public static final RegistryObject<Passive> GREEN_THUMB = PASSIVES.register("green_thumb", () -> new Passive(Aptitude.FARMING, config().greenthumbLevels, HandlerResources.GREEN_THUMB));

    /**
     * The instance is looked up on every call, so each supplier reads whichever instance the
     * handler holds when the registry fills, not when this class loads.
     */
    private static HandlerCommonConfig config() {
        return HandlerCommonConfig.HANDLER.instance();
    }
}
