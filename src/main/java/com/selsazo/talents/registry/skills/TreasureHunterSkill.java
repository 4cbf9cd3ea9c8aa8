/*
 * Rolls a treasure for the Treasure Hunter skill. A random draw against the skill's first config
 * value decides whether anything drops. A random entry of the common config's treasure list is
 * then narrowed to one member if it is a group, split into item id and optional SNBT, and turned
 * into a stack. One shared generator serves every roll and pick.
 */
package com.selsazo.talents.registry.skills;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.selsazo.talents.Talents;
import com.selsazo.talents.client.core.Value;
import com.selsazo.talents.handler.HandlerCommonConfig;
import com.selsazo.talents.registry.RegistrySkills;
import com.selsazo.talents.registry.aptitude.Aptitude;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class TreasureHunterSkill extends Skill {

    private static final Random RANDOM = new Random();

    public TreasureHunterSkill(ResourceLocation skillKey, Aptitude aptitude, int levelRequirement, ResourceLocation skillTexture, Value... skillValues) {
        super(skillKey, aptitude, levelRequirement, skillTexture, skillValues);
    }

    /**
     * With a chance of 1 in the skill value (always at 1 or less), one random entry of
     * treasureHunterItemList. A "name[a;b]" group gives one random member, and an SNBT suffix such
     * as {Damage:59} becomes the stack's tag. Null when the roll fails or the id or tag is unknown.
     */
    public static ItemStack drop() {
        // Example: with value 4, nextDouble() in [0,1) times 4 stays below 1 only for draws under
        // 0.25, a 1-in-4 chance; with a value of 1 or less the product is always below 1, so this
        // check never stops the drop.
        if (RANDOM.nextDouble() * RegistrySkills.TREASURE_HUNTER.get().getValue()[0] >= 1) return null;

        List<String> treasures = HandlerCommonConfig.HANDLER.instance().treasureHunterItemList;
        if (treasures.isEmpty()) return null;
        String entry = treasures.get(RANDOM.nextInt(treasures.size())).strip();
        // Text before '[' is dropped: "gems[minecraft:diamond; minecraft:emerald]" becomes
        // "minecraft:diamond" or "minecraft:emerald", each stripped of spaces.
        if (entry.endsWith("]") && entry.contains("[")) {
            String[] members = entry.substring(entry.indexOf('[') + 1, entry.length() - 1).split(";");
            entry = members[RANDOM.nextInt(members.length)].strip();
        }

        String nbt = null;
        // Everything from the first '{' on is the tag, so "minecraft:iron_sword{Damage:59}" splits
        // into the id "minecraft:iron_sword" and the nbt "{Damage:59}".
        int brace = entry.indexOf('{');
        if (brace >= 0) {
            nbt = entry.substring(brace);
            entry = entry.substring(0, brace);
        }
        // The ResourceLocation constructor throws on characters not allowed in an id; a valid but
        // unregistered id comes back as the registry's default item, which the next line rejects.
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry));
        if (item == Items.f_41852_) return null;

        ItemStack stack = new ItemStack(item);
        if (nbt != null) {
            try {
                // A tag that fails to parse logs its text and gives no drop at all, rather than an
                // untagged stack.
                stack.m_41751_(TagParser.m_129359_(nbt));
            } catch (CommandSyntaxException e) {
                Talents.getLOGGER().info("Invalid treasure hunter item tag, data: " + nbt);
                return null;
            }
        }
        return stack;
    }
}
