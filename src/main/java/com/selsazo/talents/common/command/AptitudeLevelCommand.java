/*
 * Registers the level subcommand, which looks up the named aptitude and reads the target player's
 * level from their capability. An unknown name sends an error and returns 0. Otherwise the level
 * is reported without broadcasting to operators and is also returned as the command result, so a
 * level of 0 also yields 0.
 */
package com.selsazo.talents.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.selsazo.talents.common.capability.AptitudeCapability;
import com.selsazo.talents.registry.aptitude.Aptitude;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * talents level <player> <aptitude>: tells a player's level in one aptitude.
 */
public class AptitudeLevelCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // This branch sets no permission requirement, unlike the other talents subcommands here.
        dispatcher.register(Commands.m_82127_("talents")
                .then(Commands.m_82127_("level")
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("aptitude", StringArgumentType.word())
                                        .executes(AptitudeLevelCommand::level)))));
    }

    private static int level(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer player = EntityArgument.m_91474_(context, "player");
        String name = StringArgumentType.getString(context, "aptitude");
        Aptitude aptitude = Aptitude.getByName(name);
        if (aptitude == null) {
            context.getSource().m_81352_(Component.m_237110_("commands.talents.aptitude.unknown", name));
            return 0;
        }
        int level = AptitudeCapability.get(player).getAptitudeLevel(aptitude);
        context.getSource().m_288197_(() -> Component.m_237110_("commands.talents.level", player.m_7755_(), aptitude.getName(), level), false);
        // Returning the level lets command blocks and execute store use it as the result.
        return level;
    }
}
