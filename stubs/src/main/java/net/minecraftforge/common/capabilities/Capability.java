// Stand-in for Forge: a capability, known by the name of its type.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public class Capability<T> {
    public final String name;

    Capability(String name) { this.name = name; }

    public <R> LazyOptional<R> orEmpty(Capability<R> asked, LazyOptional<T> instance) { return asked == this ? instance.cast() : LazyOptional.empty(); }
}
