// Stand-in for Forge: posted when a player starts drawing a bow; not cancelable, a set action
// is what the bow's use returns.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ArrowNockEvent extends PlayerEvent {
    private final ItemStack bow;
    private InteractionResultHolder<ItemStack> action;

    public ArrowNockEvent(Player player, ItemStack bow) {
        super(player);
        this.bow = bow;
    }

    public ItemStack getBow() { return bow; }
    public InteractionResultHolder<ItemStack> getAction() { return action; }
    public void setAction(InteractionResultHolder<ItemStack> action) { this.action = action; }

    @Override
    public void setCanceled(boolean cancel) { throw new UnsupportedOperationException("ArrowNockEvent is not cancelable"); }
}
