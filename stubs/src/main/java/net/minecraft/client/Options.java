// Stand-in for Minecraft: the client's key bindings.
package net.minecraft.client;

/**
 * Only three of the game's bindings.
 */
public class Options {
    public final KeyMapping f_92086_ = new KeyMapping("key.left", 65, "key.categories.movement");
    public final KeyMapping f_92088_ = new KeyMapping("key.right", 68, "key.categories.movement");
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", 32, "key.categories.movement");
}
