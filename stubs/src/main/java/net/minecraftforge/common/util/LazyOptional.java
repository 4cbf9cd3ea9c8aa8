// Stand-in for Forge: a capability value made on first use.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final NonNullSupplier<T> supplier;
    private T value;

    private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return new LazyOptional<>(supplier); }

    public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private T value() {
        if (supplier == null) return null;
        // A null from the supplier leaves this empty and is asked for again on the next call,
        // where Forge throws IllegalStateException.
        if (value == null) value = supplier.get();
        return value;
    }

    public boolean isPresent() { return value() != null; }
    public void ifPresent(Consumer<? super T> consumer) { if (isPresent()) consumer.accept(value()); }
    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) { return resolve().map(mapper); }
    public T orElse(T other) { return isPresent() ? value() : other; }
    public Optional<T> resolve() { return Optional.ofNullable(value()); }
}
