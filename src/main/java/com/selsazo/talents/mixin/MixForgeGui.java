/*
 * Replaces ForgeGui's air bar drawing with its own. The bubbles are scaled by the player's m_6062_
 * value, so a changed maximum still maps onto ten bubbles.
 */
package com.selsazo.talents.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.ForgeMod;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ForgeGui.class)
public abstract class MixForgeGui extends Gui {

    public MixForgeGui(Minecraft mc) {
        super(mc, mc.m_91291_());
    }

    /**
     * A cast view of this object, used to reach ForgeGui's rightHeight, which Gui does not
     * declare.
     */
    @Unique
    private final ForgeGui forgeGui = (ForgeGui) (Object) this;

    @Inject(method = "renderAir", at = @At("HEAD"), remap = false,
    cancellable = true)
    private void renderAirs(int width, int height, GuiGraphics guiGraphics, CallbackInfo info){
        // Cancelling first only marks the original body to be skipped; the code below still runs
        // and draws in its place.
        info.cancel();

        this.f_92986_.m_91307_().m_6180_("air");
        Player player = (Player)this.f_92986_.m_91288_();
        RenderSystem.enableBlend();
        int left = width / 2 + 91;
        int top = height - forgeGui.rightHeight;
        int air = Objects.requireNonNull(player).m_20146_();
        if (player.isEyeInFluidType(ForgeMod.WATER_TYPE.get()) || air < player.m_6062_()) {
            // Example with maximum 300: air 151 gives full = ceil(149 * 10 / 300) = 5 and partial
            // = ceil(5.03) - 5 = 1. Five bubbles use u 16 and the sixth uses u 25.
            int full = Mth.m_14165_((air - 2) * 10.0 / player.m_6062_());
            int partial = Mth.m_14165_(air * 10.0 / player.m_6062_()) - full;

            for(int i = 0; i < full + partial; ++i) {
                guiGraphics.m_280218_(f_279580_, left - i * 8 - 9, top, i < full ? 16 : 25, 18, 9, 9);
            }

            // Raising rightHeight by one row moves later right-side elements up.
            this.forgeGui.rightHeight += 10;
        }

        RenderSystem.disableBlend();
        this.f_92986_.m_91307_().m_7238_();
    }

}
