// Stand-in for Minecraft: the values bound to a tag.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    class Named<T> implements HolderSet<T> {
        private final List<T> values;

        public Named(List<T> values) { this.values = values; }

        @Override
        public Iterator<Holder<T>> iterator() { return values.stream().map(Holder::new).iterator(); }
    }
}
