// Stand-in for Minecraft: a player: name, inventory, hunger, total experience and game mode.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    public final List<Component> messages = new ArrayList<>();
    public int f_36079_;
    public boolean creative;

    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Component m_7755_() { return Component.m_237113_(name); }

    public boolean m_7500_() { return creative; }
    public Inventory m_150109_() { return inventory; }
    public FoodData m_36324_() { return foodData; }
    /** giveExperiencePoints: adds points to the total experience, not levels. */
    public void m_6756_(int points) { f_36079_ = Math.max(0, f_36079_ + points); }
    public float m_36336_() { return (float) m_21133_(Attributes.f_22286_); }
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.f_35974_.get(inventory.f_35977_);
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.ordinal() - 2);
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.ordinal() - 2, stack);
        }
    }

    /** The ammunition a bow would use: the first arrows in the inventory. */
    public ItemStack m_6298_(ItemStack weapon) {
        // The weapon and the hands are ignored, whereas Minecraft rejects non-projectile weapons,
        // checks held ammunition first and gives a creative player an arrow.
        for (int i = 0; i < inventory.m_6643_(); i++)
            if (inventory.m_8020_(i).m_41720_() instanceof ArrowItem) return inventory.m_8020_(i);
        return ItemStack.f_41583_;
    }

    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        if (stack.m_41619_()) return null;
        // The item drops at the player's feet with no pickup delay or motion, whereas Minecraft
        // starts it just below eye height.
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }
}
