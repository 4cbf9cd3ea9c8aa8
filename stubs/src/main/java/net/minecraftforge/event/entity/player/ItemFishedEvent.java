// Stand-in for Forge: posted when a player reels in a catch.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;

public class ItemFishedEvent extends PlayerEvent {
    private final List<ItemStack> stacks;
    private final FishingHook hook;

    /**
     * Unlike Forge, no rod damage is taken or held.
     */
    public ItemFishedEvent(List<ItemStack> stacks, FishingHook hook) {
        super((Player) hook.m_19749_());
        this.stacks = stacks;
        this.hook = hook;
    }

    public List<ItemStack> getDrops() { return stacks; }
    public FishingHook getHookEntity() { return hook; }
}
