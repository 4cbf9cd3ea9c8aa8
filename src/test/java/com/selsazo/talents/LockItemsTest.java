/*
 * Checks item locking from start to end. Before each test six vanilla ids are added to the lock
 * list behind mining 5; afterwards the original list and the drop option are put back. The tests
 * post Forge events while the player holds chosen items and read whether each one was canceled.
 * They also check that locked equipment is dropped, that tag and material lines expand into
 * per-item locks, that the config screen edits and saves lock lines as text, and that registeritem
 * locks take effect.
 */
package com.selsazo.talents;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static net.minecraftforge.registries.ForgeRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

import com.selsazo.talents.common.capability.*;
import com.selsazo.talents.config.*;
import com.selsazo.talents.config.controller.*;
import com.selsazo.talents.config.models.LockItem;
import com.selsazo.talents.handler.*;
import com.selsazo.talents.registry.aptitude.Aptitude;
import dev.isxander.yacl3.api.*;
import dev.isxander.yacl3.config.v2.api.autogen.ListGroup;
import dev.isxander.yacl3.gui.YACLScreen;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.*;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.jupiter.api.*;

class LockItemsTest {
    /**
     * The list in place before lock() replaced it; restore puts this same object back.
     */
    List<LockItem> saved;

    static HandlerLockItemsConfig cfg() { return HandlerLockItemsConfig.HANDLER.instance(); }

    @BeforeEach
    void lock() throws Exception {
        TestServer.start();
        // Entries are added to a copy, so the saved list stays unchanged.
        var l = new ArrayList<>(saved = cfg().lockItemList);
        // Each added entry needs mining 5, so a player below 5 is refused and a player at 5 is
        // not.
        for (var s : List.of("bread", "cake_slice", "arrow", "villager", "stick", "stone"))
            l.add(LockItem.getLockItemFromString("minecraft:" + s + ";MINING:5", null));
        cfg().lockItemList = l;
    }

    @AfterEach
    void restore() {
        cfg().lockItemList = saved;
        HandlerCommonConfig.HANDLER.instance().dropLockedItems = false;
    }

    static ResourceLocation location(String s) { return new ResourceLocation(s); }
    static Item item(String s) { return ITEMS.getValue(location(s)); }

    /**
     * Puts a new stack of the id into the slot and returns it, so a test can later see whether a
     * handler emptied that exact stack.
     */
    static ItemStack hold(Player p, String id, net.minecraft.world.entity.EquipmentSlot s) {
        var i = new ItemStack(item(id));
        p.m_8061_(s, i);
        return i;
    }

    /**
     * True when a listener canceled the event; the item is put in the main hand before posting, so
     * the event sees it.
     */
    static boolean post(Player p, String h, Event e) {
        hold(p, h, MAINHAND);
        return EVENT_BUS.post(e);
    }

    static Player mining(String name, int n) throws Exception {
        var p = TestServer.player(name);
        AptitudeCapability.get(p).setAptitudeLevel(Aptitude.MINING, n);
        return p;
    }

    /**
     * A stone block is placed at (0,70,0), an arrow goes in the off hand and a bow in the main
     * hand for the nock event.
     */
    static List<Boolean> use(Player p) {
        var pos = new BlockPos(0, 70, 0);
        var w = p.m_9236_();
        w.m_46597_(pos, BLOCKS.getValue(location("stone")).m_49966_());
        hold(p, "arrow", OFFHAND);
        var nock = new ArrowNockEvent(p, hold(p, "bow", MAINHAND));
        // In order: left-click near the stone holding a stick, right-click the stone empty-handed,
        // right-click with bread, right-click with a cake slice, interact with a villager, attack
        // oneself with a stick, and nock the arrow; the nock counts as blocked when it is not
        // canceled but its result is FAIL.
        return List.of(post(p, "stick", new LeftClickBlock(p, pos.m_7494_())),
                post(p, "air", new RightClickBlock(p, MAIN_HAND, pos)),
                post(p, "bread", new RightClickItem(p, MAIN_HAND)),
                post(p, "cake_slice", new RightClickItem(p, MAIN_HAND)),
                post(p, "air", new EntityInteract(p, MAIN_HAND, new Villager(w))),
                post(p, "stick", new AttackEntityEvent(p, p)),
                !EVENT_BUS.post(nock) && nock.getAction() != null && nock.getAction().m_19089_() == InteractionResult.FAIL);
    }

    @Test
    void uses() throws Exception {
        var p = mining("Lock1", 4);
        // At mining 4 every use is blocked except the bread right-click, even though bread is on
        // the list.
        assertEquals(List.of(true, true, false, true, true, true, true), use(p));
        p.creative = true;
        // A creative player passes the first six uses; the nock result is not checked.
        assertFalse(use(p).subList(0, 6).contains(true));
        p.creative = false;
        // A fake player is never blocked.
        assertFalse(use(new FakePlayer(TestServer.server.overworld, "LockFake")).contains(true));
        // At mining 5, the required level, nothing is blocked.
        assertFalse(use(mining("Lock1", 5)).contains(true));
    }

