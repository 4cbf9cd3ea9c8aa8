/*
 * Registers seven custom attributes, gives them to the entity type EntityType.f_20532_, and turns
 * purchased attribute passives into attribute modifiers. The static DeferredRegister creates each
 * attribute when the registry fills. The mod-bus subscriber then adds every entry to that entity
 * type, so modifierAttributes can find an instance for them. modifierAttributes pairs each of
 * eleven passives with one vanilla, Forge or custom attribute, and apply keeps at most one
 * modifier per pair up to date.
 */
package com.selsazo.talents.registry;

import com.selsazo.talents.handler.HandlerCommonConfig;
import com.selsazo.talents.registry.passive.Passive;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "talents", bus = Mod.EventBusSubscriber.Bus.MOD)
public class RegistryAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "talents");

    public static final RegistryObject<Attribute> STEALTH = register("stealth");
    public static final RegistryObject<Attribute> MANA_REGEN = register("mana_regen");
    public static final RegistryObject<Attribute> BREAK_SPEED = register("break_speed");
    public static final RegistryObject<Attribute> WOOD_SPEED = register("wood_speed");
    public static final RegistryObject<Attribute> CRITICAL_CHANCE = register("critical_chance");
    public static final RegistryObject<Attribute> DAMAGE_REDUCTION = register("damage_reduction");
    public static final RegistryObject<Attribute> PROJECTILE_SPEED = register("projectile_speed");

    private static RegistryObject<Attribute> register(String name) {
        // Each attribute has the translation key attribute.talents.<name>, a default of 0 and a
        // range of 0 to 1024; RangedAttribute clamps values outside that range.
        return ATTRIBUTES.register(name, () -> new RangedAttribute("attribute.talents." + name, 0, 0, 1024).m_22084_(true));
    }

    @SubscribeEvent
    public static void onAttributeModification(EntityAttributeModificationEvent event) {
        // getEntries holds all seven attributes registered above, so a new register call is picked
        // up here with no further change.
        for (RegistryObject<Attribute> attribute : ATTRIBUTES.getEntries()) {
            event.add(EntityType.f_20532_, attribute.get());
        }
    }

    /**
     * Sets, for each attribute passive, one ADDITION modifier worth the config value times the
     * bought level times the level ratio. A changed amount replaces the modifier, and 0 removes it.
     */
    public static void modifierAttributes(ServerPlayer player) {
        HandlerCommonConfig config = HandlerCommonConfig.HANDLER.instance();
        apply(player, Attributes.f_22281_, RegistryPassives.ATTACK_DAMAGE.get(), config.attackDamageValue);
        apply(player, Attributes.f_22279_, RegistryPassives.MOVEMENT_SPEED.get(), config.movementSpeedValue);
        apply(player, Attributes.f_22286_, RegistryPassives.LUCK.get(), config.luckValue);
        apply(player, ForgeMod.BLOCK_REACH.get(), RegistryPassives.BLOCK_REACH.get(), config.blockReachValue);
        apply(player, BREAK_SPEED.get(), RegistryPassives.BREAK_SPEED.get(), config.breakSpeedValue);
        apply(player, CRITICAL_CHANCE.get(), RegistryPassives.CRITICAL_CHANCE.get(), config.criticalChanceValue);
        apply(player, DAMAGE_REDUCTION.get(), RegistryPassives.DAMAGE_REDUCTION.get(), config.damagereduction);
        apply(player, STEALTH.get(), RegistryPassives.STEALTH.get(), config.stealthvalue);
        apply(player, PROJECTILE_SPEED.get(), RegistryPassives.PROJECTILE_SPEED.get(), config.projectileSpeedValue);
        apply(player, MANA_REGEN.get(), RegistryPassives.MANA_REGEN.get(), config.manaRegenvalue);
        // The custom WOOD_SPEED attribute is fed by the WOOD_CHOPPING passive, not by a passive of
        // the same name.
        apply(player, WOOD_SPEED.get(), RegistryPassives.WOOD_CHOPPING.get(), config.woodChoppingValue);
    }

    /**
     * The modifier id is made from the passive's registry id, so each passive always uses the same
     * one.
     */
    private static void apply(ServerPlayer player, Attribute attribute, Passive passive, float value) {
        AttributeInstance instance = player.m_21051_(attribute);
        // An entity without this attribute has no instance to modify.
        if (instance == null) return;
        String name = String.valueOf(passive.getKey());
        // nameUUIDFromBytes hashes the name, so the same passive key yields the same UUID on every
        // call and across restarts. That lets the old modifier be found and removed.
        UUID uuid = UUID.nameUUIDFromBytes(name.getBytes());
        // Example: value 0.5, level 3 and level ratio 2 give an amount of 3.0. At level 0 the
        // amount is 0, so any old modifier is only removed.
        double amount = value * passive.getLevel(player) * passive.getLevelRatio();
        AttributeModifier current = instance.m_22111_(uuid);
        // An equal amount means nothing changed, so the modifier is left alone. The comparison is
        // exact, so any difference replaces the modifier.
        if (current != null && current.m_22218_() == amount) return;
        if (current != null) instance.m_22120_(uuid);
        if (amount != 0)
            instance.m_22118_(new AttributeModifier(uuid, name, amount, AttributeModifier.Operation.ADDITION));
    }
}
