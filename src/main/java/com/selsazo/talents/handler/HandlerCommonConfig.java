/*
 * Holds the tunable values of the talents mod as public mutable fields of one class, with defaults
 * set by the field initializers, and exposes them through the static HANDLER that YACL builds for
 * this class. HANDLER ties the class to a Gson serializer that writes pretty-printed JSON5 to
 * talents.common.json5 in Configuration's absolute directory, so loading fills the fields of the
 * handler's instance and saving writes them back. Each @SerialEntry field is stored in that file.
 * Fields that also carry @AutoGen in category "common" get a control in the generated screen under
 * the general, passives or skills group, bounded by their @IntField or @FloatField limits. Most
 * passives come as a value at max level, an array of aptitude levels and an array of costs with as
 * many entries as the levels array.
 */
package com.selsazo.talents.handler;

import com.google.gson.GsonBuilder;
import com.selsazo.talents.config.Configuration;
import com.selsazo.talents.config.StringListGroup;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.autogen.AutoGen;
import dev.isxander.yacl3.config.v2.api.autogen.FloatField;
import dev.isxander.yacl3.config.v2.api.autogen.IntField;
import dev.isxander.yacl3.config.v2.api.autogen.ListGroup;
import dev.isxander.yacl3.config.v2.api.autogen.StringField;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import java.util.Arrays;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * YACL creates instances of this class through its implicit public no-argument constructor, so
 * that constructor has to stay. The initializers below supply the values an instance starts with
 * before any file is read.
 */
public class HandlerCommonConfig 
{
    /**
     * Built once, when the class is initialized. The serializer lambda receives the config and
     * resolves the file path when YACL calls it, so Configuration.getAbsoluteDirectory() must
     * return the target folder by then. appendGsonBuilder layers pretty printing onto YACL's own
     * Gson setup, and setJson5(true) reads and writes JSON5 instead of strict JSON.
     */
    public static ConfigClassHandler<HandlerCommonConfig> HANDLER = ConfigClassHandler.createBuilder(HandlerCommonConfig.class)
            .id(new ResourceLocation("talents", "config"))
            .serializer(config -> GsonConfigSerializerBuilder.create(config)
                    .setPath(Configuration.getAbsoluteDirectory().resolve("talents.common.json5"))
                    .appendGsonBuilder(GsonBuilder::setPrettyPrinting)
                    .setJson5(true)
                    .build())
            .build();

    //GENERAL

    @SerialEntry(comment = "Aptitudes Max Level")
    @AutoGen(category = "common", group = "general")
	@IntField(min = 2, max = 1000)
    public int aptitudeMaxLevel = 32;
    
    /**
     * With the defaults, 256 / 32 (aptitudeMaxLevel) = 8, so eight aptitudes can reach their top
     * level before this cap is hit. The screen floor of 32 equals aptitudeMaxLevel's default, but
     * aptitudeMaxLevel can go up to 1000, so the two limits are not kept in step.
     */
    @SerialEntry(comment = "Global max level, the global level is calculated summing all aptitudes level, so if this is set to 32 players will be able to only maximize 1 skill.")
    @AutoGen(category = "common", group = "general")
	@IntField(min = 32, max = 99999)
    public int playersMaxGlobalLevel = 256;
    
    /**
     * The screen range of 1 to 1000 keeps the starting cost at 1 or more.
     */
    @SerialEntry(comment = "First aptitudes level cost")
    @AutoGen(category = "common", group = "general")
	@IntField(min = 1, max = 1000)
    public int aptitudeFirstCostLevel = 1;
    
    /**
     * The ON_OFF formatter only changes how the toggle is labelled in the screen; the stored value
     * stays a JSON boolean.
     */
    @SerialEntry(comment = "Show potions overlay over skills")
    @AutoGen(category = "common", group = "general")
	@dev.isxander.yacl3.config.v2.api.autogen.Boolean(formatter = dev.isxander.yacl3.config.v2.api.autogen.Boolean.Formatter.ON_OFF)
    public boolean showPotionsHud = true;
    
    /**
     * Unlike the other general toggles, this one starts as false.
     */
    @SerialEntry(comment = "If true, locked items will be automatically dropped from player hands")
    @AutoGen(category = "common", group = "general")
	@dev.isxander.yacl3.config.v2.api.autogen.Boolean(formatter = dev.isxander.yacl3.config.v2.api.autogen.Boolean.Formatter.ON_OFF)
    public boolean dropLockedItems = false;
    
    /**
     * TRUE_FALSE only swaps the screen labels compared with the ON_OFF toggles above; storage is
     * the same boolean.
     */
    @SerialEntry(comment = "If true this will display the player titles as prefixes when a player chat.")
    @AutoGen(category = "common", group = "general")
	@dev.isxander.yacl3.config.v2.api.autogen.Boolean(formatter = dev.isxander.yacl3.config.v2.api.autogen.Boolean.Formatter.TRUE_FALSE)
    public boolean displayTitlesAsPrefix = true;

    //PASSIVES
    
