/*
 * Drives the "talents" commands and the player-data lifecycle on a test server, checking reply
 * text, the classes of packets handled on the channel, config files written to disk and capability
 * values. Before all tests the server starts and the text of the three config files is captured.
 * After each test the files are written back, the configs reloaded and the dodge-deny effect put
 * back, so a test may edit configs freely. Packet checks compare the packets handled after a count
 * n recorded just before the action.
 */
package com.selsazo.talents;

import static com.selsazo.talents.network.ServerNetworking.CHANNEL;
import static com.selsazo.talents.registry.aptitude.Aptitude.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.f_22281_;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import com.selsazo.talents.common.capability.AptitudeCapability;
import com.selsazo.talents.handler.*;
import com.selsazo.talents.network.packet.client.*;
import com.selsazo.talents.registry.*;
import com.selsazo.talents.utils.*;
import java.nio.file.*;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraftforge.Host;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent.*;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.*;

class CommandsTest {
    /**
     * The dispatcher's reply when the source may not see a command, expected for permission level
     * 0 or a null player running an operator command.
     */
    static final String NO = "Unknown or incomplete command";
    /**
     * Config file suffixes; files[i] keeps the original text of names[i] for restore.
     */
    static String[] names = {"common", "lockItems", "itemTagsLock"}, files = new String[3];
    static MobEffect deny;

    /**
     * Returns the first success message, or the first failure when there is no success, or the
     * exception message when dispatch throws, as it does for unknown commands and bad arguments.
     */
    static String as(ServerPlayer p, int perm, String line) {
        var s = new CommandSourceStack(TestServer.server, p, perm);
        try { TestServer.server.dispatcher.execute("talents " + line, s); } catch (Exception e) { return e.getMessage(); }
        return (s.successes.isEmpty() ? s.failures : s.successes).get(0).getString();
    }
    /**
     * Returns the first reply line TestServer.run reports for the command.
     */
    static String run(String line) throws Exception { return TestServer.run("talents " + line).get(0); }
    static AptitudeCapability cap(Player p) { return AptitudeCapability.get(p); }
    /**
     * The client-side local player's capability, read to see what a sync packet delivered.
     */
    static AptitudeCapability client() { return cap(Minecraft.m_91087_().f_91074_); }
    static Path configFile(String name) { return FMLPaths.CONFIGDIR.get().resolve("talents." + name + ".json5"); }
    /**
     * Classes of the k packets handled from index n on, so both the type and the order of a burst
     * can be compared.
     */
    static List<?> sent(int n, int k) { return CHANNEL.handled.subList(n, n + k).stream().map(Object::getClass).toList(); }

    @BeforeAll
    static void save() throws Exception {
        TestServer.start();
        deny = ResourceLoader.DodgeDenyEffect;
        for (int i = 0; i < 3; i++) files[i] = Files.readString(configFile(names[i]));
    }

    @AfterEach
    void restore() throws Exception {
        for (int i = 0; i < 3; i++) Files.writeString(configFile(names[i]), files[i]);
        run("reload");
        // Set after the reload, so the saved effect replaces whatever the reloaded config
        // produced.
        ResourceLoader.DodgeDenyEffect = deny;
    }

    @Test
    void loginSyncs() throws Exception {
        var c = HandlerCommonConfig.HANDLER.instance();
        // Changes the in-memory config only; the login event below is expected to push these
        // values to the client-side copies.
        c.dodgeDenyEffect = "slowness"; c.sidestepCooldown = 7; c.greenthumbchance = 50;
        int n = CHANNEL.handled.size();
        // Host.login alone is expected to send nothing; the packets come from the posted logged-in
        // event.
        Host.login("Cmd3");
        assertEquals(n, CHANNEL.handled.size());
        EVENT_BUS.post(new PlayerLoggedInEvent(TestServer.player("Local")));
        // Expected order: full config, then common config, then dynamic config sync.
        assertEquals(List.of(ConfigSyncCP.class, CommonConfigSyncCP.class, DynamicConfigSyncCP.class), sent(n, 3));
        assertSame(MobEffects.f_19597_, ResourceLoader.DodgeDenyEffect);
        assertEquals(7, ResourceLoader.dodge_cd);
        // A greenthumbchance of 50 is expected to arrive as 0.5.
        assertEquals(0.5f, GreenThumbHandler.chance);
    }

