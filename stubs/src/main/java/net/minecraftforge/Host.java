// Stand-in for Forge's mod loader and Minecraft's server: loads a mod, starts a server, logs
// players in and ticks them. Its main is the example server: it logs in the players named as
// arguments and runs each line of standard input as a console command.
package net.minecraftforge;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Host {
    public static MinecraftServer server;
    private static boolean loaded;

    /** Does Forge's part: subscribers, construction, registration and setup events. */
    public static void loadMod(Class<?> modClass) throws Exception {
        if (loaded) return;
        loaded = true;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        if (Files.isRegularFile(root)) root = FileSystems.newFileSystem(URI.create("jar:" + root.toUri()), Map.of()).getPath("/");
        String pkg = modClass.getPackageName().replace('.', '/');
        try (Stream<Path> files = Files.walk(root.resolve(pkg))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, modClass.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist))
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Subscribers are registered before this constructor runs, whereas Forge constructs the
        // mod first.
        modClass.getConstructor().newInstance();
        // Forge posts one RegisterEvent per registry; here a single one is posted.
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new EntityAttributeModificationEvent());
        modBus.post(new FMLCommonSetupEvent());
        if (FMLEnvironment.dist.isClient()) {
            modBus.post(new RegisterKeyMappingsEvent());
            modBus.post(new RegisterGuiOverlaysEvent());
        }
    }

    /** Starts the server: the vanilla tags, the commands, then the data load. */
    public static MinecraftServer startServer() {
        server = new MinecraftServer();
        ServerLifecycleHooks.currentServer = server;
        // Tags are bound in code, not loaded from data packs, and hold only these blocks and
        // items.
        bindBlocks(BlockTags.f_144282_, "stone", "end_stone", "obsidian", "coal_ore", "furnace", "anvil", "enchanting_table");
        bindBlocks(BlockTags.f_144280_, "oak_log");
        bindBlocks(Tags.Blocks.ORES_COAL, "coal_ore");
        bindBlocks(TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", "obsidian")), "obsidian");
        bindBlocks(TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("dirt")), "dirt", "grass_block");
        for (String id : List.of("iron_ingot", "gold_ingot"))
            ForgeRegistries.ITEMS.bindTag(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge", "ingots")), ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)));
        ForgeRegistries.ITEMS.bindTag(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge", "raw_materials")), ForgeRegistries.ITEMS.getValue(new ResourceLocation("raw_iron")));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent(TagsUpdatedEvent.UpdateCause.SERVER_DATA_LOAD));
        return server;
    }

    private static void bindBlocks(TagKey<net.minecraft.world.level.block.Block> tag, String... ids) {
        for (String id : ids) ForgeRegistries.BLOCKS.bindTag(tag, ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)));
    }

    /** A player joins: made (capabilities attached), added to the level, then logged in. */
    public static ServerPlayer login(String name) {
        if (FMLEnvironment.dist.isClient() && Minecraft.m_91087_().f_91074_ == null)
            Minecraft.m_91087_().f_91074_ = new LocalPlayer(new Level(true), name);
        ServerPlayer player = new ServerPlayer(server.overworld, name);
        server.playerList.players.add(player);
        server.overworld.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** One server tick: queued tasks, then each player's start and end tick, then the client's. */
    public static void tick() {
        server.tick();
        for (ServerPlayer player : List.copyOf(server.playerList.players)) {
            player.f_19797_++;
            // START and END are posted back to back here; in the game the player's tick runs
            // between them.
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        if (FMLEnvironment.dist.isClient()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    /** Runs a command as the console and gives back its feedback, one line per message. */
    public static List<String> runCommand(String line) {
        CommandSourceStack console = new CommandSourceStack(server, null, 4);
        try {
            server.dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, console);
        } catch (CommandSyntaxException e) {
            return List.of(e.getMessage());
        }
        return Stream.concat(console.successes.stream(), console.failures.stream()).map(Component::getString).toList();
    }

    public static void main(String[] args) throws Exception {
        loadMod(Class.forName(System.getProperty("host.mod", "com.selsazo.talents.Talents")));
        startServer();
        for (String name : args) login(name);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            runCommand(line.strip()).forEach(System.out::println);
            tick();
        }
    }
}
