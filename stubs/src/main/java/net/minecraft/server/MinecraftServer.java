// Stand-in for Minecraft: the server: its level, players, commands, loot tables and queued tasks.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.loot.LootDataManager;

public class MinecraftServer {
    public final ServerLevel overworld = new ServerLevel(this);
    public final PlayerList playerList = new PlayerList();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final LootDataManager lootData = new LootDataManager();
    private final List<TickTask> tasks = new ArrayList<>();
    private int tickCount;

    public PlayerList m_6846_() { return playerList; }
    public LootDataManager m_278653_() { return lootData; }
    public int m_129921_() { return tickCount; }
    public void m_18707_(TickTask task) { tasks.add(task); }

    /** Advances the tick count and runs the tasks that are due. */
    public void tick() {
        tickCount++;
        for (TickTask task : new ArrayList<>(tasks)) {
            if (task.tick <= tickCount) {
                tasks.remove(task);
                task.run();
            }
        }
    }
}
