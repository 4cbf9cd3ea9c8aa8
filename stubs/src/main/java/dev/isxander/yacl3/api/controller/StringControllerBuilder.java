// Stand-in for YACL: makes a text editor that shows and sets a string option.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.controllers.dropdown.AbstractDropdownController;
import dev.isxander.yacl3.impl.controller.AbstractControllerBuilderImpl;

public class StringControllerBuilder extends AbstractControllerBuilderImpl<String> {
    private StringControllerBuilder(Option<String> option) { super(option); }

    public static StringControllerBuilder create(Option<String> option) { return new StringControllerBuilder(option); }

    @Override
    public Controller<String> build() {
        // Yields a dropdown controller, where YACL's string builder makes a plain text-field
        // controller.
        return new AbstractDropdownController<>(option) {
            @Override
            public String getString() { return option.pendingValue(); }

            @Override
            public void setFromString(String value) { option.requestSet(value); }
        };
    }
}
