// Stand-in for Minecraft: the key of a registry.
package net.minecraft.resources;

public class ResourceKey<T> {
    public final ResourceLocation location;

    private ResourceKey(ResourceLocation location) { this.location = location; }

    /**
     * Keeps only the location, while Minecraft also records the root registry.
     */
    public static <T> ResourceKey<net.minecraft.core.Registry<T>> m_135788_(ResourceLocation location) { return new ResourceKey<>(location); }

    @Override
    public boolean equals(Object o) { return o instanceof ResourceKey<?> k && k.location.equals(location); }

    @Override
    public int hashCode() { return location.hashCode(); }
}
