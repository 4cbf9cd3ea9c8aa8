package com.selsazo.talents.registry.passive;

import com.selsazo.talents.common.capability.AptitudeCapability;
import com.selsazo.talents.registry.RegistryPassives;
import com.selsazo.talents.registry.aptitude.Aptitude;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.RegistryObject;

public class Passive {
    public final Aptitude aptitude;
    public final int[] levels;
    public final ResourceLocation texture;
    private ResourceLocation key;

    /**
     * levels holds the aptitude level needed for each step of the passive, from its config array.
     */
    public Passive(Aptitude aptitude, int[] levels, ResourceLocation texture) {
        this.aptitude = aptitude;
        this.levels = levels;
        this.texture = texture;
    }

    /**
     * The registry id this passive was registered under, found once; the capability keys bought
     * levels by it.
     */
    public ResourceLocation getKey() {
        if (key == null) {
            for (RegistryObject<Passive> entry : RegistryPassives.PASSIVES.getEntries()) {
                if (entry.isPresent() && entry.get() == this)
                    key = entry.getId();
            }
        }
        return key;
    }

    /**
     * The bought level, 0 for a player without the capability.
     */
    public int getLevel(Player player) {
        AptitudeCapability capability = AptitudeCapability.get(player);
        return capability == null ? 0 : capability.getPassiveLevel(this);
    }

    /**
     * The share of the full value one bought level gives: level * ratio is 1 at the last level.
     */
    public float getLevelRatio() {
        return 1f / levels.length;
    }
}