    @SerialEntry(comment = "Attack Damage passive value at max level")
    @AutoGen(category = "common", group = "passives")
	@FloatField(min = 0, max = 10000)
    public float attackDamageValue = 0.5f;
    
    @SerialEntry(comment = "Attack damage passive levels. Don't modify the length of the array!")
    public int[] attackPassiveLevels =  {28, 28, 29, 29, 30, 30, 31, 31, 32, 32};

    /**
     * Ten costs, one for each entry of attackPassiveLevels, rising from 11 to 53.
     */
    @SerialEntry(comment = "Attack Damage passive costs. DO NOT CHANGE THE LENGTH unless you know what you are doing")
    public int[] attackdamagecosts = {11, 17, 23, 29, 37, 41, 43, 47, 51, 53};
    
    /**
     * Defaults to 0.05, a tenth of most other passive values, though the screen allows the same 0
     * to 10000 range.
     */
    @SerialEntry(comment = "Movement Speed passive value at max level")
    @AutoGen(category = "common", group = "passives")
	@FloatField(min = 0, max = 10000)
    public float movementSpeedValue = 0.05f;
    
    /**
     * Five entries, one for each of the last five aptitude levels, 28 through 32.
     */
    @SerialEntry(comment = "Movement speed passive levels. Don't modify the length of the array!")
    public int[] movementSpeedPassiveLevels =  {28, 29, 30, 31, 32};
    
    /**
     * Five costs matching movementSpeedPassiveLevels. The same list {11, 23, 37, 43, 51} is the
     * default for break speed, damage reduction and wood chopping.
     */
    @SerialEntry(comment = "Movement Speed passive costs. DO NOT CHANGE THE LENGTH unless you know what you are doing")
    public int[] movementspeedcosts = {11, 23, 37, 43, 51};
    
    /**
     * The amount the passive reaches at its final level, bounded 0 to 10000 in the screen.
     */
    @SerialEntry(comment = "Projectile speed passive value at max level")
    @AutoGen(category = "common", group = "passives")
	@FloatField(min = 0, max = 10000)
    public float projectileSpeedValue = 0.5f;
    
    /**
     * Steps of two from 24 to 32, the same default as shieldproficiencylevels.
     */
    @SerialEntry(comment = "Projectile speed passive levels. Don't modify the length of the array!")
    public int[] projectileSpeedPassiveLevels =  {24, 26, 28, 30, 32};
    
	/**
	 * Five costs; the same {11, 17, 29, 37, 41} list is the default for block reach and shield
	 * proficiency.
	 */
	@SerialEntry(comment = "Projectile speed passive levels cost. MUST be same length that the array above")
	public int[] projectilespeedcosts = {11, 17, 29, 37, 41};
    
    /**
     * Defaults to 1.5, reached at the final level; only luckValue has a higher default among the
     * passives.
     */
    @SerialEntry(comment = "Block Reach passive value at max level")
    @AutoGen(category = "common", group = "passives")
	@FloatField(min = 0, max = 10000)
    public float blockReachValue = 1.5f;
    
    /**
     * Steps of six from 8 to 32 (8, 14, 20, 26, 32), the widest spacing of any passive; break
     * speed and wood chopping share it.
     */
    @SerialEntry(comment = "Block reach passive levels. Don't modify the length of the array!")
    public int[] blockReachPassiveLevels =  {8, 14, 20, 26, 32};
    
    /**
     * Five costs matching the five entries of blockReachPassiveLevels.
     */
    @SerialEntry(comment = "Block Reach passive costs. DO NOT CHANGE THE LENGTH unless you know what you are doing")
    public int[] blockreachcosts = {11, 17, 29, 37, 41};
    
    /**
     * Same 0.5 default and 0 to 10000 range as attack damage and projectile speed.
     */
    @SerialEntry(comment = "Break Speed passive value at max level")
    @AutoGen(category = "common", group = "passives")
	@FloatField(min = 0, max = 10000)
    public float breakSpeedValue = 0.5f;

	/**
	 * Same 8 to 32 spacing as blockReachPassiveLevels.
	 */
	@SerialEntry(comment = "Break speed passive levels. Don't modify the length of the array!")
	public int[] breakSpeedPassiveLevels =  {8, 14, 20, 26, 32};

	/**
	 * Five costs matching breakSpeedPassiveLevels.
	 */
	@SerialEntry(comment = "Break Speed passive costs. DO NOT CHANGE THE LENGTH unless you know what you are doing")
	public int[] breakSpeedcosts = {11, 23, 37, 43, 51};
    
    /**
     * A fraction capped at 1 in the screen, so the default 0.25 is one chance in four.
     */
    @SerialEntry(comment = "Critical Chance passive value at max level")
    @AutoGen(category = "common", group = "passives")
	@FloatField(min = 0, max = 1)
    public float criticalChanceValue = 0.25f;
	
	/**
	 * Ten entries in steps of three, from 5 up to 32.
	 */
	@SerialEntry(comment = "Critical Chance passive levels. Don't modify the length of the array!")
	public int[] criticalChancePassiveLevels =  {5, 8, 11, 14, 17, 20, 23, 26, 29, 32};
    
