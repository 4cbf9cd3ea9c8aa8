package com.selsazo.talents.config;

import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

public class Configuration {

    /**
     * The game's config directory, where the three talents config files live.
     */
    public static Path getAbsoluteDirectory() {
        return FMLPaths.CONFIGDIR.get().toAbsolutePath();
    }
}
