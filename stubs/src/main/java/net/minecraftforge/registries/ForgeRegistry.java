// Stand-in for Forge: a registry of ids and values, with the tags bound to it; an unknown id gives air
// where air is registered (blocks, items), as in a defaulted registry.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class ForgeRegistry<T> implements IForgeRegistry<T>, Registry<T> {
    public final ResourceLocation name;
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();
    private final Map<ResourceLocation, List<T>> tags = new HashMap<>();

    public ForgeRegistry(ResourceLocation name) { this.name = name; }

    public <V extends T> V register(ResourceLocation id, V value) {
        values.put(id, value);
        keys.put(value, id);
        return value;
    }

    /** Binds a tag to values, as the server does when it loads data. */
    @SafeVarargs
    public final void bindTag(TagKey<T> tag, T... members) { tags.computeIfAbsent(tag.location(), k -> new ArrayList<>()).addAll(List.of(members)); }

    public boolean isIn(TagKey<T> tag, T value) { return tags.getOrDefault(tag.location(), List.of()).contains(value); }

    @Override public ResourceLocation getKey(T value) { return keys.get(value); }
    @Override public T getValue(ResourceLocation key) { return values.getOrDefault(key, values.get(new ResourceLocation("air"))); }
    @Override public boolean containsKey(ResourceLocation key) { return values.containsKey(key); }
    @Override public Collection<T> getValues() { return values.values(); }
    @Override public Iterator<T> iterator() { return new ArrayList<>(values.values()).iterator(); }
    @Override public ResourceLocation m_7981_(T value) { return getKey(value); }

    @Override
    public Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag) {
        return Optional.ofNullable(tags.get(tag.location())).map(HolderSet.Named::new);
    }
}
