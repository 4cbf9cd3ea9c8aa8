package com.selsazo.talents.utils;

import com.selsazo.talents.handler.HandlerCommonConfig;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class HungryFarmerHandler {

    /**
     * Items Hungry Farmer never eats. Empty until load runs.
     */
    public static Set<Item> blacklist = new HashSet<>();

    /**
     * Rebuilds the blacklist from hungryfarmerBlackList. Blank entries and ids with no registered
     * item are skipped.
     */
    public static void load() {
        Set<Item> items = new HashSet<>();
        for (String id : HandlerCommonConfig.HANDLER.instance().hungryfarmerBlackList) {
            if (id.isBlank()) continue;
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id.strip()));
            if (item != Items.f_41852_)
                items.add(item);
        }
        blacklist = items;
    }
}
