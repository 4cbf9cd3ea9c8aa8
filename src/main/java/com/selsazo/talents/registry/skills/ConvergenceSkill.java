package com.selsazo.talents.registry.skills;

import com.selsazo.talents.client.core.Value;
import com.selsazo.talents.registry.aptitude.Aptitude;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;

public class ConvergenceSkill extends Skill {

    public ConvergenceSkill(ResourceLocation skillKey, Aptitude aptitude, int levelRequirement, ResourceLocation skillTexture, Value... skillValues) {
        super(skillKey, aptitude, levelRequirement, skillTexture, skillValues);
    }

    /**
     * One item of the crafted tool's or armor's repair material, the first the material lists.
     * Null for any other item or a material without items.
     */
    public static ItemStack drop(ItemStack crafted) {
        Item item = crafted.m_41720_();
        ItemStack[] materials = null;
        if (item instanceof TieredItem tiered) {
            materials = tiered.m_43314_().m_6282_().m_43908_();
        } else if (item instanceof ArmorItem armor) {
            materials = armor.m_40401_().m_6230_().m_43908_();
        }
        if (materials == null || materials.length == 0) return null;
        ItemStack result = materials[0].m_41777_();
        result.m_41764_(1);
        return result;
    }
}
