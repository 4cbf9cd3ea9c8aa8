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

    /**
     * One fixed modifier id per attribute passive, so each player carries at most one modifier
     * per passive.
     */
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("d02843f4-4ceb-4a01-a98c-abff72f18d5a");
    private static final UUID MOVEMENT_SPEED_UUID = UUID.fromString("15d027bd-9440-46d1-a8f3-559c1046f424");
    private static final UUID LUCK_UUID = UUID.fromString("0332a016-8b78-465b-8ddd-13f5ac8e5b0b");
    private static final UUID BLOCK_REACH_UUID = UUID.fromString("b8a0549b-c980-479a-b759-8c20167f54f3");
    private static final UUID BREAK_SPEED_UUID = UUID.fromString("8a58049e-b16a-4bb7-b3fa-4b3b50931af8");
    private static final UUID CRITICAL_CHANCE_UUID = UUID.fromString("7e9e3e7a-d93b-49ee-9af2-c6407f7f281e");
    private static final UUID DAMAGE_REDUCTION_UUID = UUID.fromString("d242008f-5872-43ba-a5da-6599e4e6f3a9");
    private static final UUID STEALTH_UUID = UUID.fromString("e5850c22-2aa3-4717-ac2a-9a0f5aa4f17b");
    private static final UUID PROJECTILE_SPEED_UUID = UUID.fromString("5e009f1a-d4e6-491e-9da6-663161836ab3");
    private static final UUID MANA_REGEN_UUID = UUID.fromString("58ceaa96-4dce-410e-82bb-af10eccecf74");
    private static final UUID WOOD_SPEED_UUID = UUID.fromString("18867774-22d5-415d-a18b-e3b6a95819c7");

    private static RegistryObject<Attribute> register(String name) {
        return ATTRIBUTES.register(name, () -> new RangedAttribute("attribute.talents." + name, 0, 0, 1024).m_22084_(true));
    }

    @SubscribeEvent
    public static void onAttributeModification(EntityAttributeModificationEvent event) {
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
        apply(player, Attributes.f_22281_, RegistryPassives.ATTACK_DAMAGE.get(), config.attackDamageValue, ATTACK_DAMAGE_UUID);
        apply(player, Attributes.f_22279_, RegistryPassives.MOVEMENT_SPEED.get(), config.movementSpeedValue, MOVEMENT_SPEED_UUID);
        apply(player, Attributes.f_22286_, RegistryPassives.LUCK.get(), config.luckValue, LUCK_UUID);
        apply(player, ForgeMod.BLOCK_REACH.get(), RegistryPassives.BLOCK_REACH.get(), config.blockReachValue, BLOCK_REACH_UUID);
        apply(player, BREAK_SPEED.get(), RegistryPassives.BREAK_SPEED.get(), config.breakSpeedValue, BREAK_SPEED_UUID);
        apply(player, CRITICAL_CHANCE.get(), RegistryPassives.CRITICAL_CHANCE.get(), config.criticalChanceValue, CRITICAL_CHANCE_UUID);
        apply(player, DAMAGE_REDUCTION.get(), RegistryPassives.DAMAGE_REDUCTION.get(), config.damagereduction, DAMAGE_REDUCTION_UUID);
        apply(player, STEALTH.get(), RegistryPassives.STEALTH.get(), config.stealthvalue, STEALTH_UUID);
        apply(player, PROJECTILE_SPEED.get(), RegistryPassives.PROJECTILE_SPEED.get(), config.projectileSpeedValue, PROJECTILE_SPEED_UUID);
        apply(player, MANA_REGEN.get(), RegistryPassives.MANA_REGEN.get(), config.manaRegenvalue, MANA_REGEN_UUID);
        apply(player, WOOD_SPEED.get(), RegistryPassives.WOOD_CHOPPING.get(), config.woodChoppingValue, WOOD_SPEED_UUID);
    }

    private static void apply(ServerPlayer player, Attribute attribute, Passive passive, float value, UUID uuid) {
        AttributeInstance instance = player.m_21051_(attribute);
        if (instance == null) return;
        double amount = value * passive.getLevel(player) * passive.getLevelRatio();
        AttributeModifier current = instance.m_22111_(uuid);
        if (current != null && current.m_22218_() == amount) return;
        if (current != null) instance.m_22120_(uuid);
        if (amount != 0)
            instance.m_22118_(new AttributeModifier(uuid, String.valueOf(passive.getKey()), amount, AttributeModifier.Operation.ADDITION));
    }
}
