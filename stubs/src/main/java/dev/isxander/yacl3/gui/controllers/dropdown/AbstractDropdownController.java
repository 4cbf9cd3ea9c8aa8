// Stand-in for YACL: an editor that shows an option as text and sets it from typed text.
package dev.isxander.yacl3.gui.controllers.dropdown;

import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.Option;

public abstract class AbstractDropdownController<T> implements Controller<T> {
    protected final Option<T> option;

    protected AbstractDropdownController(Option<T> option) { this.option = option; }

    @Override
    public Option<T> option() { return option; }

    public abstract String getString();

    public abstract void setFromString(String value);
}
