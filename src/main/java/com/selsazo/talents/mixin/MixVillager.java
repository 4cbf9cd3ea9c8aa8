/*
 * After vanilla updateSpecialPrices runs for a player, lowers the special price of every offer
 * when that player has HAGGLER enabled.
 */
package com.selsazo.talents.mixin;

import com.selsazo.talents.registry.RegistrySkills;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Villager.class)
public abstract class MixVillager {

    @Unique
    private final Villager villager = (Villager) (Object) this;

    @Inject(method = "updateSpecialPrices",
            at = @At("TAIL")
    )
    public void updateSpecialPrices(Player player, CallbackInfo info){
        if(player != null) {
            if(RegistrySkills.HAGGLER != null) {
                if (RegistrySkills.HAGGLER.get().isEnabled(player)) {
                    for(MerchantOffer merchantoffer : villager.m_6616_()) {
                        double discount = RegistrySkills.HAGGLER.get().getValue()[0]/100.0;
                        // The reduction is the floor of HAGGLER's first value, taken as a percent
                        // of the amount m_41613_ gives for the offer's m_45352_ stack, and is at
                        // least 1. Example: 20 and 12 give floor(2.4) = 2, while 20 and 3 give 0,
                        // which is raised to 1.
                        int reduction = (int) Math.floor(discount * merchantoffer.m_45352_().m_41613_());
                        merchantoffer.m_45353_( - Math.max(reduction, 1));
                    }
                }
            }
        }
    }
}
