/*
 * Shortens the cook time a furnace reports by reading the result of getTotalCookTime and replacing
 * it when the player stored under LastInteractingPlayer has a speed passive. The cooking passive
 * is tried first and applies to smokers or to a slot-0 item passing m_41614_. If that does not
 * apply, the smelting passive applies to blast furnaces or raw_materials items. Missing player
 * data leaves the vanilla value.
 */
package com.selsazo.talents.mixin;

import com.selsazo.talents.common.capability.AptitudeCapability;
import com.selsazo.talents.handler.HandlerCommonConfig;
import com.selsazo.talents.registry.RegistryPassives;
import com.selsazo.talents.registry.passive.Passive;

import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlastFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.SmokerBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractFurnaceBlockEntity.class)
public class AbstractFurnaceBlockEntityMixin  {

    /**
     * Item tag forge:raw_materials, tested against slot 0 for the smelting bonus.
     */
    private static final TagKey<Item> RawMineral = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge", "raw_materials"));

    @Inject(method = "getTotalCookTime(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/level/block/entity/AbstractFurnaceBlockEntity;)I",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void onGetTotalCookTime(Level level, AbstractFurnaceBlockEntity furnace, CallbackInfoReturnable<Integer> cir) {
        // The UUID is read from the furnace's persistent data; if no such player is found in this
        // level, the time is unchanged.
        if (!furnace.getPersistentData().m_128403_("LastInteractingPlayer")) return;
        UUID playerUUID = furnace.getPersistentData().m_128342_("LastInteractingPlayer");
        Player player = level.m_46003_(playerUUID);

        if (player == null) return;

        AptitudeCapability playerData = AptitudeCapability.get(player);
        if (playerData == null) return;

        Passive cooking = RegistryPassives.COOKING_SPEED.get();
        // Passive strength is level times level ratio; 0 gives no reduction here.
        float levels = cooking.getLevel(player) * cooking.getLevelRatio();

        if (levels > 0) {
            if (furnace instanceof SmokerBlockEntity || furnace.m_8020_(0).m_41614_()) {
                int baseCookTime = cir.getReturnValueI();
                // Example: base 200, levels 0.5, cookingspeedvalue 0.2 gives 200 * (1 - 0.5 * 0.2) = 180.
                // The int cast truncates the fraction.
                int reducedCookTime = (int) ((baseCookTime * (1 - levels * HandlerCommonConfig.HANDLER.instance().cookingspeedvalue)));
                cir.setReturnValue(reducedCookTime);
                // Returning here keeps the two reductions from stacking. When the cooking case
                // does not match the furnace or item, control falls through to smelting.
                return;
            }
        }

        Passive smelt = RegistryPassives.SMELTING_SPEED.get();
        float smelting = smelt.getLevel(player) * smelt.getLevelRatio();
        if (smelting > 0) {
            if (furnace instanceof BlastFurnaceBlockEntity || furnace.m_8020_(0).m_204117_(RawMineral)) {
                int baseCookTime = cir.getReturnValueI();
                // Example: base 100, smelting 1.0 and smeltingspeedvalue 0.25 give (int)(100 *
                // 0.75) = 75.
                int reducedCookTime = (int)((baseCookTime * (1 - smelting * HandlerCommonConfig.HANDLER.instance().smeltingspeedvalue)));
                cir.setReturnValue(reducedCookTime);
            }
        }
    }

}