    @Test
    void level() throws Exception {
        var p = TestServer.player("Cmd4");
        cap(p).setAptitudeLevel(MINING, 5);
        // The aptitude name matches in any case, and reading a level needs no permission.
        assertEquals("Cmd4 has mining level 5", as(p, 0, "level Cmd4 MINING"));
        assertEquals("Unknown aptitude: foo", as(p, 0, "level Cmd4 foo"));
        assertEquals("No player was found", as(p, 0, "level Nobody4 mining"));
    }

    @Test
    void setlevel() throws Exception {
        var p = TestServer.player("Cmd5");
        cap(p).setPassiveLevel(RegistryPassives.ATTACK_DAMAGE.get(), 2);
        // The local player's level is kept so the test can show that setting another player's
        // level leaves the client copy alone.
        int local = client().getAptitudeLevel(DEFENSE);
        assertEquals("Set Cmd5's defense level to 32", run("setlevel Cmd5 Defense 32"));
        assertEquals(local, client().getAptitudeLevel(DEFENSE));
        run("setlevel Local defense 31");
        assertEquals(31, client().getAptitudeLevel(DEFENSE));
        run("setlevel Local defense " + local);
        assertTrue(p.m_21133_(f_22281_) > p.m_21051_(f_22281_).m_22115_());
        assertEquals(NO, as(p, 0, "setlevel Cmd5 defense 1"));
        // Both values just outside 0..32 get the range message; 32 itself was accepted above.
        for (String bad : List.of("33", "-1"))
            assertEquals("The level must be between 0 and 32", run("setlevel Cmd5 mining " + bad));
        assertEquals("Unknown aptitude: foo", run("setlevel Cmd5 foo 1"));
        assertEquals("No player was found", run("setlevel Nobody5 mining 1"));
    }

    @Test
    void globallimitCapsTheSum() throws Exception {
        TestServer.player("Cmd6");
        run("setlevel Cmd6 attack 20");
        run("setlevel Cmd6 mining 20");
        int n = CHANNEL.handled.size();
        assertEquals("Global level limit set to 35", run("globallimit 35"));
        // Changing the limit sends only the common config sync and writes the new value into the
        // common file.
        assertEquals(List.of(CommonConfigSyncCP.class), sent(n, 1));
        assertTrue(Files.readString(configFile("common")).contains("\"playersMaxGlobalLevel\": 35"));
        // Attack and mining at 20 each already sum to 40, over 35, so even one magic level is
        // refused; mining at 15 gives 35, which the test expects to pass, so a sum equal to the
        // limit is allowed.
        assertEquals("Cmd6's aptitude levels would pass the global limit of 35", run("setlevel Cmd6 magic 1"));
        assertEquals("Set Cmd6's mining level to 15", run("setlevel Cmd6 mining 15"));
        // The argument parser rejects 31 through its lower bound before the command runs.
        assertTrue(run("globallimit 31").startsWith("Integer must not be less"));
        // Without operator permission the command is not visible, so it reads as unknown.
        assertEquals(NO, as(TestServer.player("Cmd6"), 0, "globallimit 40"));
    }

