/*
 * Wires a progression mod's gameplay into Forge events: it registers commands and the per-player
 * AptitudeCapability, resends config and capability data to clients at login, respawn, dimension
 * change and level join, and cancels item, block and entity use that the capability's canUse
 * checks reject. Each player end-of-tick pass applies or removes skill-driven attribute modifiers
 * and runs the periodic skills, and the other handlers adjust crits, damage, mining speed,
 * projectiles, drops, fishing, crafting and smelting. Most skill handlers return early when
 * AptitudeCapability.get yields null. The disrupted map is shared: onPlayerCriticalHit fills it
 * and onteleportdeny counts it down. DODGE_CD is counted down once per server end tick.
 */
package com.selsazo.talents.registry;

import atomicstryker.infernalmobs.common.SidedCache;

import com.jinqinxixi.trinketsandbaubles.capability.mana.ManaData;
import com.kettle.pml.core.DamageControl;
import com.kettle.pml.events.DamageHandler;
import com.mojang.datafixers.util.Pair;
import com.selsazo.talents.common.capability.AptitudeCapability;
import com.selsazo.talents.common.capability.LazyAptitudeCapability;
import com.selsazo.talents.common.command.AptitudeLevelCommand;
import com.selsazo.talents.common.command.AptitudesReloadCommand;
import com.selsazo.talents.common.command.GlobalLimitCommand;
import com.selsazo.talents.common.command.RegisterItem;
import com.selsazo.talents.common.command.UpdateAptitudeLevelCommand;
import com.selsazo.talents.handler.HandlerCommonConfig;
import com.selsazo.talents.network.packet.client.CommonConfigSyncCP;
import com.selsazo.talents.network.packet.client.ConfigSyncCP;
import com.selsazo.talents.network.packet.client.DynamicConfigSyncCP;
import com.selsazo.talents.network.packet.client.SyncAptitudeCapabilityCP;
import com.selsazo.talents.registry.passive.Passive;
import com.selsazo.talents.registry.skills.ConvergenceSkill;
import com.selsazo.talents.registry.skills.Skill;
import com.selsazo.talents.registry.skills.TransmutationSkill;
import com.selsazo.talents.registry.skills.TreasureHunterSkill;
import com.selsazo.talents.utils.GreenThumbHandler;
import com.selsazo.talents.utils.HungryFarmerHandler;
import com.selsazo.talents.utils.LedgeGrabHandler;
import com.selsazo.talents.utils.ModCompatsList;
import com.selsazo.talents.utils.ResourceLoader;
import com.selsazo.talents.utils.TalentsItemLocksHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ArrowNockEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.champions.common.util.ChampionHelper;