    /**
     * Ten costs matching criticalChancePassiveLevels: three steps of 5 (5, 10, 15), then steps of
     * 8 from 8 to 56.
     */
    @SerialEntry(comment = "Critical damage passive costs. DO NOT CHANGE THE LENGTH unless you know what you are doing")
    public int[] criticalChancecosts = {5, 10, 15, 8, 16, 24, 32, 40, 48, 56};

    /**
     * Defaults to 2, the largest default value among the passives.
     */
    @SerialEntry(comment = "Luck passive value at max level")
    @AutoGen(category = "common", group = "passives")
	@FloatField(min = 0, max = 10000)
    public float luckValue = 2f;

    /**
     * Same ten-entry pattern as attackPassiveLevels, with each level from 28 to 32 given twice.
     */
    @SerialEntry(comment = "Luck passive levels. Don't modify the length of the array!")
    public int[] luckPassiveLevels =  {28, 28, 29, 29, 30, 30, 31, 31, 32, 32};

    /**
     * Steps of 4 from 16 to 52, ten entries to match luckPassiveLevels.
     */
    @SerialEntry(comment = "Luck passive costs. DO NOT CHANGE THE LENGTH unless you know what you are doing")
    public int[] luckpassivecosts = {16, 20, 24, 28, 32, 36, 40, 44, 48, 52};

    /**
     * The 0.99 ceiling keeps this fraction below a full 1.
     */
    @SerialEntry(comment = "Damage reduction passive value at max level")
    @AutoGen(category = "common", group = "passives")
	@FloatField(min = 0, max = 0.99f)
    public float damagereduction = 0.25f;

    /**
     * One entry for each aptitude level from 28 to 32.
     */
    @SerialEntry(comment = "Damage reduction passive levels. Careful when modifying the length of the array!")
    public int[] damagereductionlevels =  {28, 29, 30, 31, 32};
    
    /**
     * Five costs, the same list as movementspeedcosts.
     */
    @SerialEntry(comment = "Damage reduction passive levels cost. MUST be same length that the array above")
    public int[] damagereductioncosts =  {11, 23, 37, 43, 51};
    
    /**
     * A fraction capped at 1, defaulting to 0.1, one tenth.
     */
    @SerialEntry(comment = "Shield Proficiency passive value at max level")
    @AutoGen(category = "common", group = "passives")
	@FloatField(min = 0, max = 1f)
    public float shieldproficiency = 0.1f;

    /**
     * Steps of two from 24 to 32, matching projectileSpeedPassiveLevels.
     */
    @SerialEntry(comment = "Shield Proficiency passive levels. Careful when modifying the length of the array!")
    public int[] shieldproficiencylevels =  {24, 26, 28, 30, 32};
    
    /**
     * Five costs, the same list as projectilespeedcosts.
     */
    @SerialEntry(comment = "Shield Proficiency passive levels cost. MUST be same length that the array above")
    public int[] shieldproficiencycosts =  {11, 17, 29, 37, 41};
    
    /**
     * Capped at 0.99 in the screen like the other reduction-style fractions; the default is 0.75.
     */
    @SerialEntry(comment = "Stealth range detection passive value at max level")
    @AutoGen(category = "common", group = "passives")
	@FloatField(min = 0, max = 0.99f)
    public float stealthvalue = 0.75f;
    
    /**
     * Ten entries, each level from 28 to 32 given twice, as in attackPassiveLevels.
     */
    @SerialEntry(comment = "Stealth range passive levels. Careful when modifying the length of the array!")
    public int[] stealthLevels =  {28, 28, 29, 29, 30, 30, 31, 31, 32, 32};
    
    /**
     * Ten costs from 5 to 41; greenthumbcosts and manaRegencosts share this exact default.
     */
    @SerialEntry(comment = "Stealth range costs. MUST be same length that the array above")
	public int[] stealthcosts =  {5, 7, 11, 13, 17, 23, 29, 31, 37, 41};
	
    
    /**
     * Fraction capped at 0.99, defaulting to one half.
     */
    @SerialEntry(comment = "Cooking speed passive value at max level")
    @AutoGen(category = "common", group = "passives")
	@FloatField(min = 0, max = 0.99f)
    public float cookingspeedvalue = 0.5f;
    
    /**
     * One entry for each aptitude level from 28 to 32.
     */
    @SerialEntry(comment = "Cooking speed passive levels. Careful when modifying the length of the array!")
    public int[] cookingspeedLevels =  {28, 29, 30, 31, 32};
    
    /**
     * Steps of 5 from 5 to 25; smelting speed and mineral efficiency use the same default.
     */
    @SerialEntry(comment = "Cooking speed costs. MUST be same length that the array above")
	public int[] cookingspeedcosts =  {5, 10, 15, 20, 25};

	/**
	 * Same 0.5 default and 0.99 cap as cookingspeedvalue.
	 */
	@SerialEntry(comment = "Smelting speed passive value at max level")
	@AutoGen(category = "common", group = "passives")
	@FloatField(min = 0, max = 0.99f)
	public float smeltingspeedvalue = 0.5f;

