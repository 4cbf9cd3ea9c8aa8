// Stand-in for Minecraft: an item, with its food and durability.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public FoodProperties food;
    public int maxDamage;

    public Item food(FoodProperties properties) {
        food = properties;
        return this;
    }

    @Override
    public Item m_5456_() { return this; }

    public Component m_41466_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return Component.m_237115_("item." + id.m_135827_() + "." + id.m_135815_());
    }

    public boolean m_41472_() { return food != null; }

    public FoodProperties getFoodProperties(ItemStack stack, LivingEntity entity) { return food; }

    /** Eating: the food is taken from the stack and fills the player's hunger. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The stack shrinks even in creative mode and no food effects are applied, unlike eating
        // in Minecraft.
        if (food != null) {
            if (entity instanceof Player player) player.m_36324_().m_38707_(food.m_38744_(), food.m_38745_());
            stack.m_41774_(1);
        }
        return stack;
    }
}
