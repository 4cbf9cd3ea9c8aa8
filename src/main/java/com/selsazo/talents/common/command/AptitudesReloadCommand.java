/*
 * Registers the reload subcommand at permission level 2 and runs a fixed sequence. It reloads the
 * three config handlers, then rebuilds the item locks, hungry farmer data, resources and
 * transmutation table from the fresh values. It then sends three config packets to each online
 * player, returns 1 and broadcasts success to operators.
 */
package com.selsazo.talents.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.selsazo.talents.config.TalentsItemTagsLock;
import com.selsazo.talents.handler.HandlerCommonConfig;
import com.selsazo.talents.handler.HandlerLockItemsConfig;
import com.selsazo.talents.network.packet.client.CommonConfigSyncCP;
import com.selsazo.talents.network.packet.client.ConfigSyncCP;
import com.selsazo.talents.network.packet.client.DynamicConfigSyncCP;
import com.selsazo.talents.registry.skills.TransmutationSkill;
import com.selsazo.talents.utils.HungryFarmerHandler;
import com.selsazo.talents.utils.ResourceLoader;
import com.selsazo.talents.utils.TalentsItemLocksHandler;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * talents reload: reads the three config files again, rebuilds everything made from them and
 * sends the configs to every online player.
 */
public class AptitudesReloadCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("talents")
                .then(Commands.m_82127_("reload")
                        .requires(source -> source.m_6761_(2))
                        .executes(AptitudesReloadCommand::reload)));
    }

    private static int reload(CommandContext<CommandSourceStack> context) {
        // The configs are loaded before anything derived from them is rebuilt; reversing the order
        // would rebuild from the previous values.
        HandlerCommonConfig.HANDLER.load();
        HandlerLockItemsConfig.HANDLER.load();
        TalentsItemTagsLock.HANDLER.load();

        TalentsItemLocksHandler.loadLocks();
        HungryFarmerHandler.load();
        ResourceLoader.load();
        // These are the same two calls commonSetup makes, repeated so edited transmutation
        // settings take effect without a restart.
        TransmutationSkill.setTransmutator(HandlerCommonConfig.HANDLER.instance().transmutationItem);
        TransmutationSkill.loadTransmutations(HandlerCommonConfig.HANDLER.instance().transmutationItemList);

        for (ServerPlayer player : context.getSource().m_81377_().m_6846_().m_11314_()) {
            // Each player gets all three sync packets so their client's copies match the reloaded
            // files.
            ConfigSyncCP.sendToPlayer(player);
            CommonConfigSyncCP.sendToPlayer(player);
            DynamicConfigSyncCP.sendToPlayer(player);
        }
        context.getSource().m_288197_(() -> Component.m_237115_("commands.talents.reload.success"), true);
        return 1;
    }
}
