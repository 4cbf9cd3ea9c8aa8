/*
 * Mod entry point. The constructor attaches the deferred registers for skills, passives,
 * attributes and sounds to the mod event bus, loads the three config files, hooks the First Aid
 * event handler when that compat flag is set, and registers the network channel. On a client only,
 * it also offers a config screen built from two of the configs. Because the configs are loaded
 * here, later code reads filled instances, including commonSetup. commonSetup runs once the
 * registries are filled and passes the transmutation settings to TransmutationSkill.
 */
package com.selsazo.talents;

import com.selsazo.talents.config.TalentsItemTagsLock;
import com.selsazo.talents.handler.HandlerCommonConfig;
import com.selsazo.talents.handler.HandlerLockItemsConfig;
import com.selsazo.talents.integration.FirstAidEventsCompat;
import com.selsazo.talents.network.ServerNetworking;
import com.selsazo.talents.registry.RegistryAttributes;
import com.selsazo.talents.registry.RegistryPassives;
import com.selsazo.talents.registry.RegistrySkills;
import com.selsazo.talents.registry.RegistrySounds;
import com.selsazo.talents.registry.skills.TransmutationSkill;
import com.selsazo.talents.utils.ModCompatsList;

import dev.isxander.yacl3.api.YetAnotherConfigLib;

import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("talents")
public class Talents {
    private static final Logger LOGGER = LoggerFactory.getLogger("talents");

    public Talents() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        RegistrySkills.SKILLS.register(modBus);
        RegistryPassives.PASSIVES.register(modBus);
        RegistryAttributes.ATTRIBUTES.register(modBus);
        RegistrySounds.SOUNDS.register(modBus);
        // Registers this instance so its @SubscribeEvent method commonSetup receives
        // FMLCommonSetupEvent from the mod bus.
        modBus.register(this);

        HandlerCommonConfig.HANDLER.load();
        HandlerLockItemsConfig.HANDLER.load();
        TalentsItemTagsLock.HANDLER.load();

        // The flag is read only after Load has run. Registering the class, not an instance, on the
        // game bus subscribes its static handler methods.
        ModCompatsList.Load();
        if (ModCompatsList.isFirstAidOn)
            MinecraftForge.EVENT_BUS.register(FirstAidEventsCompat.class);

        ServerNetworking.register();

        // The physical-side check keeps a dedicated server away from the config screen classes.
        // Only the common and lock-item configs get screen categories; the item tags config gets
        // none here.
        if (FMLEnvironment.dist.isClient()) {
            ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                    () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> YetAnotherConfigLib.createBuilder()
                            .title(Component.m_237113_("Talents"))
                            .categories(HandlerCommonConfig.HANDLER.generateGui().categories())
                            .categories(HandlerLockItemsConfig.HANDLER.generateGui().categories())
                            .save(() -> {
                                // Saving from the screen writes both configs it shows back to
                                // their files.
                                HandlerCommonConfig.HANDLER.save();
                                HandlerLockItemsConfig.HANDLER.save();
                            })
                            .build().generateScreen(parent)));
        }
    }

    /**
     * The transmutation item and pairs are read once the registries are filled, so their ids can
     * be looked up.
     */
    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        TransmutationSkill.setTransmutator(HandlerCommonConfig.HANDLER.instance().transmutationItem);
        TransmutationSkill.loadTransmutations(HandlerCommonConfig.HANDLER.instance().transmutationItemList);
    }

    public static Logger getLOGGER() {
        return LOGGER;
    }
}
