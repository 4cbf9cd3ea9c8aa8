/*
 * Registers setlevel at permission level 2. The handler checks, in order, that the aptitude is
 * known, that the level is within 0 to aptitudeMaxLevel, and that the global cap holds. Only when
 * all three pass is the level written, the capability sent to the player's client and the
 * attribute modifiers recomputed, so a rejected call changes nothing.
 */
package com.selsazo.talents.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.selsazo.talents.common.capability.AptitudeCapability;
import com.selsazo.talents.handler.HandlerCommonConfig;
import com.selsazo.talents.network.packet.client.SyncAptitudeCapabilityCP;
import com.selsazo.talents.registry.RegistryAttributes;
import com.selsazo.talents.registry.aptitude.Aptitude;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * talents setlevel <player> <aptitude> <level>: sets one aptitude level, from 0 to
 * aptitudeMaxLevel, as long as the sum of the player's levels stays within playersMaxGlobalLevel.
 */
public class UpdateAptitudeLevelCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("talents")
                .then(Commands.m_82127_("setlevel")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("aptitude", StringArgumentType.word())
                                        .then(Commands.m_82129_("level", IntegerArgumentType.integer())
                                                .executes(UpdateAptitudeLevelCommand::setLevel))))));
    }

    private static int setLevel(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        ServerPlayer player = EntityArgument.m_91474_(context, "player");
        String name = StringArgumentType.getString(context, "aptitude");
        int level = IntegerArgumentType.getInteger(context, "level");
        HandlerCommonConfig config = HandlerCommonConfig.HANDLER.instance();

        Aptitude aptitude = Aptitude.getByName(name);
        if (aptitude == null) {
            source.m_81352_(Component.m_237110_("commands.talents.aptitude.unknown", name));
            return 0;
        }
        if (level < 0 || level > config.aptitudeMaxLevel) {
            source.m_81352_(Component.m_237110_("commands.talents.setlevel.out_of_range", config.aptitudeMaxLevel));
            return 0;
        }
        AptitudeCapability capability = AptitudeCapability.get(player);
        // The aptitude's current level is swapped for the new one before comparing. Example:
        // levels sum to 40 with this aptitude at 10 and a limit of 45; setting 15 gives 40 - 10 +
        // 15 = 45 and is allowed, while 16 gives 46 and is rejected. Lowering a level always
        // passes when the sum is already within the limit.
        if (capability.getGlobalLevel() - capability.getAptitudeLevel(aptitude) + level > config.playersMaxGlobalLevel) {
            source.m_81352_(Component.m_237110_("commands.talents.setlevel.global_limit", player.m_7755_(), config.playersMaxGlobalLevel));
            return 0;
        }

        capability.setAptitudeLevel(aptitude, level);
        // The sync follows the write so the client shows the new level; the attribute modifiers
        // are then recomputed for the changed level.
        SyncAptitudeCapabilityCP.send(player);
        RegistryAttributes.modifierAttributes(player);
        source.m_288197_(() -> Component.m_237110_("commands.talents.setlevel.success", player.m_7755_(), aptitude.getName(), level), true);
        return 1;
    }
}
