// Stand-in for Trinkets and Baubles: a player's mana, kept in its persistent data.
package com.jinqinxixi.trinketsandbaubles.capability.mana;

import net.minecraft.world.entity.player.Player;

public class ManaData {
    public static float getMana(Player player) { return player.getPersistentData().m_128457_("tb:mana"); }

    public static float getMaxMana(Player player) { return 100; }

    public static void addMana(Player player, float amount) { player.getPersistentData().m_128350_("tb:mana", Math.min(getMaxMana(player), getMana(player) + amount)); }
}
