// Stand-in for Minecraft: an attribute on an entity: base value plus ADDITION, MULTIPLY_BASE and
// MULTIPLY_TOTAL modifiers, applied in that order.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double base;

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        base = attribute.m_22082_();
    }

    public double m_22115_() { return base; }
    public Set<AttributeModifier> m_22104_(AttributeModifier.Operation op) { return modifiers.values().stream().filter(m -> m.m_22217_() == op).collect(Collectors.toSet()); }
    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }
    public boolean m_22109_(AttributeModifier modifier) { return modifiers.containsKey(modifier.m_22209_()); }
    public void m_22130_(AttributeModifier modifier) { modifiers.remove(modifier.m_22209_()); }
    public void m_22120_(UUID id) { modifiers.remove(id); }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public double m_22135_() {
        double value = base + sum(AttributeModifier.Operation.ADDITION);
        value *= 1 + sum(AttributeModifier.Operation.MULTIPLY_BASE);
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL)) value *= 1 + m.m_22218_();
        // A NaN result stays NaN here, unlike Minecraft's ranged attribute, which turns NaN into
        // its minimum.
        return attribute instanceof RangedAttribute r ? Math.max(r.min, Math.min(r.max, value)) : value;
    }

    private double sum(AttributeModifier.Operation op) { return m_22104_(op).stream().mapToDouble(AttributeModifier::m_22218_).sum(); }
}
