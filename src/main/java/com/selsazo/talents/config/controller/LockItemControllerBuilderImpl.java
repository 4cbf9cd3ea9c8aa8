/*
 * Builder behind LockItemControllerBuilder.create: the YACL base class keeps the option passed in,
 * and each build call wraps that same option in a new LockItemController.
 */
package com.selsazo.talents.config.controller;

import com.selsazo.talents.config.models.LockItem;

import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.impl.controller.AbstractControllerBuilderImpl;

public class LockItemControllerBuilderImpl extends AbstractControllerBuilderImpl<LockItem> implements LockItemControllerBuilder {

    public LockItemControllerBuilderImpl(Option<LockItem> option) {
        super(option);
    }

    public Controller<LockItem> build() {
        return new LockItemController(option);
    }
}