    @Test
    void reloadReadsEditedFiles() throws Exception {
        // Only the file text is edited, so dodge_cd can become 9 only through the reload; the
        // replace changes something only if the original text holds "Cooldown": 20.
        Files.writeString(configFile("common"), files[0].replace("Cooldown\": 20", "Cooldown\": 9"));
        // After the reload, forge:ingots is expected to expand into per-item lock entries such as
        // iron_ingot at mining 9.
        Files.writeString(configFile("itemTagsLock"), "{\"itemtagsList\": [\"forge:ingots;mining:9\"]}");
        int n = CHANNEL.handled.size();
        assertEquals("Talents configs reloaded", run("reload"));
        assertEquals(9, ResourceLoader.dodge_cd);
        assertTrue(HandlerLockItemsConfig.HANDLER.instance().lockItemList.toString().contains("iron_ingot;mining:9"));
        assertEquals(List.of(ConfigSyncCP.class, CommonConfigSyncCP.class, DynamicConfigSyncCP.class), sent(n, 3));
        // A source with no player and level 0 cannot see reload either.
        assertEquals(NO, as(null, 0, "reload"));
    }

    @Test
    void registeritem() throws Exception {
        var p = TestServer.player("Cmd8");
        assertEquals("Hold the item to lock in your main hand", as(p, 4, "registeritem mining 5"));
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42616_));
        assertEquals("Unknown aptitude: foo", as(p, 4, "registeritem foo 5"));
        assertEquals(NO, as(p, 0, "registeritem mining 5"));
        // Locking the same item again, at 3 and then at 5 with a different case, is expected to
        // leave one emerald entry at 5: splitting on "emerald" into 2 parts means the word occurs
        // once.
        as(p, 4, "registeritem mining 3");
        assertEquals("Locked minecraft:emerald behind mining level 5", as(p, 4, "registeritem Mining 5"));
        String saved = Files.readString(configFile("lockItems"));
        assertTrue(saved.contains("emerald\",\"Aptitudes\":[{\"Aptitude\":\"mining\",\"Level\":5}]"));
        assertEquals(2, saved.split("emerald").length);
        // Cmd8 has no mining level set here, so the held emerald is now refused.
        assertFalse(cap(p).canUseItem(p, p.m_21205_()));
    }

    @Test
    void dataSavedClonedAndResent() throws Exception {
        // Three player objects share one name: old holds the data, loaded gets old's data through
        // an NBT round trip, and fresh is the new player in the clone event.
        var w = TestServer.server.overworld;
        ServerPlayer old = new ServerPlayer(w, "Local"), loaded = new ServerPlayer(w, "Local"), fresh = new ServerPlayer(w, "Local");
        var dmg = RegistryPassives.ATTACK_DAMAGE.get();
        var skill = RegistrySkills.ONE_HANDED.get();
        var c = cap(old);
        c.setAptitudeLevel(MAGIC, 6);
        c.setPassiveLevel(dmg, 2);
        c.setToggleSkill(skill, false);
        loaded.m_20258_(old.m_20240_(new CompoundTag()));
        // old's capabilities are invalidated before the clone event, and the copy is still
        // expected to reach fresh.
        old.m_21153_(0);
        old.invalidateCaps();
        fresh.m_21153_(5);
        EVENT_BUS.post(new Clone(fresh, old, true));
        assertEquals(20, fresh.m_21223_());
        // Both the NBT-restored and the cloned player must have magic 6, passive level 2 and the
        // skill switched off.
        for (var p : List.of(loaded, fresh))
            assertEquals(List.of(6, 2, false), List.of(cap(p).getAptitudeLevel(MAGIC), cap(p).getPassiveLevel(dmg), cap(p).getToggleSkill(skill)));
        // For each of respawn, dimension change and level join, the client's magic is cleared to 0
        // and a passive level is added first, so each event must resync magic 6 to the client and
        // raise the attribute reading above the one taken before.
        for (var e : List.of(new PlayerRespawnEvent(fresh), new PlayerChangedDimensionEvent(fresh), new EntityJoinLevelEvent(fresh, w))) {
            client().setAptitudeLevel(MAGIC, 0);
            double before = fresh.m_21133_(f_22281_);
            cap(fresh).setPassiveLevel(dmg, cap(fresh).getPassiveLevel(dmg) + 1);
            EVENT_BUS.post(e);
            assertEquals(6, client().getAptitudeLevel(MAGIC));
            assertTrue(fresh.m_21133_(f_22281_) > before);
        }
    }
}
