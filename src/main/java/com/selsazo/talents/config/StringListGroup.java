package com.selsazo.talents.config;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.controller.ControllerBuilder;
import dev.isxander.yacl3.api.controller.StringControllerBuilder;
import dev.isxander.yacl3.config.v2.api.ConfigField;
import dev.isxander.yacl3.config.v2.api.autogen.ListGroup;
import dev.isxander.yacl3.config.v2.api.autogen.OptionAccess;

import java.util.List;

/**
 * Editor and new-entry source for string lists: each entry is a text field, new entries start
 * empty.
 */
public class StringListGroup implements ListGroup.ValueFactory<String>, ListGroup.ControllerFactory<String> {

    @Override
    public String provideNewValue() {
        return "";
    }

    @Override
    public ControllerBuilder<String> createController(ListGroup annotation, ConfigField<List<String>> field, OptionAccess storage, Option<String> option) {
        return StringControllerBuilder.create(option);
    }
}
