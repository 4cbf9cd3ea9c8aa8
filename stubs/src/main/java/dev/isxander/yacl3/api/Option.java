// Stand-in for YACL: one option in the config editor, with a pending value.
package dev.isxander.yacl3.api;

import java.util.Objects;

public class Option<T> {
    private final T value;
    private T pendingValue;

    public Option(T value) { this.value = value; this.pendingValue = value; }

    public T pendingValue() { return pendingValue; }

    public void requestSet(T value) { pendingValue = value; }

    public boolean changed() { return !Objects.equals(value, pendingValue); }
}
