// Stand-in for Forge: hooks the game calls; finishing an item use hands back the result stack.
package net.minecraftforge.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ForgeEventFactory {
    public static ItemStack onItemUseFinish(LivingEntity entity, ItemStack item, int duration, ItemStack result) { return result; }
}