    @Test
    void drops() throws Exception {
        var p = TestServer.player("Lock2");
        var helm = hold(p, "chainmail_helmet", HEAD);
        // Equipping a locked helmet is expected to empty the stack and put it in the world as an
        // item entity.
        EVENT_BUS.post(new LivingEquipmentChangeEvent(p, HEAD, ItemStack.f_41583_, helm));
        assertTrue(helm.m_41619_() && p.m_9236_().entities.stream().anyMatch(e -> e instanceof ItemEntity i && (i.m_32055_() + "").endsWith("helmet")));
        ItemStack stick = hold(p, "stick", MAINHAND), bow = hold(p, "bow", OFFHAND);
        var tick = new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p);
        // With dropLockedItems off, the held locked stick stays after an end-phase tick.
        EVENT_BUS.post(tick);
        assertFalse(stick.m_41619_());
        HandlerCommonConfig.HANDLER.instance().dropLockedItems = true;
        // With dropLockedItems on, one tick empties both hands.
        EVENT_BUS.post(tick);
        assertTrue(stick.m_41619_() && bow.m_41619_());
    }

    static String req(String id) {
        // Lock entries print as "id;requirements", so this gives each requirement list for the
        // item.
        return cfg().lockItemList.stream().filter(l -> l.Item.endsWith(":" + id)).map(l -> (l + "").split(";")[1]).toList() + "";
    }

    @Test
    void expands() {
        var t = TalentsItemTagsLock.HANDLER.instance();
        // Binds stick and iron_sword to the lock:t tag; the tag line also carries a bogus:1
        // requirement.
        ITEMS.bindTag(TagKey.m_203882_(Keys.ITEMS, location("lock:t")), item("stick"), item("iron_sword"));
        t.itemtagsList = List.of("lock:t;mining:3,bogus:1");
        t.itemMaterialList = List.of("swordItem,iron_ingot;mining:7", "armorItem,iron_ingot;defense:3", "wandItem,gold_ingot;mining:1");
        try {
            // The lines are cleared again in finally, so later tag updates do not expand them
            // again.
            EVENT_BUS.post(new TagsUpdatedEvent(TagsUpdatedEvent.UpdateCause.SERVER_DATA_LOAD));
        } finally {
            t.itemtagsList = new ArrayList<>();
            t.itemMaterialList = new ArrayList<>();
        }
        // stick keeps only its own MINING:5 entry; the tag line adds no second entry.
        assertEquals("[MINING:5]", req("stick"));
        // iron_sword gets mining:3 from the tag line, not mining:7 from the sword material line;
        // bogus:1 is gone.
        assertEquals("[mining:3]", req("iron_sword"));
        // The armor material line locks iron_boots at defense:3.
        assertEquals("[defense:3]", req("iron_boots"));
        // The wandItem line adds nothing for golden_sword.
        assertEquals("[]", req("golden_sword"));
    }

    @Test
    void editsAsText() throws Exception {
        var a = HandlerLockItemsConfig.class.getField("lockItemList").getAnnotation(ListGroup.class);
        var g = (LockItemListGroup) a.controllerFactory().getConstructor().newInstance();
        var o = new Option<>(g.provideNewValue());
        var c = (LockItemController) g.createController(a, null, null, o).build();
        var s = "minecraft:bow;agility:4,magic:2";
        c.setFromString(s);
        // A line whose level is "x" is ignored, so the controller keeps the last valid text.
        c.setFromString("bow;agility:x");
        assertEquals(s, c.getString());
        var f = (ConfigScreenHandler.ConfigScreenFactory) ModLoadingContext.get().extensions.get(ConfigScreenHandler.ConfigScreenFactory.class).get();
        var y = ((YACLScreen) f.screenFunction().apply(null, null)).config;
        // The config screen holds exactly the common and lockItems categories.
        assertEquals(List.of(new ConfigCategory("common"), new ConfigCategory("lockItems")), y.categories());
        cfg().lockItemList = List.of(o.pendingValue());
        try {
            // Saving from the screen writes the pending lock line to the lockItems file as JSON.
            y.saveFunction().run();
            assertTrue(TestServer.read("talents.lockItems.json5").contains("minecraft:bow\",\"Aptitudes\":[{\"Aptitude\":\"agility\",\"Level\":4}"));
        } finally {
            // restore() followed by save() also writes the original list back to disk.
            restore();
            HandlerLockItemsConfig.HANDLER.save();
        }
    }

    @Test
    void requirements() throws Exception {
        var p = mining("Lock3", 16);
        var c = AptitudeCapability.get(p);
        // At mining 16, coal is usable but lodestone is not until building also reaches 16.
        assertTrue(c.canUseItem(p, location("coal")));
        assertFalse(c.canUseItem(p, location("lodestone")));
        c.setAptitudeLevel(Aptitude.BUILDING, 16);
        assertTrue(c.canUseItem(p, location("lodestone")));
    }

    @Test
    void registeritem() throws Exception {
        var p = TestServer.player("Lock4");
        hold(p, "iron_shovel", MAINHAND);
        try {
            // A lock registered at 10 refuses the shovel's right-click at mining 9 and allows it
            // at 10.
            TestServer.server.dispatcher.execute("talents registeritem mining 10", new CommandSourceStack(TestServer.server, p, 4));
            TestServer.run("talents setlevel Lock4 mining 9");
            assertTrue(EVENT_BUS.post(new RightClickItem(p, MAIN_HAND)));
            TestServer.run("talents setlevel Lock4 mining 10");
            assertFalse(EVENT_BUS.post(new RightClickItem(p, MAIN_HAND)));
        } finally {
            restore();
            HandlerLockItemsConfig.HANDLER.save();
        }
    }
}
