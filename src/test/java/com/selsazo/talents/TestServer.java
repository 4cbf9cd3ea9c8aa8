/*
 * Starts one shared server for the whole test run and hands out players and command results.
 * start() clears the config directory, sets the dist to CLIENT, loads the mod and logs in Local.
 * The null check means every later call returns that same server, and synchronized stops two
 * callers from starting it at once.
 */
package com.selsazo.talents;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.Host;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

/** Loads the mod once per test run, as a client, over an empty config dir; the client's player is Local. */
public final class TestServer {
    public static MinecraftServer server;

    public static synchronized MinecraftServer start() throws Exception {
        if (server == null) {
            Path config = FMLPaths.CONFIGDIR.get();
            // Paths are deleted in reverse sorted order, so each directory is already empty by the
            // time it is deleted. The mod then writes its config files afresh with defaults.
            if (Files.exists(config)) try (Stream<Path> files = Files.walk(config)) {
                for (Path p : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
            }
            FMLEnvironment.dist = Dist.CLIENT;
            Host.loadMod(Talents.class);
            server = Host.startServer();
            Host.login("Local");
        }
        return server;
    }

    /** The online player of that name, logged in on first use. */
    public static ServerPlayer player(String name) throws Exception {
        start();
        ServerPlayer player = server.m_6846_().m_11255_(name);
        return player != null ? player : Host.login(name);
    }

    public static List<String> run(String command) throws Exception {
        start();
        return Host.runCommand(command);
    }

    static String read(String file) throws IOException { return Files.readString(FMLPaths.CONFIGDIR.get().resolve(file)); }
}
