// Stand-in for Forge: the game directory, set by the host, and the config directory in it.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    GAMEDIR, CONFIGDIR;

    public static Path gameDir = Paths.get(System.getProperty("talents.gameDir", "run"));

    public Path get() {
        Path game = gameDir.toAbsolutePath();
        return this == GAMEDIR ? game : game.resolve("config");
    }
}
