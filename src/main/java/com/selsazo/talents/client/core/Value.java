package com.selsazo.talents.client.core;

import java.util.function.DoubleSupplier;

/**
 * A skill value read from the config each time it is asked for, so edited and reloaded configs
 * apply at once.
 */
public class Value {
    private final DoubleSupplier supplier;

    public Value(DoubleSupplier supplier) {
        this.supplier = supplier;
    }

    public double get() {
        return supplier.getAsDouble();
    }
}
