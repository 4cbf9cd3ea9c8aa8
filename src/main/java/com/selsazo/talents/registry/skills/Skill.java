package com.selsazo.talents.registry.skills;

import com.selsazo.talents.client.core.Value;
import com.selsazo.talents.common.capability.AptitudeCapability;
import com.selsazo.talents.registry.aptitude.Aptitude;

import java.util.Arrays;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class Skill {
    public final ResourceLocation key;
    public final Aptitude aptitude;
    public final int levelRequirement;
    public final ResourceLocation texture;
    private final Value[] values;

    public Skill(ResourceLocation skillKey, Aptitude aptitude, int levelRequirement, ResourceLocation skillTexture, Value... skillValues) {
        this.key = skillKey;
        this.aptitude = aptitude;
        this.levelRequirement = levelRequirement;
        this.texture = skillTexture;
        this.values = skillValues;
    }

    /**
     * Enabled for a player with the capability whose aptitude level reaches the requirement and
     * who has not switched the skill off.
     */
    public boolean isEnabled(Player player) {
        AptitudeCapability capability = AptitudeCapability.get(player);
        return capability != null && capability.getAptitudeLevel(aptitude) >= levelRequirement && capability.getToggleSkill(this);
    }

    /**
     * The current config values, in the order given at registration.
     */
    public double[] getValue() {
        return Arrays.stream(values).mapToDouble(Value::get).toArray();
    }

    /**
     * The description is a translation key; the values fill its arguments.
     */
    public MutableComponent getMutableDescription(String description) {
        return Component.m_237110_(description, Arrays.stream(getValue()).boxed().toArray());
    }
}
