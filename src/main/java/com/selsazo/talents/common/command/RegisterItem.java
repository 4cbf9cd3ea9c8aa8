/*
 * Registers registeritem at permission level 2. The handler first checks that the main hand holds
 * an item and that the aptitude name is known. It then rewrites the lock list from the file with
 * one entry for the held item, saves it, and re-expands the derived locks. Finally it sends the
 * lock config to every online player.
 */
package com.selsazo.talents.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.selsazo.talents.config.models.LockItem;
import com.selsazo.talents.handler.HandlerLockItemsConfig;
import com.selsazo.talents.network.packet.client.ConfigSyncCP;
import com.selsazo.talents.registry.aptitude.Aptitude;
import com.selsazo.talents.utils.TalentsItemLocksHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * talents registeritem <aptitude> <level>: locks the item in the player's main hand behind that
 * aptitude level, replacing any entry it had, and saves talents.lockItems.json5.
 */
public class RegisterItem {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("talents")
                .then(Commands.m_82127_("registeritem")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("aptitude", StringArgumentType.word())
                                .then(Commands.m_82129_("level", IntegerArgumentType.integer(1))
                                        .executes(RegisterItem::registerItem)))));
    }

    private static int registerItem(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.m_81375_();
        String name = StringArgumentType.getString(context, "aptitude");
        int level = IntegerArgumentType.getInteger(context, "level");

        ItemStack stack = player.m_21205_();
        // An empty main hand leaves nothing to lock, so the command sends an error and returns 0.
        if (stack.m_41619_()) {
            source.m_81352_(Component.m_237115_("commands.talents.registeritem.empty_hand"));
            return 0;
        }
        Aptitude aptitude = Aptitude.getByName(name);
        if (aptitude == null) {
            source.m_81352_(Component.m_237110_("commands.talents.aptitude.unknown", name));
            return 0;
        }

        // The file is read again first, so the tag and material locks expanded in memory are not
        // written into it; they are expanded again after saving.
        String id = ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString();
        HandlerLockItemsConfig.HANDLER.load();
        List<LockItem> locks = new ArrayList<>(HandlerLockItemsConfig.HANDLER.instance().lockItemList);
        // Removing by id first keeps at most one entry per item, so registering again with another
        // aptitude replaces the earlier entry instead of adding a second requirement.
        locks.removeIf(lockItem -> id.equals(lockItem.Item));
        // The stored name comes from aptitude.getName(), not the typed text, so the file holds the
        // same form serializeNBT uses.
        locks.add(new LockItem(id, new LockItem.Aptitude(aptitude.getName(), level)));
        HandlerLockItemsConfig.HANDLER.instance().lockItemList = locks;
        HandlerLockItemsConfig.HANDLER.save();
        // Rebuilds the expanded locks from the saved list so the new entry and the tag and
        // material locks are all in effect again.
        TalentsItemLocksHandler.loadLocks();

        for (ServerPlayer online : source.m_81377_().m_6846_().m_11314_()) {
            ConfigSyncCP.sendToPlayer(online);
        }
        source.m_288197_(() -> Component.m_237110_("commands.talents.registeritem.success", id, aptitude.getName(), level), true);
        return 1;
    }
}
