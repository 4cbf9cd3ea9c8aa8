// Stand-in for Forge: a registry by id.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> extends Iterable<T> {
    ResourceLocation getKey(T value);
    T getValue(ResourceLocation key);
    boolean containsKey(ResourceLocation key);
    Collection<T> getValues();
}
