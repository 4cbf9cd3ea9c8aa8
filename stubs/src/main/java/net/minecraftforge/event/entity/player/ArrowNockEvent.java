// Stand-in for Forge: posted when a player starts drawing a bow.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ArrowNockEvent extends PlayerEvent {
    private final ItemStack bow;

    public ArrowNockEvent(Player player, ItemStack bow) {
        super(player);
        this.bow = bow;
    }

    public ItemStack getBow() { return bow; }
}
