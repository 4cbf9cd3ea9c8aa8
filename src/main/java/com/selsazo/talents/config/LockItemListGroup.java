package com.selsazo.talents.config;

import com.selsazo.talents.config.controller.LockItemControllerBuilder;
import com.selsazo.talents.config.models.LockItem;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.controller.ControllerBuilder;
import dev.isxander.yacl3.config.v2.api.ConfigField;
import dev.isxander.yacl3.config.v2.api.autogen.ListGroup;
import dev.isxander.yacl3.config.v2.api.autogen.OptionAccess;

import java.util.List;

/**
 * Editor and new-entry source for the lock item list. A new entry locks air with no requirement
 * until it is edited.
 */
public class LockItemListGroup implements ListGroup.ValueFactory<LockItem>, ListGroup.ControllerFactory<LockItem> {

    @Override
    public LockItem provideNewValue() {
        return new LockItem("minecraft:air");
    }

    @Override
    public ControllerBuilder<LockItem> createController(ListGroup annotation, ConfigField<List<LockItem>> field, OptionAccess storage, Option<LockItem> option) {
        return LockItemControllerBuilder.create(option);
    }
}
