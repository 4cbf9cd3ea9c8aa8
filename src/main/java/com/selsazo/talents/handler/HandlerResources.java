/*
 * Builds every texture location the mod refers to, all in the talents namespace: skill page
 * backgrounds, a four-step locked icon set for each aptitude, one shared icon sheet, a placeholder
 * skill texture, and one texture per skill or passive grouped by aptitude folder. Every value is a
 * static final field set once during class initialization through create. Calling create from
 * these initializers works whatever the field order, because Java allows forward use of static
 * methods, unlike forward reads of static fields.
 */
package com.selsazo.talents.handler;

import net.minecraft.resources.ResourceLocation;

public class HandlerResources {
    /**
     * Index is zero-based while file names are one-based: SKILL_PAGE[0] resolves to
     * talents:textures/gui/container/skill_page_1.png, and SKILL_PAGE[2] to skill_page_3.png;
     * index 3 is out of bounds.
     */
    public static final ResourceLocation[] SKILL_PAGE = new ResourceLocation[]{
            create("textures/gui/container/skill_page_1.png"),
            create("textures/gui/container/skill_page_2.png"),
            create("textures/gui/container/skill_page_3.png")
    };

    /**
     * Four entries whose file suffixes run 0, 8, 16, 24, so index i points at locked_(8*i): index
     * 2 gives textures/skill/attack/locked_16.png. Suffix values come only from the file names.
     */
    public static final ResourceLocation[] ATTACK_LOCKED_ICON = new ResourceLocation[]{
            create("textures/skill/attack/locked_0.png"),
            create("textures/skill/attack/locked_8.png"),
            create("textures/skill/attack/locked_16.png"),
            create("textures/skill/attack/locked_24.png")
    };

    public static final ResourceLocation[] GATHERING_LOCKED_ICON = new ResourceLocation[]{
            create("textures/skill/gathering/locked_0.png"),
            create("textures/skill/gathering/locked_8.png"),
            create("textures/skill/gathering/locked_16.png"),
            create("textures/skill/gathering/locked_24.png")
    };

    public static final ResourceLocation[] AGILITY_LOCKED_ICON = new ResourceLocation[]{
            create("textures/skill/agility/locked_0.png"),
            create("textures/skill/agility/locked_8.png"),
            create("textures/skill/agility/locked_16.png"),
            create("textures/skill/agility/locked_24.png")
    };

    /**
     * All eight locked-icon arrays share this same length of four and the same suffix order, so an
     * index valid for one aptitude's array is valid for every other.
     */
    public static final ResourceLocation[] DEFENSE_LOCKED_ICON = new ResourceLocation[]{
            create("textures/skill/defense/locked_0.png"),
            create("textures/skill/defense/locked_8.png"),
            create("textures/skill/defense/locked_16.png"),
            create("textures/skill/defense/locked_24.png")
    };

    public static final ResourceLocation[] MINING_LOCKED_ICON = new ResourceLocation[]{
            create("textures/skill/mining/locked_0.png"),
            create("textures/skill/mining/locked_8.png"),
            create("textures/skill/mining/locked_16.png"),
            create("textures/skill/mining/locked_24.png")
    };

    public static final ResourceLocation[] BUILDING_LOCKED_ICON = new ResourceLocation[]{
            create("textures/skill/building/locked_0.png"),
            create("textures/skill/building/locked_8.png"),
            create("textures/skill/building/locked_16.png"),
            create("textures/skill/building/locked_24.png")
    };

    public static final ResourceLocation[] MAGIC_LOCKED_ICON = new ResourceLocation[]{
            create("textures/skill/magic/locked_0.png"),
            create("textures/skill/magic/locked_8.png"),
            create("textures/skill/magic/locked_16.png"),
            create("textures/skill/magic/locked_24.png")
    };

    /**
     * Last locked-icon set, laid out exactly like the other seven but in the farming folder.
     */
    public static final ResourceLocation[] FARMING_LOCKED_ICON = new ResourceLocation[]{
            create("textures/skill/farming/locked_0.png"),
            create("textures/skill/farming/locked_8.png"),
            create("textures/skill/farming/locked_16.png"),
            create("textures/skill/farming/locked_24.png")
    };

    /**
     * A single texture for all skills, unlike the per-skill textures declared below.
     */
    public static final ResourceLocation SKILL_ICONS = create("textures/skill/icons.png");
    /**
     * Sits directly in the skill folder rather than in any aptitude's subfolder.
     */
    public static final ResourceLocation NULL_SKILL = create("textures/skill/null_skill.png");

    /**
     * Attack-folder textures; the two declarations that follow use the passive_ file prefix.
     */
    public static final ResourceLocation ONE_HANDED_SKILL = create("textures/skill/attack/one_handed.png");
    public static final ResourceLocation FIGHTING_SPIRIT_SKILL = create("textures/skill/attack/fighting_spirit.png");
    public static final ResourceLocation BERSERKER_SKILL = create("textures/skill/attack/berserker.png");

    public static final ResourceLocation ATTACK_DAMAGE_PASSIVE = create("textures/skill/attack/passive_attack_damage.png");
    public static final ResourceLocation CRITICAL_CHANCE_PASSIVE = create("textures/skill/attack/passive_critical_chance.png");

