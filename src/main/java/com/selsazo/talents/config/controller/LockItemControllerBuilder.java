/*
 * Entry point for building a LockItem option controller: create binds the given option to a
 * LockItemControllerBuilderImpl, which later yields the dropdown controller.
 */
package com.selsazo.talents.config.controller;

import com.selsazo.talents.config.models.LockItem;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.controller.ControllerBuilder;

public interface LockItemControllerBuilder extends ControllerBuilder<LockItem> {

    static LockItemControllerBuilder create(Option<LockItem> option) {
        return new LockItemControllerBuilderImpl(option);
    }
}
