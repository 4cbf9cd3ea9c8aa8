/*
 * Lets a YACL dropdown edit a LockItem option: the pending value is shown through its toString,
 * and typed text is parsed back into a LockItem.
 */
package com.selsazo.talents.config.controller;

import com.selsazo.talents.config.models.LockItem;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.controllers.dropdown.AbstractDropdownController;

public class LockItemController extends AbstractDropdownController<LockItem> {

    public LockItemController(Option<LockItem> option) {
        super(option);
    }

    @Override
    public String getString() {
        return option.pendingValue().toString();
    }

    @Override
    public void setFromString(String value) {
        // The current pending value is handed to the parser along with the typed text.
        option.requestSet(LockItem.getLockItemFromString(value, option.pendingValue()));
    }

}