	/**
	 * Five entries, 28 to 32, matching cookingspeedLevels.
	 */
	@SerialEntry(comment = "Smelting speed passive levels. Careful when modifying the length of the array!")
	public int[] smeltingspeedLevels =  {28, 29, 30, 31, 32};

	/**
	 * Five costs in steps of 5, matching smeltingspeedLevels.
	 */
	@SerialEntry(comment = "Smelting speed costs. MUST be same length that the array above")
	public int[] smeltingspeedcosts =  {5, 10, 15, 20, 25};

	/**
	 * Fraction capped at 0.99, with a lower default of 0.1.
	 */
	@SerialEntry(comment = "Mineral Efficiency passive value at max level")
	@AutoGen(category = "common", group = "passives")
	@FloatField(min = 0, max = 0.99f)
	public float mineralefficiencyvalue = 0.1f;

	/**
	 * Five entries, 28 to 32.
	 */
	@SerialEntry(comment = "Mineral Efficiency passive levels. Careful when modifying the length of the array!")
	public int[] mineralefficiencyLevels =  {28, 29, 30, 31, 32};

	/**
	 * Five costs in steps of 5, the same list as the cooking and smelting costs.
	 */
	@SerialEntry(comment = "Mineral Efficiency costs. MUST be same length that the array above")
	public int[] mineralefficiencycosts =  {5, 10, 15, 20, 25};
    
	/**
	 * Unlike the 0 to 1 fractions elsewhere, the screen range here runs to 100, which fits a
	 * percentage: 0.5 means half a percent.
	 */
	@SerialEntry(comment = "Green Thumb passive value at max level, its a chance for each tick, by default is 0.5%.")
	@AutoGen(category = "common", group = "passives")
	@FloatField(min = 0, max = 100f)
	public float greenthumbchance = 0.5f;
    
	@SerialEntry(comment = "Green Thumb passive range at max level, by default is 8.")
	@FloatField(min = 0, max = 32f)
	public float greenthumbrange = 8f;
    
    /**
     * Ten entries, one for each aptitude level from 23 to 32.
     */
    @SerialEntry(comment = "Green Thumb passive levels. Careful when modifying the length of the array!")
    public int[] greenthumbLevels =  {23, 24, 25, 26, 27, 28, 29, 30, 31, 32};

    /**
     * Ten costs matching greenthumbLevels, the same list as stealthcosts.
     */
    @SerialEntry(comment = "Green Thumb costs. MUST be same length that the array above")
	public int[] greenthumbcosts =  {5, 7, 11, 13, 17, 23, 29, 31, 37, 41};
	
	
	/**
	 * A fraction capped at 1, defaulting to 0.1.
	 */
	@SerialEntry(comment = "Fishing Proficiency passive value at max level")
    @AutoGen(category = "common", group = "passives")
	@FloatField(min = 0, max = 1f)
    public float fishingproficiencyvalue = 0.1f;
    
    /**
     * Steps of two from 6 to 24. This is the only passive levels array whose last entry stays
     * below the default aptitudeMaxLevel of 32.
     */
    @SerialEntry(comment = "Flint finder passive levels. Careful when modifying the length of the array!")
    public int[] fishingproficiencyLevels =  {6, 8, 10, 12, 14, 16, 18, 20, 22, 24};
    
