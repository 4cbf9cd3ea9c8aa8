// Stand-in for YACL: the generated config editor of one handler.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import net.minecraft.client.gui.screens.Screen;

public class YetAnotherConfigLib {
    public final ConfigClassHandler<?> handler;

    public YetAnotherConfigLib(ConfigClassHandler<?> handler) { this.handler = handler; }

    public Screen generateScreen(Screen parent) { return new Screen(parent); }
}
