// Stand-in for Minecraft: an attribute and its default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    public final String descriptionId;
    private final double defaultValue;
    public boolean syncable;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double m_22082_() { return defaultValue; }

    public Attribute m_22084_(boolean value) {
        syncable = value;
        return this;
    }
}
