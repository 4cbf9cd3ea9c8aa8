/*
 * Holds a skill whose description names a configurable item, plus two static tables that config
 * loading fills: a list of block-to-block pairs and that item. loadTransmutations rebuilds the
 * pair list from "from;to" strings. setTransmutator resolves an item id and stores Items.f_42730_
 * instead when the lookup yields Items.f_41852_. getMutableDescription reads that item, so
 * setTransmutator has to run before any description is built.
 */
package com.selsazo.talents.registry.skills;

import com.mojang.datafixers.util.Pair;
import com.selsazo.talents.client.core.Value;
import com.selsazo.talents.registry.aptitude.Aptitude;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class TransmutationSkill extends Skill {

    /**
     * Stays empty until loadTransmutations runs. Each run clears and refills this same list
     * object, so a reader that kept the reference sees the new pairs.
     */
    public static List<Pair<Block, Block>> CHORUS_TRANSMUTATIONS = new ArrayList<>();

    /**
     * Null until setTransmutator runs, and getMutableDescription would throw a
     * NullPointerException while it is.
     */
    public static Item transmutator;

    public TransmutationSkill(ResourceLocation skillKey, Aptitude aptitude, int levelRequirement, ResourceLocation skillTexture, Value... skillValues) {
        super(skillKey, aptitude, levelRequirement, skillTexture, skillValues);
    }

    @Override
    public MutableComponent getMutableDescription(String description){
        // The item's m_41466_ result is passed as the single argument after the description key.
        return Component.m_237110_(description, transmutator.m_41466_());
    }

    /**
     * Parses "from;to" block id pairs. The list is cleared first, so each call replaces earlier
     * pairs. Entries without exactly one ';' are skipped, and so are pairs where either block
     * lookup gives air. Order and duplicates are kept.
     */
    public static void loadTransmutations(List<? extends String> list){
        CHORUS_TRANSMUTATIONS.clear();
        for (String s : list) {
            String[] parts = s.split(";");
            if(parts.length == 2) {
                ResourceLocation fromId = new ResourceLocation(parts[0]);
                ResourceLocation toId = new ResourceLocation(parts[1]);
                if (fromId != null && toId != null) {
                    Block from = ForgeRegistries.BLOCKS.getValue(fromId);
                    Block to = ForgeRegistries.BLOCKS.getValue(toId);
                    if (from != Blocks.f_50016_ && to != Blocks.f_50016_)
                        CHORUS_TRANSMUTATIONS.add(Pair.of(from, to));
                }
            }
        }
    }

    public static void setTransmutator(String item)
    {
        ResourceLocation itemloc = new ResourceLocation(item);
        if(itemloc!=null)
        {
            Item finalItem = ForgeRegistries.ITEMS.getValue(itemloc);
            // Both branches assign the field, so after a call transmutator holds either the
            // looked-up item or Items.f_42730_.
            if(finalItem != Items.f_41852_)
                transmutator=finalItem;
            else
                transmutator=Items.f_42730_;
        }
    }

}
