/*
 * Registers globallimit at permission level 2. The argument type bounds the value to 32 through
 * 99999, so out-of-range input is rejected before setLimit runs. setLimit changes the in-memory
 * common config, saves it, then syncs it to online players.
 */
package com.selsazo.talents.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.selsazo.talents.handler.HandlerCommonConfig;
import com.selsazo.talents.network.packet.client.CommonConfigSyncCP;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * talents globallimit <value>: sets and saves playersMaxGlobalLevel, then sends the common config
 * to every online player.
 */
public class GlobalLimitCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("talents")
                .then(Commands.m_82127_("globallimit")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("value", IntegerArgumentType.integer(32, 99999))
                                .executes(GlobalLimitCommand::setLimit))));
    }

    private static int setLimit(CommandContext<CommandSourceStack> context) {
        int value = IntegerArgumentType.getInteger(context, "value");
        // Only the limit changes. Players whose level sum already exceeds a lowered limit keep
        // their levels, as no capability is touched here.
        HandlerCommonConfig.HANDLER.instance().playersMaxGlobalLevel = value;
        HandlerCommonConfig.HANDLER.save();
        for (ServerPlayer player : context.getSource().m_81377_().m_6846_().m_11314_()) {
            CommonConfigSyncCP.sendToPlayer(player);
        }
        context.getSource().m_288197_(() -> Component.m_237110_("commands.talents.globallimit.success", value), true);
        return value;
    }
}
