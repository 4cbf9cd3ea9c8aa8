// Stand-in for Minecraft: a villager and its trades.
package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

public class Villager extends LivingEntity {
    public static final EntityType<Villager> TYPE = new EntityType<>("villager");
    private final List<MerchantOffer> offers = new ArrayList<>();

    public Villager(Level level) { super(TYPE, level); }

    /**
     * The list starts empty, whereas Minecraft fills in trades the first time offers are asked
     * for.
     */
    public List<MerchantOffer> m_6616_() { return offers; }
}