    public static final ResourceLocation LUCKY_FISHERMAN = create("textures/skill/gathering/lucky_fisherman.png");
    public static final ResourceLocation DROP_GUARANTEED = create("textures/skill/gathering/drop_guaranteed.png");
    public static final ResourceLocation BOUNTY_HUNTER = create("textures/skill/gathering/bounty_hunter.png");

    /**
     * The file is fishing_proficiency.png, not a name built from the constant, so a search for the
     * texture by constant name will not find it.
     */
    public static final ResourceLocation FISHING_PASSIVE = create("textures/skill/gathering/fishing_proficiency.png");
    public static final ResourceLocation WOOD_CHOPPING_PASSIVE = create("textures/skill/gathering/wood_chopping_passive.png");

    public static final ResourceLocation QUICK_REPOSITION_SKILL = create("textures/skill/agility/quick_reposition.png");
    public static final ResourceLocation LEDGE_GRAB = create("textures/skill/agility/ledge_grab.png");
    public static final ResourceLocation SIDESTEP = create("textures/skill/agility/sidestep.png");
    public static final ResourceLocation SPRINTER = create("textures/skill/agility/sprinter.png");

    public static final ResourceLocation MOVEMENT_SPEED_PASSIVE = create("textures/skill/agility/passive_movement_speed.png");
    public static final ResourceLocation PROJECTILE_SPEED_PASSIVE = create("textures/skill/agility/passive_projectile_speed.png");
    /**
     * Unlike the other agility passives, this file name has no passive_ prefix.
     */
    public static final ResourceLocation STEALTH_PASSIVE = create("textures/skill/agility/stealth.png");

    public static final ResourceLocation ATHLETICS_SKILL = create("textures/skill/defense/athletics.png");
    public static final ResourceLocation SNOW_WALKER_SKILL = create("textures/skill/defense/snow_walker.png");
    public static final ResourceLocation UNDERSHIRT_SKILL = create("textures/skill/defense/undershirt.png");

    public static final ResourceLocation SURVIVAL_INSTINCTS = create("textures/skill/defense/survival_instincts.png");
    public static final ResourceLocation MITIGATE = create("textures/skill/defense/mitigate.png");
    public static final ResourceLocation SHIELD_PROFICIENCY = create("textures/skill/defense/shield_proficiency.png");

    public static final ResourceLocation FOSSIL_DIGGER = create("textures/skill/mining/fossil_digger.png");
    public static final ResourceLocation OBSIDIAN_SMASHER_SKILL = create("textures/skill/mining/obsidian_smasher.png");
    public static final ResourceLocation TREASURE_HUNTER_SKILL = create("textures/skill/mining/treasure_hunter.png");

    public static final ResourceLocation BLOCK_REACH_PASSIVE = create("textures/skill/mining/passive_block_reach.png");
    /**
     * Points at passive_break_speed.png in the mining folder; the constant name and file name
     * differ.
     */
    public static final ResourceLocation MINING_SPEED = create("textures/skill/mining/passive_break_speed.png");

    /**
     * The file is perfect_recover.png, spelled differently from the constant; renaming either side
     * must keep the path string matching the asset on disk.
     */
    public static final ResourceLocation PERFECT_RECOVERY = create("textures/skill/building/perfect_recover.png");
    public static final ResourceLocation TRANSMUTATION = create("textures/skill/building/transmutation.png");
    public static final ResourceLocation CONVERGENCE_SKILL = create("textures/skill/building/convergence.png");

    /**
     * These two passives are stored in the building folder, without the passive_ prefix.
     */
    public static final ResourceLocation MINERAL_EFFICIENCY_PASSIVE = create("textures/skill/building/mineral_efficiency.png");
    public static final ResourceLocation SMELTING_SPEED_PASSIVE = create("textures/skill/building/smelting_speed.png");

    public static final ResourceLocation SCHOLAR_SKILL = create("textures/skill/magic/scholar.png");
    public static final ResourceLocation SAFE_PORT_SKILL = create("textures/skill/magic/safe_port.png");
    public static final ResourceLocation GOLDEN_OSMOSIS = create("textures/skill/magic/golden_osmosis.png");
    public static final ResourceLocation TELEPORT_DISRUPTION = create("textures/skill/magic/teleport_disruption.png");

    public static final ResourceLocation MANA_REGEN_PASSIVE = create("textures/skill/magic/mana_regen.png");
    public static final ResourceLocation LUCK_PASSIVE = create("textures/skill/magic/passive_luck.png");

    public static final ResourceLocation HAGGLER_SKILL = create("textures/skill/farming/haggler.png");
    public static final ResourceLocation BOUNTIFUL_HARVEST = create("textures/skill/farming/bountiful_harvest.png");
    public static final ResourceLocation HUNGRY_FARMER = create("textures/skill/farming/hungry_farmer.png");
    public static final ResourceLocation COOKING_SPEED = create("textures/skill/farming/cooking_speed.png");
    public static final ResourceLocation GREEN_THUMB = create("textures/skill/farming/green_thumb.png");

    /**
     * Pairs the fixed talents namespace with the given path, so by the Minecraft resource layout a
     * path such as textures/skill/icons.png resolves to assets/talents/textures/skill/icons.png.
     * The path must follow ResourceLocation's character rules; since the constants above call this
     * during class initialization, an invalid path would make that initialization fail.
     */
    public static ResourceLocation create(String path) {
        return new ResourceLocation("talents", path);
    }
}