@Mod.EventBusSubscriber(modid = "talents")
public class RegistryCommonEvents {
    /**
     * A fixed UUID lets onPlayerTick test for and remove this same modifier on every tick instead
     * of stacking new copies.
     */
    private static final UUID SPRINTER_TALENT_UUID = UUID.fromString("0dd5da9c-b4cc-478f-93a9-0824905b793b");
    /**
     * MULTIPLY_TOTAL scales the finished value by 1 + 0.2, so a movement value of 0.1 becomes 0.12
     * while the modifier is attached.
     */
    private static final AttributeModifier SPRINTER_TALENT = new AttributeModifier(SPRINTER_TALENT_UUID, "Sprinter", 0.20000000298023224D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    private static final UUID LUCKYFISHERMAN_TALENT_UUID = UUID.fromString("8fce454e-3d08-4f01-8c48-522a7cdf6efc");
    /**
     * ADDITION adds a flat 0.5 to the attribute held in the luck variable in onPlayerTick, but
     * only while that method finds a FishingRodItem in the main hand.
     */
    private static final AttributeModifier LUCKYFISHERMAN_TALENT = new AttributeModifier(LUCKYFISHERMAN_TALENT_UUID, "fisherman", 0.5D, AttributeModifier.Operation.ADDITION);
    /**
     * Only the UUID is fixed; the one-handed modifier is built with the current config amplifier
     * when it is first added, so a changed amplifier takes effect only after the modifier has been
     * removed and added again.
     */
    private static final UUID ATTACK_FIX_UUID = UUID.fromString("4ef484df-7965-4f41-af76-a6d854d64a3f");
    /**
     * Filters smelting outputs in onPlayerSmelting; only items in the forge:ingots tag can earn
     * mineral-efficiency bonuses.
     */
    private static final TagKey<Item> Ingots = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge", "ingots"));
    /**
     * Maps an entity UUID to how many more ender teleports onteleportdeny will cancel.
     * onPlayerCriticalHit sets the count to 4, and the entry is removed once the count reaches 0.
     */
    private static final WeakHashMap<UUID, Integer> disrupted = new WeakHashMap<>();
    /**
     * Remaining cooldown ticks per Player object. Nothing in this class adds entries; onPlayerTick
     * only counts them down and removes them, and the map is public so other code can write it.
     */
    public static final HashMap<Player, Integer> DODGE_CD = new HashMap<>();

    @SubscribeEvent
    public static void onTagsUpdated(final TagsUpdatedEvent event) {
        // The hungry-farmer blacklist is reloaded on every tag update, whatever its cause, so it
        // follows the current tag contents on both sides.
        HungryFarmerHandler.load();
        // Item locks are reloaded only when the server loads its data, not when tags reach a
        // client.
        if (event.getUpdateCause() == TagsUpdatedEvent.UpdateCause.SERVER_DATA_LOAD) {
            TalentsItemLocksHandler.loadLocks();
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedInEvent(PlayerEvent.PlayerLoggedInEvent event) {
        Player entity = event.getEntity();

        // FakePlayer is tested separately because it passes the ServerPlayer pattern, so without
        // this test the sync packets would go to fake players.
        if (!entity.m_9236_().m_5776_() && entity instanceof ServerPlayer serverPlayer && !(entity instanceof FakePlayer)) {
            // All three config packets go out before ResourceLoader.load runs, and this happens on
            // every real player login.
            ConfigSyncCP.sendToPlayer(serverPlayer);
            CommonConfigSyncCP.sendToPlayer(serverPlayer);
            DynamicConfigSyncCP.sendToPlayer(serverPlayer);
            ResourceLoader.load();
        }
    }
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Each command gets the same dispatcher, so their order here only decides registration
        // order.
        AptitudeLevelCommand.register(event.getDispatcher());
        AptitudesReloadCommand.register(event.getDispatcher());
        RegisterItem.register(event.getDispatcher());
        GlobalLimitCommand.register(event.getDispatcher());
        UpdateAptitudeLevelCommand.register(event.getDispatcher());
    }
    @SubscribeEvent
    public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        // Only real players receive the capability. Later calls to AptitudeCapability.get for fake
        // players or other entities can therefore return null, which is why many handlers check
        // for null.
        if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer)) {
            AptitudeCapability capability = new AptitudeCapability();
            // The capability is created at once and wrapped in a lazy provider, so each player
            // entity owns exactly one AptitudeCapability under the talents:aptitudes key.
            LazyAptitudeCapability lazyAptitudeCapability = new LazyAptitudeCapability(capability);
            event.addCapability(new ResourceLocation("talents", "aptitudes"), lazyAptitudeCapability);
        }
    }
    @SubscribeEvent
    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        // The capability type must be registered here before RegistryCapabilities.APTITUDE can
        // resolve on players.
        event.register(AptitudeCapability.class);
    }

    @SubscribeEvent
    public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
        Player entity = event.getEntity();

        // Respawn creates a fresh player entity, so the client copy of the capability is resent
        // and modifierAttributes is run again for it.
        if (!entity.m_9236_().m_5776_() && entity instanceof ServerPlayer serverPlayer && !(entity instanceof FakePlayer)) {
            SyncAptitudeCapabilityCP.send(serverPlayer);
            RegistryAttributes.modifierAttributes(serverPlayer);
        }
    }

    @SubscribeEvent
    public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
        Player entity = event.getEntity();

        // Same resync as on respawn: after a dimension change the client gets the capability again
        // and attributes are rebuilt on the server player.
        if (!entity.m_9236_().m_5776_() && entity instanceof ServerPlayer serverPlayer && !(entity instanceof FakePlayer)) {
            SyncAptitudeCapabilityCP.send(serverPlayer);
            RegistryAttributes.modifierAttributes(serverPlayer);
        }
    }
    /**
     * Runs when a player entity is replaced. It copies aptitude data from the old entity to the
     * new one, rebuilds attributes on both, and sets the new entity's health from the old one.
     */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player player = event.getEntity();

        if (player instanceof ServerPlayer serverPlayerNew) {
            player = event.getOriginal();

            if (player instanceof ServerPlayer serverPlayerOld) {
                // The old entity's capabilities can be invalid at this point, so reviveCaps must
                // come first or getCapability on it would find nothing and nothing would be
                // copied.
                serverPlayerOld.reviveCaps();

                // The copy happens only if both entities expose the capability; if either is
                // missing, the new player keeps its fresh default data.
                serverPlayerOld.getCapability(RegistryCapabilities.APTITUDE).ifPresent((oldAbilities) -> {
                    serverPlayerNew.getCapability(RegistryCapabilities.APTITUDE).ifPresent((newAbilities) -> {
                        newAbilities.copyFrom(oldAbilities);
                    });
                });

                // Attributes are rebuilt on the new player before its health is assigned below.
                RegistryAttributes.modifierAttributes(serverPlayerNew);

                // If the old entity reports m_21224_ false, its current m_21223_ value carries
                // over; otherwise the new player gets the old entity's m_21233_ value.
                if (!serverPlayerOld.m_21224_()) {
                    serverPlayerNew.m_21153_(serverPlayerOld.m_21223_());
                } else {
                    serverPlayerNew.m_21153_(serverPlayerOld.m_21233_());
                }

                RegistryAttributes.modifierAttributes(serverPlayerOld);

                // invalidateCaps undoes the earlier reviveCaps, so the old entity's capabilities
                // cannot be read after the copy.
                serverPlayerOld.invalidateCaps();
            }
        }

    }
    @SubscribeEvent
    public static void onPlayerJoinWorld(EntityJoinLevelEvent event) {
        if (!event.getLevel().m_5776_()) {
            Entity entity = event.getEntity();

            // The FakePlayer test must run before the ServerPlayer pattern, because a fake player
            // would also match that pattern.
            if (entity instanceof FakePlayer) {
                return;
            } else if (entity instanceof ServerPlayer serverPlayer){
                // Every level join, including the first login spawn, resends the capability and
                // rebuilds attributes, so the client always holds the current server-side values.
                SyncAptitudeCapabilityCP.send(serverPlayer);
                RegistryAttributes.modifierAttributes(serverPlayer);
            }
        }
    }



    /**
     * HIGHEST priority lets the lock check cancel the click before lower-priority listeners act on
     * it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {

        Player player = event.getEntity();

        // Players for whom m_7500_ is true, and fake players, skip every lock check.
        if (!player.m_7500_() && !(player instanceof FakePlayer)) {
            ItemStack item = event.getItemStack();
            Block block = event.getLevel().m_8055_(event.getPos()).m_60734_();
            AptitudeCapability provider = AptitudeCapability.get(player);
            // A player without the capability, such as one not yet attached, is never blocked.
            if (provider == null) return;
            // requireNonNull throws if the held item has no registry key, instead of passing null
            // to canUseItem.
            ResourceLocation location = Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item.m_41720_()));
            // A click is cancelled when either the held item or the targeted block is locked; both
            // must pass.
            if (!provider.canUseItem(player, location) || !provider.canUseBlock(player, block)) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Same gate as the left-click handler, applied to right-clicks on blocks at HIGHEST priority
     * so it decides before onPlayerInteract further down.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {

        Player player = event.getEntity();

        if (!player.m_7500_() && !(player instanceof FakePlayer)) {
            ItemStack item = event.getItemStack();
            Block block = event.getLevel().m_8055_(event.getPos()).m_60734_();
            AptitudeCapability provider = AptitudeCapability.get(player);
            if (provider == null) return;
            ResourceLocation location = Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item.m_41720_()));
            // Either a locked item or a locked block cancels the right-click.
            if (!provider.canUseItem(player, location) || !provider.canUseBlock(player, block)) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Right-clicking with an item in the air, gated on the held item only, since there is no block
     * target.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {

        Player player = event.getEntity();

        if (!player.m_7500_() && !(player instanceof FakePlayer)) {
            ItemStack item = event.getItemStack();
            AptitudeCapability provider = AptitudeCapability.get(player);
            if (provider == null) return;
            ResourceLocation location = Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item.m_41720_()));

            // Food properties are read for this player so that locked food items can still be
            // used.
            FoodProperties props = item.getFoodProperties(player);
            // The use is cancelled only if the item is locked and also has no usable food data. A
            // locked item with food properties whose m_38744_ and m_38745_ are both nonzero still
            // goes through.
            if (!provider.canUseItem(player, location) && (props == null || props.m_38744_() == 0 || props.m_38745_() == 0)) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Interaction with an entity is cancelled when the entity is locked for the player or the held
     * item is locked.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        if (!player.m_7500_() && !(player instanceof FakePlayer)) {
            Entity entity = event.getTarget();
            ItemStack item = event.getItemStack();
            AptitudeCapability provider = AptitudeCapability.get(player);
            if (provider == null) return;
            ResourceLocation location = Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item.m_41720_()));
            if (!provider.canUseEntity(player, entity) || !provider.canUseItem(player, location)) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Runs for every living entity but acts only on players and only on armor-type slots; hand
     * slots are handled in onPlayerTick.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onChangeEquipment(LivingEquipmentChangeEvent event) {
        LivingEntity livingEntity = event.getEntity();

        if(livingEntity instanceof Player player)  {
            if (player.m_7500_()) return;
            // Filters on the slot type, so only equipment going into an ARMOR slot is checked.
            if (event.getSlot().m_20743_() == EquipmentSlot.Type.ARMOR) {
                AptitudeCapability provider = AptitudeCapability.get(player);
                if (provider == null) return;
                ItemStack item = event.getTo();
                // If the player cannot use the new armor, a copy goes to m_36176_ and the worn
                // stack's count is set to 0.
                if (!provider.canUseItem(player, item)) {
                    // The copy must be made before the count is zeroed, or the stack handed over
                    // would already be empty.
                    player.m_36176_(item.m_41777_(), false);
                    item.m_41764_(0);
                }
            }
        }
    }

    /**
     * Per-player tick at HIGHEST priority. Everything below runs only in the END phase; parts of
     * it are further limited to the server side or to ServerPlayer.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;

        if (event.phase == TickEvent.Phase.END && player != null) {
            // Only the server counts down the cooldown, so one tick lowers it by one. A value of 3
            // becomes 2, then 1, and on the next tick it reaches 0 and the entry is removed.
            if (DODGE_CD.containsKey(player) && event.side == LogicalSide.SERVER) {
                int dodge_cd = DODGE_CD.get(player) - 1;
                if (dodge_cd <= 0) {
                    DODGE_CD.remove(player);
                } else {
                    DODGE_CD.put(player, dodge_cd);
                }
            }

            // Players for whom m_7500_ is true skip the locked-item ejection and the mana
            // regeneration.
            if (!player.m_7500_()) {
                // This block has no side check, so when dropLockedItems is on, the main hand and
                // then the off hand are checked on every tick wherever the handler runs.
                if (HandlerCommonConfig.HANDLER.instance().dropLockedItems) {
                    player.getCapability(RegistryCapabilities.APTITUDE).ifPresent((aptitudeCapability) -> {
                        AptitudeCapability provider = AptitudeCapability.get(player);
                        if (provider == null) return;
                        ItemStack hand = player.m_21205_();
                        ItemStack offHand = player.m_21206_();

                        if (!provider.canUseItem(player, hand)) {
                            // As with armor, the copy is taken before the held stack is zeroed.
                            player.m_36176_(hand.m_41777_(), false);
                            hand.m_41764_(0);
                        }

                        if (!provider.canUseItem(player, offHand)) {
                            player.m_36176_(offHand.m_41777_(), false);
                            offHand.m_41764_(0);
                        }
                    });
                }
                // Mana regeneration runs only when the mana mod is present, so ManaData is never
                // touched without it.
                if (ModCompatsList.isTrinketsandBaublesOn) {
                    double manaregen = player.m_21133_(RegistryAttributes.MANA_REGEN.get());
                    // Fires on ticks where f_19797_ is a multiple of 10, and adds the full
                    // attribute value each time. A value of 2 gives 2 mana every tenth tick, as
                    // long as mana is below its maximum before the add.
                    if (manaregen > 0 && player.f_19797_ % 10 == 0) {
                        float current = ManaData.getMana(player);
                        if (current < ManaData.getMaxMana(player)) {
                            ManaData.addMana(player, (float) (manaregen));
                        }
                    }
                }
            }


            // Attributes are rebuilt and the ledge-grab state advanced on every server player
            // tick.
            if (player instanceof ServerPlayer serverPlayer) {
                RegistryAttributes.modifierAttributes(serverPlayer);

                LedgeGrabHandler.tickPlayer(serverPlayer);

                // After rebuilding, m_21223_ is lowered to m_21233_ whenever it is higher, so a
                // lowered maximum takes effect on the same tick.
                if (serverPlayer.m_21223_() > serverPlayer.m_21233_()) {
                    serverPlayer.m_21153_(serverPlayer.m_21233_());
                }
            }

            // The skill effects below run only on the server and only for players whose capability
            // is present.
            if (event.side == LogicalSide.SERVER) {
                AttributeInstance speed = player.m_21051_(Attributes.f_22279_);

                if (AptitudeCapability.get(player) != null) {
                    // Sprinter: the modifier is attached while the skill is enabled and m_20142_
                    // is true, and removed otherwise. The m_22109_ checks keep the same UUID from
                    // being added twice or removed when absent.
                    if (RegistrySkills.SPRINTER.get().isEnabled(player) && player.m_20142_()) {
                        if (!speed.m_22109_(SPRINTER_TALENT)) {
                            speed.m_22118_(SPRINTER_TALENT);
                        }
                    } else if (speed.m_22109_(SPRINTER_TALENT)) {
                        speed.m_22130_(SPRINTER_TALENT);
                    }

                    AttributeInstance luck = player.m_21051_(Attributes.f_22286_);

                    // Lucky Fisherman: the luck bonus exists only while the skill is enabled and
                    // the main-hand item is a FishingRodItem; switching items removes it on the
                    // next tick.
                    if (RegistrySkills.LUCKY_FISHERMAN.get().isEnabled(player) && player.m_21205_().m_41720_() instanceof FishingRodItem) {
                        if (!luck.m_22109_(LUCKYFISHERMAN_TALENT)) {
                            luck.m_22118_(LUCKYFISHERMAN_TALENT);
                        }
                    } else if (luck.m_22109_(LUCKYFISHERMAN_TALENT)) {
                        luck.m_22130_(LUCKYFISHERMAN_TALENT);
                    }
                    // Hungry Farmer is tried on ticks where f_19797_ is a multiple of 9, and only
                    // when the food data's m_38721_ is true.
                    if (player.f_19797_ % 9 == 0 && RegistrySkills.HUNGRY_FARMER.get().isEnabled(player)) {
                        FoodData food = player.m_36324_();
                        if (food.m_38721_()) {
                            Inventory inv = player.m_150109_();
                            // Slots are scanned in index order, and the first stack that qualifies
                            // is used.
                            for (int i = 0; i < inv.m_6643_(); ++i) {
                                ItemStack stack = inv.m_8020_(i);

                                if (!stack.m_41619_()) {
                                    if (stack.m_41614_()) {
                                        Item item = stack.m_41720_();
                                        // Items in the blacklist loaded by onTagsUpdated are
                                        // skipped even if they are edible.
                                        if (!HungryFarmerHandler.blacklist.contains(item)) {
                                            FoodProperties props = item.getFoodProperties(stack, player);
                                            if (props != null && props.m_38744_() != 0 && props.m_38745_() != 0) {
                                                // The copy keeps the stack as it was before m_5922_,
                                                // which may change the stack;
                                                // ForgeEventFactory.onItemUseFinish receives both
                                                // that copy and the result.
                                                ItemStack copy = stack.m_41777_();
                                                ItemStack result = item.m_5922_(stack, player.m_9236_(), player);
                                                // The slot is replaced with whatever onItemUseFinish
                                                // returns, so listeners of that event can change the
                                                // resulting stack.
                                                inv.m_6836_(i, ForgeEventFactory.onItemUseFinish(player, copy, i, result));
                                                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(),
                                                        player.m_20189_(), SoundEvents.f_11912_, SoundSource.PLAYERS, 1f, 1f);
                                                // Stops after one food item, so at most one item is
                                                // used per qualifying tick.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Golden Osmosis: each golden stack with m_41773_ above 0 has 3 taken off that
                    // value and calls m_6756_(-1). A stack at 10 drops to 7.
                    if (RegistrySkills.GOLDEN_OSMOSIS.get().isEnabled(player)) {
                        // Repair only when the player has at least one level to spend; other skills below still tick
                        if (!player.m_9236_().m_5776_() && player.f_36079_ >= 1) {
                            ItemStack mainHand = player.m_21205_();
                            // The f_36079_ >= 1 test is repeated for each stack so it is read
                            // again after the previous stack's m_6756_(-1) call.
                            if (isGolden(mainHand) && mainHand.m_41773_()>0 && player.f_36079_ >= 1) {
                                mainHand.m_41721_(mainHand.m_41773_() - 3);
                                player.m_6756_(-1);
                            }
                            // Order is main hand, then off hand, then every stack from m_6168_;
                            // each qualifying stack can be repaired on a single tick.
                            ItemStack offHand = player.m_21206_();
                            if (isGolden(offHand) && offHand.m_41773_()>0 && player.f_36079_ >= 1) {
                                offHand.m_41721_(offHand.m_41773_() - 3);
                                player.m_6756_(-1);
                            }
                            for (ItemStack stack : player.m_6168_()) {
                                if(isGolden(stack) && stack.m_41773_()>0 && player.f_36079_ >= 1) {
                                    stack.m_41721_(stack.m_41773_() - 3);
                                    player.m_6756_(-1);
                                }
                            }
                        }
                    }
                    // Green Thumb: only passive level above 0 takes part.
                    if (RegistryPassives.GREEN_THUMB.get().getLevel(player) > 0) {
                        Passive greenthumb = RegistryPassives.GREEN_THUMB.get();
                        // Both the trigger chance and the radius scale with level times
                        // levelRatio. Level 2 with ratio 0.5 gives 1.0, so the chance is
                        // GreenThumbHandler.chance and the radius is the full configured range.
                        float ratio = greenthumb.getLevel(player) * greenthumb.getLevelRatio();
                        if (player.m_217043_().m_188501_() <= GreenThumbHandler.chance * ratio) {
                            Level level = player.m_9236_();
                            float radius = HandlerCommonConfig.HANDLER.instance().greenthumbrange * ratio;
                            // A cube of half-width radius around the player; a range of 4 scaled
                            // by 1.0 spans 8 blocks on each axis.
                            AABB box = new AABB(player.m_20185_() - radius, player.m_20186_() - radius, player.m_20189_() - radius, player.m_20185_() + radius, player.m_20186_() + radius, player.m_20189_() + radius);
                            List<BlockPos> crops = new ArrayList<>();
                            BlockPos.m_121921_(box).forEach((pos) -> {
                                BlockState state1 = level.m_8055_(pos);
                                Block block = state1.m_60734_();
                                if (block instanceof CropBlock crop) {
                                    if (!crop.m_52307_(state1)) {
                                        // Only crop blocks whose m_52307_ is false are collected,
                                        // and a copy of each position is stored.
                                        crops.add(pos.m_7949_());
                                    }
                                }
                            });

                            if (!crops.isEmpty()) {
                                // One candidate is picked uniformly. With 5 candidates,
                                // m_188503_(5) chooses an index from 0 to 4.
                                BlockPos target = crops.get(player.m_217043_().m_188503_(crops.size()));
                                BlockState state = level.m_8055_(target);
                                Block targetBlock = state.m_60734_();
                                // The state is read again and checked to still be a CropBlock
                                // before m_52263_ is called and level event 2005 is sent for that
                                // position.
                                if (targetBlock instanceof CropBlock crop) {
                                    crop.m_52263_(level, target, state);
                                    level.m_46796_(2005, target, 0);
                                }
                            }
                        }
                    }
                    AttributeInstance attack = player.m_21051_(Attributes.f_22283_);

                    // One-Handed applies only while the skill is enabled and the off hand's
                    // m_41619_ is true; otherwise the modifier is removed by UUID.
                    if (RegistrySkills.ONE_HANDED.get().isEnabled(player) && player.m_21206_().m_41619_()) {
                        double value = HandlerCommonConfig.HANDLER.instance().oneHandedAmplifier;
                        if (attack.m_22111_(ATTACK_FIX_UUID) == null) {
                            // MULTIPLY_BASE adds base times amount, so a base of 1 with an
                            // amplifier of 0.5 adds 0.5 to the attack value.
                            AttributeModifier ATTACK_FIX = new AttributeModifier(ATTACK_FIX_UUID, "onehanded", value, AttributeModifier.Operation.MULTIPLY_BASE);
                            attack.m_22118_(ATTACK_FIX);
                        }
                    } else {
                        if (attack.m_22111_(ATTACK_FIX_UUID) != null) {
                            attack.m_22120_(ATTACK_FIX_UUID);
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels a player's attack when the main-hand item is locked, at HIGHEST priority so the
     * attack never reaches lower-priority listeners.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerAttackEntity(AttackEntityEvent event) {
        Player player = event.getEntity();
        if (player instanceof FakePlayer) return;
        if(player != null){

            AptitudeCapability provider = AptitudeCapability.get(player);

            // The lock applies only when m_7500_ is false and the player has the capability.
            if(!player.m_7500_() && provider != null){
                ItemStack item = player.m_21205_();

                if (!provider.canUseItem(player, item)){
                    event.setCanceled(true);

                }
            }
            if (event.isCanceled()) {
                return;
            }
        }
    }

    /**
     * Adds the break-speed and wood-speed bonuses to the mining speed, and applies Obsidian
     * Smasher to blocks in the obsidian tag.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerMining(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();

        if (player instanceof FakePlayer) return;

        // The bonus is original speed times the attribute, added on top. An original speed of 8
        // with an attribute of 0.5 adds 4.
        float modifier = event.getOriginalSpeed() * (float)player.m_21133_(RegistryAttributes.BREAK_SPEED.get());

        // The pickaxe bonus needs both a PickaxeItem in the main hand and a block in the
        // BlockTags.f_144282_ tag.
        if (player.m_21205_().m_41720_() instanceof PickaxeItem && event.getState().m_204336_(BlockTags.f_144282_)) {
            // Obsidian-tagged blocks get the attribute bonus only when Obsidian Smasher is
            // enabled: speed is multiplied by value[0] and then the bonus is added. A speed of 2
            // with value 3 and a bonus of 4 gives 10. Without the skill the speed is left
            // unchanged.
            if(event.getState().m_204336_(RegistryTags.Blocks.OBSIDIAN)) {
                if(RegistrySkills.OBSIDIAN_SMASHER != null && RegistrySkills.OBSIDIAN_SMASHER.get().isEnabled(player))
                event.setNewSpeed((float) (event.getNewSpeed() * RegistrySkills.OBSIDIAN_SMASHER.get().getValue()[0]) + modifier);
                else event.setNewSpeed(event.getNewSpeed());
            } else {
                event.setNewSpeed(event.getNewSpeed() + modifier);
            }
        }


        // The wood bonus is computed the same way from the WOOD_SPEED attribute and added only for
        // an AxeItem mining a block in the BlockTags.f_144280_ tag.
        float wood = event.getOriginalSpeed() * (float)player.m_21133_(RegistryAttributes.WOOD_SPEED.get());

        if (player.m_21205_().m_41720_() instanceof AxeItem && event.getState().m_204336_(BlockTags.f_144280_)) {
            event.setNewSpeed(event.getNewSpeed() + wood);
        }
    }


    /**
     * Cancels ender teleports for entities marked by onPlayerCriticalHit and counts down the
     * entity's remaining count.
     */
    @SubscribeEvent
    public static void onteleportdeny(EntityTeleportEvent.EnderEntity event) {
        // A teleport that is already cancelled does not use up a count.
        if (event.isCanceled()) return;
        LivingEntity entity = event.getEntityLiving();
        UUID uuid = entity.m_20148_();
        if (disrupted.containsKey(uuid)) {
            int tries = disrupted.get(uuid);
            // Starting from 4, the first four teleports are cancelled (4 to 3 down to 1 to 0). The
            // fifth finds 0, removes the entry and is allowed.
            if (tries > 0) {
                disrupted.put(uuid, tries - 1);
                event.setCanceled(true);
            } else {
                disrupted.remove(uuid);
            }
        }
    }


    /**
     * Runs at HIGHEST priority, before onRandomCrit at LOW, so the damage modifier and any ALLOW
     * result set here are in place when that handler checks the result.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerCriticalHit(CriticalHitEvent event) {
        Player player = event.getEntity();

        if(!event.isCanceled()) {
            // Teleport Disruption marks the target when m_188499_ returns true. Putting 4 resets
            // any count left from an earlier mark.
            if(RegistrySkills.TELEPORT_DISRUPTION.get().isEnabled(player)){
                if(player.m_217043_().m_188499_()) {
                    Entity target = event.getTarget();
                    disrupted.put(target.m_20148_(), 4);
                }
            }
        }
        if(player != null){
            if (player instanceof FakePlayer) return;

            // The critical-chance attribute is also added to the damage modifier, so 1.5 plus 0.25
            // gives 1.75.
            float damage = event.getDamageModifier();
            float attribute = (float) event.getEntity().m_21133_(RegistryAttributes.CRITICAL_CHANCE.get());
            event.setDamageModifier(damage + attribute);

            if (RegistrySkills.BERSERKER != null && RegistrySkills.BERSERKER.isPresent() && RegistrySkills.BERSERKER.get().isEnabled(player)) {
                            // Berserker's threshold is value[0] percent of m_21233_. With 30 and
                            // 20, it triggers at a health value of 6 or less.
                            if(player.m_21223_() <= player.m_21233_() * (float) (RegistrySkills.BERSERKER.get().getValue()[0]/100)) {
                            float newDamage = event.getDamageModifier();

                                // The crit is forced only when m_20096_ or m_20069_ is true. It
                                // then multiplies the already raised modifier, so 1.75 becomes
                                // 2.625.
                                if (player.m_20096_() || player.m_20069_()) {
                                    event.setResult(Event.Result.ALLOW);
                                    event.setDamageModifier(newDamage * 1.5F);
                                }
                        }
                    }
                }
            }


    /**
     * LOW priority runs after the HIGHEST handler above. A DENY result set by any earlier listener
     * is respected.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onRandomCrit(CriticalHitEvent event) {
        if (event.getResult() == Event.Result.DENY) return;

        // Vanilla crits are left as they are; only non-crits get the extra roll.
        if (!event.isVanillaCritical()) {
            Player player = event.getEntity();

            float attribute = (float) player.m_21133_(RegistryAttributes.CRITICAL_CHANCE.get());

            // The roll passes when m_188501_ is at most the attribute value, so an attribute of
            // 0.25 converts about a quarter of normal hits to crits.
            if (player.m_217043_().m_188501_() <= attribute) {
                event.setResult(Event.Result.ALLOW);
            }
        }
    }

    /**
     * Lowers damage to players from sources whose m_7639_ is a LivingEntity, using the
     * DAMAGE_REDUCTION attribute's flat modifiers.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (event.isCanceled()) return;

        if(event.getEntity() instanceof Player player) {

            if (player.m_21051_(RegistryAttributes.DAMAGE_REDUCTION.get()) != null && event.getSource().m_7639_() instanceof LivingEntity) {

                DamageControl controller = DamageHandler.getDamageControl(event.getSource());

                // Only ADDITION modifier amounts are summed, so MULTIPLY modifiers and the
                // attribute base do not count.
                float flat = (float) player.m_21051_(RegistryAttributes.DAMAGE_REDUCTION.get()).m_22104_(AttributeModifier.Operation.ADDITION).stream().mapToDouble(AttributeModifier::m_22218_).sum();
                // The sum is clamped to 0..1 and passed as a negative percent bonus. Modifiers of
                // 0.3 and 0.9 sum to 1.2, clamp to 1.0 and give -1.0.
                controller.addBasePercentBonus(-Mth.m_14036_(flat, 0.0F, 1.0F));
            }

        }

    }
    /**
     * When an arrow owned by a ServerPlayer hits an entity, Quick Reposition grants the f_19596_
     * effect through RegistryEffects.addEffect.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onArrowHit(ProjectileImpactEvent event) {
        Projectile projectile = event.getProjectile();

        if (projectile instanceof Arrow arrow) {

            Entity entity = projectile.m_19749_();
            if (entity instanceof ServerPlayer serverPlayer) {
                if(event.getRayTraceResult().m_6662_() == HitResult.Type.ENTITY){
                    // The enabled check goes to addEffect as a flag. Duration is 10 + 20 *
                    // value[1] ticks and amplifier is value[0] - 1, so values of 2 and 3 give
                    // amplifier 1 for 70 ticks.
                    new RegistryEffects.addEffect(serverPlayer, RegistrySkills.QUICK_REPOSITION != null && RegistrySkills.QUICK_REPOSITION.get().isEnabled(serverPlayer), MobEffects.f_19596_)
                            .add((int) (10 + 20 * RegistrySkills.QUICK_REPOSITION.get().getValue()[1]),
                                    (int) (RegistrySkills.QUICK_REPOSITION.get().getValue()[0] - 1));
                }
            }
        }
    }
    /**
     * When a player nocks an arrow whose m_6298_ stack is locked, the action is replaced with
     * InteractionResultHolder.m_19100_ for the bow.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onArrowNockEvent(ArrowNockEvent event) {
        Player player = event.getEntity();
        if (player == null) return;
        // The check uses the stack returned by m_6298_ for the bow, not the bow itself.
        ItemStack projectile = player.m_6298_(event.getBow());
        AptitudeCapability provider = AptitudeCapability.get(player);
        if (provider == null) return;
        if (!provider.canUseItem(player, projectile)){
            event.setAction(InteractionResultHolder.m_19100_(event.getBow()));
        }
    }

    /**
     * Safe Port sets the damage of a player's ender-pearl teleport to 0.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerTeleport(EntityTeleportEvent.EnderPearl event) {
        if (event.getEntity() == null)
            return;
        Entity entity = event.getEntity();

        if (entity instanceof Player player) {

            if (RegistrySkills.SAFE_PORT != null && RegistrySkills.SAFE_PORT.get().isEnabled(player)) {

                event.setAttackDamage(0);

            }
        }
    }
    /**
     * Scales the velocity of projectiles owned by players when they join a level, using the
     * PROJECTILE_SPEED attribute.
     */
    @SubscribeEvent
    public static void onProjectileJoin(EntityJoinLevelEvent event) {
        if (event.isCanceled()) return;
        // The talents:Boosted flag makes the scaling happen once per projectile, even if the same
        // projectile joins a level again.
        if (event.getEntity() instanceof Projectile arrow && arrow.m_19749_() instanceof Player && !arrow.getPersistentData().m_128471_("talents:Boosted")) {
            Player owner = (Player) arrow.m_19749_();

            if (owner.m_21051_(RegistryAttributes.PROJECTILE_SPEED.get()) != null) {
                // Only ADDITION modifier amounts are summed, plus 1. A sum of 0.25 multiplies each
                // velocity component by 1.25.
                float increase = (float) (owner.m_21051_(RegistryAttributes.PROJECTILE_SPEED.get()).m_22104_(AttributeModifier.Operation.ADDITION).stream().mapToDouble(AttributeModifier::m_22218_).sum()) + 1;
                Vec3 vector = new Vec3(arrow.m_20184_().m_7096_() * increase, arrow.m_20184_().m_7098_() * increase, arrow.m_20184_().m_7094_() * increase);
                arrow.m_20256_(vector);
                // The flag is set only after scaling, so projectiles of owners without the
                // attribute are checked again on each later join.
                arrow.getPersistentData().m_128379_("talents:Boosted", true);
            }
        }
    }
    /**
     * A second right-click listener at normal priority. It runs after the HIGHEST lock check in
     * onRightClickBlock and handles furnace tracking and Transmutation.
     */
    @SubscribeEvent
    public static void onPlayerInteract(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockEntity be = level.m_7702_(event.getPos());
        Player player = event.getEntity();
        BlockState state = level.m_8055_(event.getPos());
        Block block = state.m_60734_();

        // The UUID is stored on any furnace block entity before the capability and cancellation
        // checks, so even a click that was cancelled still records the player.
        if(be instanceof AbstractFurnaceBlockEntity furnace) {
            furnace.getPersistentData().m_128362_("LastInteractingPlayer", event.getEntity().m_20148_());
        }

        if (AptitudeCapability.get(player) == null) return;

        // Transmutation respects a cancellation by the lock check, so a locked item or block
        // cannot transmute.
        if (!event.isCanceled()) {
            if (RegistrySkills.TRANSMUTATION.get().isEnabled(player)) {
                ItemStack transformator = player.m_21205_();

                if (transformator.m_150930_(TransmutationSkill.transmutator)) {

                    Block result = null;
                    // The first pair whose first block matches wins; later pairs for the same
                    // block are never used.
                    for (Pair<Block, Block> pair : TransmutationSkill.CHORUS_TRANSMUTATIONS) {
                        if (pair.getFirst() == block) {
                            result = pair.getSecond();
                            break;
                        }
                    }

                    if (result != null) {
                        // The block is replaced with the default state of the target, so
                        // properties of the old state are not carried over.
                        level.m_46597_(event.getPos(), result.m_49966_());
                    }

                    // Holding the transmutator ends the handler whether or not a pair matched.
                    return;
                }
            }
        }
    }
    /**
     * Block-break bonuses: Treasure Hunter for blocks in the dirt tag, Bountiful Harvest for crops
     * and Fossil Digger for blocks in the coal ore tag.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerBreakBlock(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        Level level = (Level) event.getLevel();
        BlockState state = event.getState();

        if(RegistrySkills.TREASURE_HUNTER != null && player != null && event.getState().m_204336_(RegistryTags.Blocks.DIRT)) {
            if(RegistrySkills.TREASURE_HUNTER.get().isEnabled(player)) {
                BlockPos pos = event.getPos();
                // drop() may return null, which means no treasure this time; a stack is spawned at
                // the centre of the broken block.
                ItemStack stack = TreasureHunterSkill.drop();
                if (stack != null) {
                    ItemEntity itemEntity = new ItemEntity(level, pos.m_123341_() + 0.5F, pos.m_123342_() + 0.5F, pos.m_123343_() + 0.5F, stack);
                    level.m_7967_(itemEntity);
                }
            }
        }
        Block block = state.m_60734_();
        if(block instanceof CropBlock crop) {
            if (RegistrySkills.BOUNTIFUL_HARVEST.get().isEnabled(player)) {
                // A crop whose m_52307_ is false ends the whole handler, which also skips the
                // coal-ore check below.
                if (!crop.m_52307_(state)) return;
                ServerLevel serverWorld = (ServerLevel) level;
                // Drops are computed again with the player's main-hand item, separately from the
                // drops the break itself gives.
                List<ItemStack> drops = Block.m_49874_(state, serverWorld, event.getPos(), null, player, player.m_21205_());
                // The bonus passes when the roll is at most bountifulharvestchance; a chance of
                // 0.3 passes about 30 percent of the time.
                if (!(player.m_217043_().m_188501_() > HandlerCommonConfig.HANDLER.instance().bountifulharvestchance)) {

                    for (ItemStack drop : drops) {
                        // Every drop whose item differs from the block's m_5456_ item is spawned
                        // with its count set to 1. Drops of A x3 and B x2, where B is the block
                        // item, add a single A.
                        if(drop.m_41720_() != block.m_5456_()) {
                            drop.m_41764_(1);
                            ItemEntity itemEntity = new ItemEntity(serverWorld, event.getPos().m_123341_() + 0.5, event.getPos().m_123342_() + 0.5, event.getPos().m_123343_() + 0.5, drop);
                            serverWorld.m_7967_(itemEntity);
                        }
                    }
                }
            }
        }
        // Fossil Digger: one extra Items.f_42413_ item when the roll is at most
        // fossilDiggerchance.
        if (state.m_204336_(Tags.Blocks.ORES_COAL)) {
            if (RegistrySkills.FOSSIL_DIGGER.get().isEnabled(player)) {
                ServerLevel serverWorld = (ServerLevel) level;
                if (!(player.m_217043_().m_188501_() > HandlerCommonConfig.HANDLER.instance().fossilDiggerchance)) {
                    ItemStack mainhand = player.m_21205_();
                    // The main-hand stack must be non-empty and its m_41776_ must be at least 250;
                    // 249 gets nothing.
                    if (!mainhand.m_41619_() && mainhand.m_41776_() >= 250) {
                        ItemStack extracoal = new ItemStack(Items.f_42413_, 1);
                        ItemEntity itemEntity = new ItemEntity(serverWorld, event.getPos().m_123341_() + 0.5, event.getPos().m_123342_() + 0.5, event.getPos().m_123343_() + 0.5, extracoal);
                        serverWorld.m_7967_(itemEntity);

                    }
                }
            }
        }
    }
    /**
     * Clears a hostile mob's new player target when the player's m_6047_ is true and the mob is
     * farther than its reduced follow range.
     */
    @SubscribeEvent
    public static void StealthTargetReduction(LivingChangeTargetEvent event) {
        if(event.getOriginalTarget() instanceof Player player) {
            if (player.m_6047_() && event.getEntity() instanceof Enemy) {
                if(player.m_21051_(RegistryAttributes.STEALTH.get()) != null) {
                    float flat = (float) player.m_21051_(RegistryAttributes.STEALTH.get()).m_22104_(AttributeModifier.Operation.ADDITION).stream().mapToDouble(AttributeModifier::m_22218_).sum();
                    LivingEntity mob = event.getEntity();
                    // Vision is the mob's f_22277_ value times 1 minus the stealth sum. A value of
                    // 16 with stealth 0.25 gives 12, and a stealth sum of 1 or more gives 0 or
                    // less.
                    float vision = (float) mob.m_21133_(Attributes.f_22277_) * (1 - flat);
                    // m_20280_ is compared with vision squared, so with a vision of 12 the target
                    // is dropped at 144 or more.
                    if (mob.m_20280_(player) >= vision * vision) {

                        event.setNewTarget(null);
                    }
                }
            }
        }
    }

    /**
     * Convergence may give an extra item after crafting; the item comes from ConvergenceSkill.drop
     * for the crafted stack.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerCraft(PlayerEvent.ItemCraftedEvent event) {
        Player player = event.getEntity();
        if(player != null && RegistrySkills.CONVERGENCE != null) {
            if (player instanceof FakePlayer) return;
            // The random value is floor(random * value[0]). With value 10 it is 0 to 9, and it
            // equals 1 one time in ten.
            int randomizer = (int) Math.floor(Math.random() * RegistrySkills.CONVERGENCE.get().getValue()[0]);
            // A value of 100 or more always triggers; below that only a randomizer of exactly 1
            // does, and only when the skill is enabled.
            if (RegistrySkills.CONVERGENCE.get().isEnabled(player) && (RegistrySkills.CONVERGENCE.get().getValue()[0] >= 100 || randomizer == 1)) {
                ItemStack convergenceItem = ConvergenceSkill.drop(event.getCrafting());
                if(convergenceItem != null) {
                    player.m_36176_(convergenceItem, false);
                }
            }
        }
    }
    /**
     * Kill rewards for non-player entities: the Fighting Spirit effect, Drop Guaranteed loot and
     * Bounty Hunter emeralds.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityDrops(LivingDropsEvent event) {
        if (event.getEntity() != null && !(event.getEntity() instanceof Player)) {
            Entity attacker = event.getSource().m_7639_();
            // Fighting Spirit reads the killer from the damage source's m_7639_, while the two
            // skills below read the mob's m_21232_.
            if (attacker instanceof Player player) {
                if (RegistrySkills.FIGHTING_SPIRIT != null && RegistrySkills.FIGHTING_SPIRIT.get().isEnabled(player)) {

                    if (event.getEntity() instanceof Enemy) {

                        // Duration 10 + 20 * value[1] ticks and amplifier value[0] - 1, the same
                        // formula as Quick Reposition.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_,
                                (int) (10 + 20 * RegistrySkills.FIGHTING_SPIRIT.get().getValue()[1]),
                                (int) (RegistrySkills.FIGHTING_SPIRIT.get().getValue()[0] - 1)));

                    }
                }
            }
        }


        // Everything after this point is skipped when the entity's level reports m_5776_.
        if (event.getEntity().m_9236_().m_5776_()) return;


        // Drop Guaranteed and Bounty Hunter need the drops to be flagged as recently hit and the
        // mob to be an Enemy.
        if (event.isRecentlyHit() && event.getEntity() instanceof Enemy) {

            if (event.getEntity().m_21232_() instanceof Player) {
                Player player = (Player) event.getEntity().m_21232_();

                AptitudeCapability provider = AptitudeCapability.get(player);
                // This return also skips Bounty Hunter for players without the capability.
                if (provider == null) return;

                LivingEntity mob = event.getEntity();

                if (RegistrySkills.DROP_GUARANTEED.get().isEnabled(player)) {
                    // The loot table is rolled again only when the mob dropped nothing at all.
                    if (event.getDrops().isEmpty()) {

                        ServerLevel serverLevel = (ServerLevel) mob.m_9236_();
                        ResourceLocation lootTableId = mob.m_5743_();
                        // The table is looked up by the mob's m_5743_ id on the server and rolled
                        // with the mob, its position, the damage source, the player in two
                        // parameter slots and the player's m_36336_ as luck.
                        LootTable lootTable = serverLevel.m_7654_().m_278653_().m_278676_(lootTableId);
                        LootParams.Builder contextBuilder = new LootParams.Builder(serverLevel)
                                .m_287286_(LootContextParams.f_81455_, mob)
                                .m_287286_(LootContextParams.f_81460_, mob.m_20182_())
                                .m_287286_(LootContextParams.f_81457_, event.getSource())
                                .m_287289_(LootContextParams.f_81459_, player)
                                .m_287289_(LootContextParams.f_81456_, player)
                                .m_287239_(player.m_36336_());
                        LootParams context = contextBuilder.m_287235_(LootContextParamSets.f_81415_);
                        List<ItemStack> generatedDrops = lootTable.m_287195_(context);
                        for (ItemStack stack : generatedDrops) {
                            // Each generated stack is spawned through mob.m_19983_ rather than
                            // added to the event's drop list.
                            mob.m_19983_(stack);
                        }

                    }
                }
                if(RegistrySkills.BOUNTY_HUNTER.get().isEnabled(player)) {

                    // The bounty passes when the roll is at most bountyHunterchance.
                    if (!(player.m_217043_().m_188501_() > HandlerCommonConfig.HANDLER.instance().bountyHunterchance)) {
                        int amount = 0;
                        // With compat on, each matching mod category adds one separate
                        // m_216332_(1, max) draw. A mob that is both a champion and infernal gets
                        // two draws added.
                        if (HandlerCommonConfig.HANDLER.instance().bountyhunterCompat) {
                            if (ModCompatsList.isSDon && ModCompatsList.isBlight(mob)) {
                                System.out.println("Simple Difficulty is detected as loaded");
                                amount = amount + player.m_217043_().m_216332_(1, HandlerCommonConfig.HANDLER.instance().bountyHunterMaxEmeralds);
                            }
                            if (ModCompatsList.isChampionsOn && ChampionHelper.isChampionEntity(mob)) {
                                System.out.println("Champions is detected as loaded");
                                amount = amount + player.m_217043_().m_216332_(1, HandlerCommonConfig.HANDLER.instance().bountyHunterMaxEmeralds);
                            }
                            if (ModCompatsList.isInfernalOn && SidedCache.getInfernalMobs(player.m_9236_()).containsKey(mob)) {
                                System.out.println("Infernal Mobs is detected as loaded");
                                amount = amount + player.m_217043_().m_216332_(1, HandlerCommonConfig.HANDLER.instance().bountyHunterMaxEmeralds);
                            }
                            // A mob that matches no category keeps amount at 0 and drops no
                            // emerald stack.
                            if (amount != 0) {
                                ItemStack emerald = new ItemStack(Items.f_42616_, amount);
                                mob.m_19983_(emerald);
                            }
                        } else {
                                System.out.println("compat is not enable for bountyhunter");
                                // With compat off, every qualifying kill drops one stack sized by
                                // a single m_216332_(1, max) draw, whatever the mob is.
                                ItemStack emerald = new ItemStack(Items.f_42616_, player.m_217043_().m_216332_(1, HandlerCommonConfig.HANDLER.instance().bountyHunterMaxEmeralds));
                                mob.m_19983_(emerald);

                        }

                    }
                }
            }
        }
    }
    /**
     * Fishing Proficiency may give one extra fished item, chosen from the combined results of two
     * built-in fishing loot tables.
     */
    @SubscribeEvent
    public static void onItemFished(ItemFishedEvent event) {
        Player player = event.getEntity();
        Level level = player.m_9236_();
        FishingHook hook = event.getHookEntity();
        ItemStack fishingrod = player.m_21205_();
        // The enchantment level read from the main-hand rod is added to the luck used for the
        // extra loot roll.
        int enchlevel = EnchantmentHelper.m_44904_(fishingrod);

        if(level.m_5776_()) return;

        AptitudeCapability provider = AptitudeCapability.get(player);
        if (provider == null) return;

        Passive fishing_passive = RegistryPassives.FISHING_PROFICIENCY.get();
        // Level times levelRatio; 0 or less means no bonus.
        float fishing_proficiency = fishing_passive.getLevel(player) * fishing_passive.getLevelRatio();
        if(fishing_proficiency <= 0.0f) return;

        RandomSource random = level.m_213780_();
        // Chance is the config value times that scale. A value of 0.2 at a scale of 0.5 gives 0.1.
        float chance = HandlerCommonConfig.HANDLER.instance().fishingproficiencyvalue * fishing_proficiency;

        if(random.m_188501_() > chance) return;

        ServerLevel serverLevel = (ServerLevel)level;
        // The parameters include the hook position, the rod, the hook, the player, and luck equal
        // to enchlevel plus the player's m_36336_.
        LootParams lootparams = new LootParams.Builder(serverLevel).m_287286_(LootContextParams.f_81460_,
                hook.m_20182_()).m_287286_(LootContextParams.f_81463_, fishingrod).m_287286_(LootContextParams.f_81455_, hook)
                .m_287286_(LootContextParams.f_81458_, player).m_287286_(LootContextParams.f_81455_, hook)
                .m_287239_(enchlevel + player.m_36336_()).m_287235_(LootContextParamSets.f_81414_);
        LootTable junktable = level.m_7654_().m_278653_().m_278676_(BuiltInLootTables.f_78721_);
        LootTable treasuretable = level.m_7654_().m_278653_().m_278676_(BuiltInLootTables.f_78722_);

        List<ItemStack> list = new ArrayList<>();
        // Results from both tables are gathered in one list, so the pick below can return an item
        // from either table.
        list.addAll(junktable.m_287195_(lootparams));
        list.addAll(treasuretable.m_287195_(lootparams));

        // If both tables rolled nothing, nothing is given.
        if(list.isEmpty()) return;

        // One entry is picked uniformly, and a copy of it is spawned.
        ItemStack selected = list.get(random.m_188503_(list.size()));

        ItemEntity entity = new ItemEntity(level, hook.m_20185_(), hook.m_20186_(), hook.m_20189_(), selected.m_41777_());
        double dx = player.m_20185_() - hook.m_20185_();
        double dy = player.m_20186_() - hook.m_20186_();
        double dz = player.m_20189_() - hook.m_20189_();
        // Velocity points from the hook toward the player, plus lift from the fourth root of the
        // distance. dx = 10 with dy = dz = 0 gives about (1.0, 0.142, 0).
        entity.m_20334_(dx*0.1, dy*0.1 + Math.sqrt(Math.sqrt(dx*dx + dy*dy + dz*dz)) * 0.08, dz*0.1);
        level.m_7967_(entity);

        // The message key is shown to the player with true as the second argument, once per bonus
        // item.
        player.m_5661_(Component.m_237115_("passive.talents.fishing_proficiency.message"), true);

    }

    /**
     * Mineral Efficiency: when a player takes smelted ingots, each item taken may give one extra
     * copy.
     */
    @SubscribeEvent
    public static void onPlayerSmelting(PlayerEvent.ItemSmeltedEvent event) {
        if (event.isCanceled()) return;
        if (event.getEntity() != null && event.getSmelting().m_204117_(Ingots) && !event.getEntity().m_9236_().m_5776_() && RegistryPassives.MINERAL_EFFICIENCY != null) {
            Passive mineralefficiency = RegistryPassives.MINERAL_EFFICIENCY.get();
            Player player = event.getEntity();

            AptitudeCapability provider = AptitudeCapability.get(player);
            if (provider == null) return;
            if (mineralefficiency.getLevel(player) > 0) {
                // value is mineralefficiencyvalue times level times levelRatio, and it works as
                // the chance per item.
                float value = HandlerCommonConfig.HANDLER.instance().mineralefficiencyvalue * (mineralefficiency.getLevel(player) * mineralefficiency.getLevelRatio());
                if (value > 0.0f) {
                    ItemStack bonus = event.getSmelting().m_41777_();
                    int extra = 0;
                    RandomSource random = event.getEntity().m_217043_();
                    // One roll per item in the stack: 4 ingots at a value of 0.25 give one extra
                    // on average, and at most 4.
                    for (int i = 0; i < bonus.m_41613_(); i++) {
                        if (random.m_188501_() <= value) {
                            extra++;
                        }
                    }
                    // The copy holds only the extras, so the event's own stack is not changed.
                    bonus.m_41764_(extra);
                    // If adding the extras to the inventory fails, they go to m_36176_ instead.
                    if (extra > 0 && !(player.m_150109_().m_36054_(bonus))) {
                        player.m_36176_(bonus, false);
                    }
                }
            }
        }
    }
    /**
     * Schedules task on the server's queue, delay ticks after the current m_129921_ value. At 100
     * with a delay of 20, the TickTask is stamped 120. Client levels are ignored.
     */
    public static void enqueueTask(final Level world, Runnable task, int delay) {
        if (!(world instanceof ServerLevel)) {
            return;
        }
        final MinecraftServer server = ((ServerLevel)world).m_7654_();
        server.m_18707_(new TickTask(server.m_129921_() + delay, task));
    }
    /**
     * True for tiered tools of Tiers.GOLD and armor of ArmorMaterials.GOLD; any other item,
     * including an empty stack's item, gives false.
     */
    private static boolean isGolden(ItemStack stack) {
        Item item = stack.m_41720_();
        if (item instanceof TieredItem tiered) {
            return tiered.m_43314_() == Tiers.GOLD;
        }
        if (item instanceof ArmorItem armor) {
            return armor.m_40401_() == ArmorMaterials.GOLD;
        }
        return false;
    }

}
