// Stand-in for YACL: a config editor: its title, categories and save action.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import dev.isxander.yacl3.gui.YACLScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public record YetAnotherConfigLib(Component title, List<ConfigCategory> categories, Runnable saveFunction) {
    public static Builder createBuilder() { return new Builder(); }

    public Screen generateScreen(Screen parent) { return new YACLScreen(this, parent); }

    public static class Builder {
        private Component title;
        private final List<ConfigCategory> categories = new ArrayList<>();
        private Runnable save;

        public Builder title(Component title) { this.title = title; return this; }
        public Builder categories(Collection<ConfigCategory> categories) { this.categories.addAll(categories); return this; }
        public Builder save(Runnable save) { this.save = save; return this; }
        /**
         * No value is checked here, while YACL refuses to build without a title or categories.
         */
        public YetAnotherConfigLib build() { return new YetAnotherConfigLib(title, categories, save); }
    }
}