    /**
     * Ten costs rising by 1 from 7 to 16, one for each entry of fishingproficiencyLevels.
     */
    @SerialEntry(comment = "Flint finder costs. MUST be same length that the array above")
	public int[] fishingproficiencycosts =  {7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
	
	
	/**
	 * Bounded 0 to 16 in the screen, narrower than most passive values; the default is 0.5.
	 */
	@SerialEntry(comment = "Mana Regen passive value at max level")
    @AutoGen(category = "common", group = "passives")
	@FloatField(min = 0, max = 16f)
    public float manaRegenvalue = 0.5f;
    
    /**
     * Ten entries, each level from 28 to 32 given twice.
     */
    @SerialEntry(comment = "Mana Regen passive levels. Careful when modifying the length of the array!")
    public int[] manaRegenLevels =  {28, 28, 29, 29, 30, 30, 31, 31, 32, 32};
    
    /**
     * Ten costs, the same list as stealthcosts and greenthumbcosts.
     */
    @SerialEntry(comment = "Mana Regen costs. MUST be same length that the array above")
	public int[] manaRegencosts =  {5, 7, 11, 13, 17, 23, 29, 31, 37, 41};

	/**
	 * Same 0.5 default and 0 to 10000 range as break speed.
	 */
	@SerialEntry(comment = "Wood Chopping passive value at max level")
	@AutoGen(category = "common", group = "passives")
	@FloatField(min = 0, max = 10000)
	public float woodChoppingValue = 0.5f;

	/**
	 * Steps of six from 8 to 32, like blockReachPassiveLevels.
	 */
	@SerialEntry(comment = "Wood Chopping passive levels. Don't modify the length of the array!")
	public int[] woodChoppingPassiveLevels =  {8, 14, 20, 26, 32};

	/**
	 * Five costs, the same list as movementspeedcosts.
	 */
	@SerialEntry(comment = "Wood Chopping passive costs. DO NOT CHANGE THE LENGTH unless you know what you are doing")
	public int[] woodChoppingcosts = {11, 23, 37, 43, 51};


	//SKILLS

	@SerialEntry(comment = "One Handed skill attack speed amplifier increase")
	@AutoGen(category = "common", group = "skills")
	@FloatField(min = 0, max = 10000)
	public float oneHandedAmplifier = 0.5f;
	
	/**
	 * Bounded 1 to 255 in the screen, the same range as quickRepositionBoost.
	 */
	@SerialEntry(comment = "Fighting Spirit skill strength potion effect boost")
	@AutoGen(category = "common", group = "skills")
	@IntField(min = 1, max = 255)
	public int fightingSpiritBoost = 1;
	
	/**
	 * Shares the 1 to 3600 range and the default of 3 with quickRepositionDuration.
	 */
	@SerialEntry(comment = "Fighting Spirit skill strength potion effect duration")
	@AutoGen(category = "common", group = "skills")
	@IntField(min = 1, max = 3600)
	public int fightingSpiritDuration = 3;
	
	/**
	 * A whole-number percent from 0 to 100, so 30 stands for thirty percent of health.
	 */
	@SerialEntry(comment = "Berserker skill health percent")
	@AutoGen(category = "common", group = "skills")
	@IntField(min = 0, max = 100)
	public int berserkerPercent = 30;

	/**
	 * A multiplier; the default of 1.5 scales the air modifier up by half.
	 */
	@SerialEntry(comment = "Athletics skill air modifier multiply")
	@AutoGen(category = "common", group = "skills")
	@FloatField(min = 0, max = 500)
	public float athleticsModifier = 1.5f;
	
	/**
	 * Defaults one step above fightingSpiritBoost, within the same 1 to 255 range.
	 */
	@SerialEntry(comment = "Quick Reposition skill speed potion effect boost")
	@AutoGen(category = "common", group = "skills")
	@IntField(min = 1, max = 255)
	public int quickRepositionBoost = 2;
	
	/**
	 * Same 1 to 3600 range as fightingSpiritDuration.
	 */
	@SerialEntry(comment = "Quick Reposition skill speed potion effect duration")
	@AutoGen(category = "common", group = "skills")
	@IntField(min = 1, max = 3600)
	public int quickRepositionDuration = 3;

	
	/**
	 * A whole-number percent from 0 to 100; 0 takes nothing off trade costs.
	 */
	@SerialEntry(comment = "Haggler skill villager trades cost percent reduced")
	@AutoGen(category = "common", group = "skills")
	@IntField(min = 0, max = 100)
	public int hagglerPercent = 20;
	
	/**
	 * A fraction from 0 to 1, so the default 0.02 is two chances in a hundred.
	 */
	@SerialEntry(comment = "Bounty Hunter skill chance")
	@AutoGen(category = "common", group = "skills")
	@FloatField(min = 0, max = 1)
	public float bountyHunterchance = 0.02f;

	
	/**
	 * The screen allows 0 to 8 emeralds; the default of 4 sits midway.
	 */
	@SerialEntry(comment = "Bounty Hunter max emeralds per trigger")
	@AutoGen(category = "common", group = "skills")
	@IntField(min = 0, max = 8)
	public int bountyHunterMaxEmeralds = 4;
	
	@SerialEntry(comment = "This allows Bounty hunter to work only and only on infernal mobs, blights (simple difficulty) and champions")
	@dev.isxander.yacl3.config.v2.api.autogen.Boolean
	public boolean bountyhunterCompat = false;

	/**
	 * A multiplier from 0 to 100; the default of 10 gives ten times the modifier.
	 */
	@SerialEntry(comment = "Obsidian Smasher skill obsidian breaking speed modifier multiply")
	@AutoGen(category = "common", group = "skills")
	@FloatField(min = 0, max = 100)
	public float obsidianSmasherModifier = 10f;
	
	/**
	 * An integer from 1 to 10000; the floor of 1 keeps it from reaching zero.
	 */
	@SerialEntry(comment = "Treasure Hunter skill probability chance to get a treasure in dirt")
	@AutoGen(category = "common", group = "skills")
	@IntField(min = 1, max = 10000)
	public int treasureHunterProbability = 500;
	
	/**
	 * Entries are either one item id or a named group written as name[id;id;...], and an id may
	 * carry NBT in braces, such as {Damage:59}. Arrays.asList gives a fixed-size default list, so
	 * its entries can be replaced but none added or removed.
	 */
	@SerialEntry(comment = "Treasure Hunter skill treasures item list")
    @ListGroup(controllerFactory = StringListGroup.class, valueFactory = StringListGroup.class)
	public List<String> treasureHunterItemList = Arrays.asList("minecraft:flint", "minecraft:clay_ball", "trashList[minecraft:feather;minecraft:bone_meal]", "lostToolList[minecraft:stick;minecraft:wooden_pickaxe{Damage:59};minecraft:wooden_shovel{Damage:59};minecraft:wooden_axe{Damage:59}]", "discList[minecraft:music_disc_13;minecraft:music_disc_cat;minecraft:music_disc_blocks;minecraft:music_disc_chirp;minecraft:music_disc_far;minecraft:music_disc_mall;minecraft:music_disc_mellohi;minecraft:music_disc_stal;minecraft:music_disc_strad;minecraft:music_disc_ward;minecraft:music_disc_11;minecraft:music_disc_wait]", "seedList[minecraft:beetroot_seeds;minecraft:wheat_seeds;minecraft:pumpkin_seeds;minecraft:melon_seeds;minecraft:brown_mushroom;minecraft:red_mushroom]", "mineralList[minecraft:raw_iron;minecraft:raw_gold;minecraft:raw_copper;minecraft:coal;minecraft:charcoal]");
	
	/**
	 * An integer from 1 to 10000, like treasureHunterProbability, with a much smaller default of
	 * 8.
	 */
	@SerialEntry(comment = "Convergence skill probability chance to obtain part of the spent material")
	@AutoGen(category = "common", group = "skills")
	@IntField(min = 1, max = 10000)
	public int convergenceProbability = 8;
	
	//Levels

	@SerialEntry(comment = "Required level to unlock skill")
	@IntField(min = 1)
	public int oneHandedRequiredLevel = 8;

	@SerialEntry(comment = "Required level to unlock skill")
	@IntField(min = 1)
	public int fightingSpiritRequiredLevel = 16;

	/**
	 * Defaults to 32, equal to the default aptitudeMaxLevel, so the skill needs a fully levelled
	 * aptitude.
	 */
	@SerialEntry(comment = "Required level to unlock skill")
	@IntField(min = 1)
	public int berserkerRequiredLevel = 32;

	/**
	 * Sits at 24, between the 16 and 32 tiers used by most skills.
	 */
	@SerialEntry(comment = "Required level to unlock skill")
	@IntField(min = 1)
	public int athleticsRequiredLevel = 24;
	
	@SerialEntry(comment = "Required level to unlock skill")
	@IntField(min = 1)
	public int quickRepositionRequiredLevel = 16;
	
	@SerialEntry(comment = "Required level to unlock Undershirt skill")
	@IntField(min = 1)
	public int undershirtRequiredLevel = 16;

	@SerialEntry(comment = "Required level to unlock skill")
	@IntField(min = 1)
	public int snowWalkerRequiredLevel = 8;
	
	@SerialEntry(comment = "Required level to unlock skill")
	@IntField(min = 1)
	public int scholarRequiredLevel = 8;
	
	@SerialEntry(comment = "Required level to unlock skill")
	@IntField(min = 1)
	public int hagglerRequiredLevel = 16;

	@SerialEntry(comment = "Required level to unlock skill")
	@IntField(min = 1)
	public int obsidianSmasherRequiredLevel = 16;
	
	/**
	 * Shares the top default of 32 with convergence, berserker and the other top-tier skills.
	 */
	@SerialEntry(comment = "Required level to unlock skill")
	@IntField(min = 1)
	public int treasureHunterRequiredLevel = 32;

	@SerialEntry(comment = "Required level to unlock skill")
	@IntField(min = 1)
	public int convergenceRequiredLevel = 32;
	
	@SerialEntry(comment = "Required level to unlock skill")
	@IntField(min = 1)
	public int safePortRequiredLevel = 16;

	@SerialEntry(comment = "Required level to unlock Survival Instincts skill")
	@IntField(min = 1)
	public int survivalinstinctsLevel = 32;

	/**
	 * A fraction from 0 to 1; the default 0.1 is one chance in ten.
	 */
	@SerialEntry(comment = "Survival Instincts chance to deviate damage.")
	@FloatField(min = 0, max = 1f)
	public float survivalinstinctschance = 0.1f;

	@SerialEntry(comment = "Required level to unlock Ledge grab skill")
	@IntField(min = 1)
	public int ledgeGrabRequiredLevel = 8;
	
	@SerialEntry(comment = "Required level to unlock sprinter skill")
	@IntField(min = 1)
	public int sprinterRequiredLevel = 32;

	/**
	 * At 4, the lowest unlock level of any skill.
	 */
	@SerialEntry(comment = "Required level to unlock dodge skill.")
	@IntField(min = 1)
	public int sidestepRequiredLevel = 4;

	/**
	 * Counted in ticks, so the default of 20 is one second at Minecraft's normal 20 ticks per
	 * second.
	 */
	@SerialEntry(comment = "Dodge skill cooldown in ticks.")
	@IntField(min = 1)
	public int sidestepCooldown = 20;

	@SerialEntry(comment = "Dodge skill push power.")
	@FloatField(min = 0, max = 1f)
	public float sidestepPower = 1.25f;

	@SerialEntry(comment = "Required level to unlock Lucky Fisherman skill")
	@IntField(min = 1)
	public int luckyfishermanRequiredLevel = 8;
	
	@SerialEntry(comment = "Required level to unlock Bountiful Harvest skill")
	@IntField(min = 1)
	public int bountifulharvestRequiredLevel = 8;
	
	/**
	 * Capped at 0.99, so the chance can never be set to a certainty; the default is one in four.
	 */
	@SerialEntry(comment = "Bountiful Harvest chance of getting 1 extra crops.")
	@FloatField(min = 0, max = 0.99f)
	public float bountifulharvestchance = 0.25f;
	
	@SerialEntry(comment = "This fixes an issue related with quark mod and harvesting blocks with right click. If on, right clicking will work with Bountiful Harvest skill.")
	@dev.isxander.yacl3.config.v2.api.autogen.Boolean
	public boolean bountifulharvestfix = false;
	
	@SerialEntry(comment = "Required level to unlock Hungry Farmer skill")
	@IntField(min = 1)
	public int hungryfarmerRequiredLevel = 32;
	
	/**
	 * Arrays.asList makes the default a fixed-size list of one entry.
	 */
	@SerialEntry(comment = "Blacklisted Items from instantly eating.")
    @ListGroup(controllerFactory = StringListGroup.class, valueFactory = StringListGroup.class)
    public List<String> hungryfarmerBlackList = Arrays.asList("");

	@SerialEntry(comment = "Required level to unlock Drop Guaranteed skill")
	@IntField(min = 1)
	public int dropGuaranteedRequiredLevel = 24;
	
		/**
		 * Shares the top unlock default of 32 with treasureHunterRequiredLevel.
		 */
		@SerialEntry(comment = "Required level to unlock Bounty Hunter skill")
	@IntField(min = 1)
	public int bountyHunterRequiredLevel = 32;
	
	@SerialEntry(comment = "Required level to unlock Fossil Digger skill")
	@IntField(min = 1)
	public int fossilDiggerRequiredLevel = 8;
	
	/**
	 * A fraction from 0 to 1; 0.1 is one chance in ten.
	 */
	@SerialEntry(comment = "Fossil Digger chance to mine 1 extra coal.")
	@FloatField(min = 0, max = 1)
	public float fossilDiggerchance = 0.1f;
	
	@SerialEntry(comment = "Required level to unlock Perfect Recovery skill")
	@IntField(min = 1)
	public int perfectRecoveryRequiredLevel = 8;
	
	@SerialEntry(comment = "Required level to unlock Golden Osmosis skill")
	@IntField(min = 1)
	public int goldenosmosisRequiredLevel = 24;
	
	@SerialEntry(comment = "Required level to unlock Teleport Disruption skill")
	@IntField(min = 1)
	public int teleportDisruptionRequiredLevel = 32;
	
	@SerialEntry(comment = "Required level to unlock Transmutation skill")
	@IntField(min = 1)
	public int transmutationRequiredLevel = 24;
	
	/**
	 * Holds a single namespaced item id, written in the same namespace:path form as the ids in the
	 * lists.
	 */
	@SerialEntry(comment = "Transmutation skill item")
    @StringField
	public String transmutationItem = "minecraft:chorus_fruit";
	
	/**
	 * Each entry holds two item ids joined by ';'. Most pairs chain into closed rings, where one
	 * entry's second id is the next entry's first id, as in the sixteen wool colours from white
	 * back to white or the saplings from oak back to oak. A few pairs, such as magma_block;ice,
	 * have no reverse entry.
	 */
	@SerialEntry(comment = "Transmutation skill list of transmutations.")
    @ListGroup(controllerFactory = StringListGroup.class, valueFactory = StringListGroup.class)
    public List<String> transmutationItemList = Arrays.asList("minecraft:stone;minecraft:end_stone", "minecraft:end_stone;minecraft:stone", "minecraft:pumpkin;minecraft:melon", "minecraft:melon;minecraft:pumpkin", "minecraft:prismarine;minecraft:dark_prismarine", "minecraft:dark_prismarine;minecraft:prismarine",
    "minecraft:wet_sponge;minecraft:sponge", "minecraft:terracotta;minecraft:clay", "minecraft:magma_block;minecraft:ice", "minecraft:oak_sapling;minecraft:spruce_sapling", "minecraft:spruce_sapling;minecraft:birch_sapling", "minecraft:birch_sapling;minecraft:jungle_sapling",
    "minecraft:jungle_sapling;minecraft:acacia_sapling", "minecraft:acacia_sapling;minecraft:dark_oak_sapling", "minecraft:dark_oak_sapling;minecraft:oak_sapling",
    "minecraft:white_wool;minecraft:orange_wool", "minecraft:orange_wool;minecraft:magenta_wool", "minecraft:magenta_wool;minecraft:light_blue_wool", "minecraft:light_blue_wool;minecraft:yellow_wool", "minecraft:yellow_wool;minecraft:lime_wool", "minecraft:lime_wool;minecraft:pink_wool", 
    "minecraft:pink_wool;minecraft:gray_wool", "minecraft:gray_wool;minecraft:light_gray_wool", "minecraft:light_gray_wool;minecraft:cyan_wool", "minecraft:cyan_wool;minecraft:purple_wool", 
    "minecraft:purple_wool;minecraft:blue_wool", "minecraft:blue_wool;minecraft:brown_wool", "minecraft:brown_wool;minecraft:green_wool", "minecraft:green_wool;minecraft:red_wool", 
    "minecraft:red_wool;minecraft:black_wool", "minecraft:black_wool;minecraft:white_wool",
    "minecraft:white_carpet;minecraft:orange_carpet", "minecraft:orange_carpet;minecraft:magenta_carpet", "minecraft:magenta_carpet;minecraft:light_blue_carpet", "minecraft:light_blue_carpet;minecraft:yellow_carpet", "minecraft:yellow_carpet;minecraft:lime_carpet", "minecraft:lime_carpet;minecraft:pink_carpet", 
    "minecraft:pink_carpet;minecraft:gray_carpet", "minecraft:gray_carpet;minecraft:light_gray_carpet", "minecraft:light_gray_carpet;minecraft:cyan_carpet", "minecraft:cyan_carpet;minecraft:purple_carpet", 
    "minecraft:purple_carpet;minecraft:blue_carpet", "minecraft:blue_carpet;minecraft:brown_carpet", "minecraft:brown_carpet;minecraft:green_carpet", "minecraft:green_carpet;minecraft:red_carpet", 
    "minecraft:red_carpet;minecraft:black_carpet", "minecraft:black_carpet;minecraft:white_carpet",
    "minecraft:white_stained_glass;minecraft:orange_stained_glass", "minecraft:orange_stained_glass;minecraft:magenta_stained_glass", "minecraft:magenta_stained_glass;minecraft:light_blue_stained_glass", "minecraft:light_blue_stained_glass;minecraft:yellow_stained_glass", "minecraft:yellow_stained_glass;minecraft:lime_stained_glass", "minecraft:lime_stained_glass;minecraft:pink_stained_glass", 
    "minecraft:pink_stained_glass;minecraft:gray_stained_glass", "minecraft:gray_stained_glass;minecraft:light_gray_stained_glass", "minecraft:light_gray_stained_glass;minecraft:cyan_stained_glass", "minecraft:cyan_stained_glass;minecraft:purple_stained_glass", 
    "minecraft:purple_stained_glass;minecraft:blue_stained_glass", "minecraft:blue_stained_glass;minecraft:brown_stained_glass", "minecraft:brown_stained_glass;minecraft:green_stained_glass", "minecraft:green_stained_glass;minecraft:red_stained_glass", 
    "minecraft:red_stained_glass;minecraft:black_stained_glass", "minecraft:black_stained_glass;minecraft:white_stained_glass",
    "minecraft:white_stained_glass_pane;minecraft:orange_stained_glass_pane", "minecraft:orange_stained_glass_pane;minecraft:magenta_stained_glass_pane", "minecraft:magenta_stained_glass_pane;minecraft:light_blue_stained_glass_pane", "minecraft:light_blue_stained_glass_pane;minecraft:yellow_stained_glass_pane", "minecraft:yellow_stained_glass_pane;minecraft:lime_stained_glass_pane", "minecraft:lime_stained_glass_pane;minecraft:pink_stained_glass_pane", 
    "minecraft:pink_stained_glass_pane;minecraft:gray_stained_glass_pane", "minecraft:gray_stained_glass_pane;minecraft:light_gray_stained_glass_pane", "minecraft:light_gray_stained_glass_pane;minecraft:cyan_stained_glass_pane", "minecraft:cyan_stained_glass_pane;minecraft:purple_stained_glass_pane", 
    "minecraft:purple_stained_glass_pane;minecraft:blue_stained_glass_pane", "minecraft:blue_stained_glass_pane;minecraft:brown_stained_glass_pane", "minecraft:brown_stained_glass_pane;minecraft:green_stained_glass_pane", "minecraft:green_stained_glass_pane;minecraft:red_stained_glass_pane", 
    "minecraft:red_stained_glass_pane;minecraft:black_stained_glass_pane", "minecraft:black_stained_glass_pane;minecraft:white_stained_glass_pane",
    "minecraft:white_terracotta;minecraft:orange_terracotta", "minecraft:orange_terracotta;minecraft:magenta_terracotta", "minecraft:magenta_terracotta;minecraft:light_blue_terracotta", "minecraft:light_blue_terracotta;minecraft:yellow_terracotta", "minecraft:yellow_terracotta;minecraft:lime_terracotta", "minecraft:lime_terracotta;minecraft:pink_terracotta", 
    "minecraft:pink_terracotta;minecraft:gray_terracotta", "minecraft:gray_terracotta;minecraft:light_gray_terracotta", "minecraft:light_gray_terracotta;minecraft:cyan_terracotta", "minecraft:cyan_terracotta;minecraft:purple_terracotta", 
    "minecraft:purple_terracotta;minecraft:blue_terracotta", "minecraft:blue_terracotta;minecraft:brown_terracotta", "minecraft:brown_terracotta;minecraft:green_terracotta", "minecraft:green_terracotta;minecraft:red_terracotta", 
    "minecraft:red_terracotta;minecraft:black_terracotta", "minecraft:black_terracotta;minecraft:white_terracotta");

	@SerialEntry(comment = "Mob Effect that denies dodge.")
    @StringField
	public String dodgeDenyEffect = "";
    
}
