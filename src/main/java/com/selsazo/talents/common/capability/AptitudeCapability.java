/*
 * Per-player store of aptitude levels, passive levels and skill toggles, reached through get from
 * the player's attached capability. canUseItem and its block and entity variants check the stored
 * levels against the lock list in the lock-items config. serializeNBT and deserializeNBT map the
 * three stores to one compound tag with aptitudes, passives and toggles subtags. copyFrom replaces
 * everything here with another instance's data.
 */
package com.selsazo.talents.common.capability;

import com.selsazo.talents.config.models.LockItem;
import com.selsazo.talents.handler.HandlerLockItemsConfig;
import com.selsazo.talents.registry.RegistryCapabilities;
import com.selsazo.talents.registry.aptitude.Aptitude;
import com.selsazo.talents.registry.passive.Passive;
import com.selsazo.talents.registry.skills.Skill;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A player's aptitude data: the level of each aptitude, the bought level of each passive (keyed
 * by the passive's registry id) and a toggle per skill, on unless switched off.
 */
public class AptitudeCapability {
    /**
     * Indexed by each aptitude's type ordinal and sized by the APTITUDES array; every level starts
     * at 0.
     */
    private final int[] aptitudeLevels = new int[Aptitude.APTITUDES.length];
    private final Map<String, Integer> passiveLevels = new HashMap<>();
    private final Map<String, Boolean> toggleSkills = new HashMap<>();

    /**
     * Null for no player, or one without the capability, such as a fake player.
     */
    public static AptitudeCapability get(Player player) {
        return player == null ? null : player.getCapability(RegistryCapabilities.APTITUDE).resolve().orElse(null);
    }

    public int getAptitudeLevel(Aptitude aptitude) {
        return aptitudeLevels[aptitude.type.ordinal()];
    }

    public void setAptitudeLevel(Aptitude aptitude, int level) {
        aptitudeLevels[aptitude.type.ordinal()] = level;
    }

    /**
     * The sum of all aptitude levels.
     */
    public int getGlobalLevel() {
        // Example: levels 3, 5 and 0 give 8. UpdateAptitudeLevelCommand compares this sum against
        // playersMaxGlobalLevel.
        int sum = 0;
        for (int level : aptitudeLevels) {
            sum += level;
        }
        return sum;
    }

    public int getPassiveLevel(Passive passive) {
        // A passive that was never bought has no entry and reads as 0.
        return passiveLevels.getOrDefault(String.valueOf(passive.getKey()), 0);
    }

    public void setPassiveLevel(Passive passive, int level) {
        passiveLevels.put(String.valueOf(passive.getKey()), level);
    }

    public boolean getToggleSkill(Skill skill) {
        // Keyed by the skill key's string form, the same keys deserializeNBT restores from the
        // toggles subtag.
        return toggleSkills.getOrDefault(skill.key.toString(), true);
    }

    public void setToggleSkill(Skill skill, boolean enabled) {
        toggleSkills.put(skill.key.toString(), enabled);
    }

    /**
     * True unless a lock entry for this id asks for more than the player has in one of its
     * aptitudes. Names are compared ignoring case; a name that is no aptitude counts as level 0.
     */
    public boolean canUseItem(Player player, ResourceLocation location) {
        String id = location.toString();
        // Every entry whose id matches is checked, so duplicate entries for one id all apply and
        // the strictest one decides. An entry with no requirements never blocks.
        for (LockItem lockItem : HandlerLockItemsConfig.HANDLER.instance().lockItemList) {
            if (!id.equals(lockItem.Item)) continue;
            for (LockItem.Aptitude requirement : lockItem.Aptitudes) {
                Aptitude aptitude = Aptitude.getByName(requirement.Aptitude);
                // Example: a requirement of mining 10 against a mining level of 7 fails, and the
                // method returns false at once.
                int level = aptitude == null ? 0 : getAptitudeLevel(aptitude);
                if (level < requirement.Level) return false;
            }
        }
        return true;
    }

    public boolean canUseItem(Player player, ItemStack stack) {
        return canUseItem(player, ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
    }

    public boolean canUseBlock(Player player, Block block) {
        // A block is looked up by its item form, so a block shares the lock of its item.
        return canUseItem(player, ForgeRegistries.ITEMS.getKey(block.m_5456_()));
    }

    /**
     * Entities are locked by their entity type id, in the same list as items.
     */
    public boolean canUseEntity(Player player, Entity entity) {
        return canUseItem(player, ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()));
    }

    public void copyFrom(AptitudeCapability source) {
        // The levels are copied, and both maps are replaced rather than merged, so entries present
        // only here are dropped.
        System.arraycopy(source.aptitudeLevels, 0, aptitudeLevels, 0, aptitudeLevels.length);
        passiveLevels.clear();
        passiveLevels.putAll(source.passiveLevels);
        toggleSkills.clear();
        toggleSkills.putAll(source.toggleSkills);
    }

    public CompoundTag serializeNBT() {
        CompoundTag aptitudes = new CompoundTag();
        for (Aptitude aptitude : Aptitude.APTITUDES) {
            aptitudes.m_128405_(aptitude.getName(), getAptitudeLevel(aptitude));
        }
        CompoundTag passives = new CompoundTag();
        // Each passive is written as an int under its string key, the key deserializeNBT reads
        // back.
        passiveLevels.forEach(passives::m_128405_);
        CompoundTag toggles = new CompoundTag();
        toggleSkills.forEach(toggles::m_128379_);

        CompoundTag tag = new CompoundTag();
        tag.m_128365_("aptitudes", aptitudes);
        tag.m_128365_("passives", passives);
        tag.m_128365_("toggles", toggles);
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        CompoundTag aptitudes = tag.m_128469_("aptitudes");
        for (Aptitude aptitude : Aptitude.APTITUDES) {
            // A missing aptitude entry reads as 0, so a partial tag resets that level instead of
            // keeping the old value.
            setAptitudeLevel(aptitude, aptitudes.m_128451_(aptitude.getName()));
        }
        CompoundTag passives = tag.m_128469_("passives");
        // Both maps are cleared before reading so keys absent from the tag do not survive a sync.
        passiveLevels.clear();
        for (String key : passives.m_128431_()) {
            passiveLevels.put(key, passives.m_128451_(key));
        }
        CompoundTag toggles = tag.m_128469_("toggles");
        toggleSkills.clear();
        for (String key : toggles.m_128431_()) {
            toggleSkills.put(key, toggles.m_128471_(key));
        }
    }
}
