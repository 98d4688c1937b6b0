/*
 * Runs the registered commands against the shared game and checks the chat lines they print. Each
 * test gets a new TestMod module with a Boolean Flag and a String Text setting, both added through
 * register, and cleanUp takes away the module and its settings again. Commands are found by exact
 * class and called through syntaxCheck with the words a user would type. A test that changes
 * global state, such as the prefix, key bindings, toggles, block lists, friends or the font flag,
 * sets it back in a finally block or right after its check.
 */
package com.quavetia.eclient.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetia.eclient.TestGame;
import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.command.commands.*;
import com.quavetia.eclient.dummy.DummyMod;
import com.quavetia.eclient.enemy.Enemies;
import com.quavetia.eclient.friend.Friends;
import com.quavetia.eclient.friend.Nicknames;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;
import com.quavetia.eclient.module.combat.Criticals;
import com.quavetia.eclient.module.core.Global;
import com.quavetia.eclient.module.player.AntiVoid;
import com.quavetia.eclient.module.player.SelfLogoutSpot;
import com.quavetia.eclient.module.render.Search;
import com.quavetia.eclient.module.render.Waypoints;
import com.quavetia.eclient.module.render.Xray;
import com.quavetia.eclient.util.Wrapper;
import dev.xulu.newgui.NewGUI;
import dev.xulu.newgui.Panel;
import dev.xulu.newgui.elements.ModuleButton;
import dev.xulu.settings.Value;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.client.main.Main;
import net.minecraft.network.play.client.CPacketChatMessage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

/**
 * The commands as CommandManager registered them. Their hidden names stop runCommand at HelpCommand's
 * null name, so each is called through syntaxCheck with the arguments a user would type.
 */
class CommandsTest {
    /**
     * The host's live chat list, read once. run measures how far it grows, so this relies on lines
     * being appended to this list.
     */
    private final List<String> chat = Main.mc.field_71456_v.func_146158_b().lines;
    private Module search;
    /** A module of the test's own with named settings (the first commit's setting names are hidden). */
    private Module own;
    private Value<Boolean> flag;
    private Value<String> text;

    @BeforeEach
    void start() {
        TestGame.start();
        Main.received.clear();
        // Search is a real module, and the toggle, bind, list and save tests use it.
        search = Xulu.MODULE_MANAGER.getModule(Search.class);
        // A new module per test, so any Flag or Text value a test sets never reaches the next
        // test.
        own = new Module("TestMod", "", 0, Category.MISC, true);
        flag = own.register(new Value<>("Flag", own, false));
        text = own.register(new Value<>("Text", own, "old"));
        Xulu.MODULE_MANAGER.getModules().add(own);
    }

    @AfterEach
    void cleanUp() {
        Xulu.MODULE_MANAGER.getModules().remove(own);
        // Without this, settings of earlier tests' modules would pile up in the shared manager,
        // since each test registers new ones.
        Xulu.VALUE_MANAGER.getValues().removeIf(value -> value.getParentMod() == own);
    }

    /**
     * Matches the exact class, not subclasses; an unregistered command fails the test with an
     * AssertionError that names the type.
     */
    private static Command command(Class<? extends Command> type) {
        for (Command command : CommandManager.getCommands()) {
            if (command.getClass() == type) {
                return command;
            }
        }
        throw new AssertionError(type + " is not registered");
    }

    /** Runs the registered command; returns the chat lines it printed. */
    private List<String> run(Class<? extends Command> type, String... args) {
        int before = chat.size();
        command(type).syntaxCheck(args);
        // A copy of only the new lines, so later output cannot change the result.
        return new ArrayList<>(chat.subList(before, chat.size()));
    }

    @Test
    void allTwentyThreeCommandsAreRegisteredAndAPrefixedLineIsCancelledAndReachesRunCommand() {
        assertEquals(23, CommandManager.getCommands().size());
        int before = chat.size();
        TestGame.play(".toggle search");
        // The prefixed line is cancelled before any packet reaches the host.
        assertTrue(Main.received.isEmpty());
        // It is still kept as the last sent message in the chat history.
        assertEquals(".toggle search", Main.mc.field_71456_v.func_146158_b().sentMessages.get(Main.mc.field_71456_v.func_146158_b().sentMessages.size() - 1));
        // HelpCommand's null name throws in the lookup: runCommand answers with its two error lines
        assertEquals(before + 2, chat.size());
        // The failed lookup leaves Search off.
        assertFalse(search.isToggled());
    }

    @Test
    void prefixCommandSetsThePrefix() {
        run(PrefixCommand.class, "prefix", "!");
        try {
            assertEquals("!", Command.getPrefix());
        }
        finally {
            // Set back to "." because the save and reload test expects that prefix after a reload.
            Command.setPrefix(".");
        }
    }

    @Test
    void bindCommandBindsAKeyThatThenTogglesTheModule() {
        // The lower-case "k" is read as the K key.
        run(BindCommand.class, "bind", "search", "k");
        try {
            assertEquals(Keyboard.KEY_K, search.getKey());
            TestGame.play(":key K");
            assertTrue(search.isToggled());
        }
        finally {
            // Unbinds and switches off Search, so tests that use it start with it off and unbound.
            search.setKey(0);
            if (search.isToggled()) {
                search.toggle();
            }
        }
    }

    @Test
    void toggleAndDrawnCommandsFlipTheModule() {
        // "SEARCH" still finds Search, so the lookup ignores case, and the reply uses the module's
        // own spelling.
        assertEquals(Arrays.asList("Search on"), run(ToggleCommand.class, "toggle", "SEARCH"));
        assertTrue(search.isToggled());
        run(ToggleCommand.class, "toggle", "search");
        assertFalse(search.isToggled());
        assertEquals(Arrays.asList("No module named nothing"), run(ToggleCommand.class, "toggle", "nothing"));
        run(DrawnCommand.class, "drawn", "search");
        assertFalse(search.isDrawn());
        // A second drawn call flips the flag back, so Search ends as it started.
        run(DrawnCommand.class, "drawn", "search");
        assertTrue(search.isDrawn());
    }

    @Test
    void setCommandSetsAToggleSetting() {
        // "testmod" and "flag" match TestMod and Flag regardless of case, and the text "true"
        // becomes a Boolean.
        run(SetCommand.class, "set", "testmod", "flag", "true");
        assertTrue(flag.getValue());
    }

    @Test
    void xrayCommandRemovesWithTheReachableKeywordAndSearchCommandAddsListsAndRemoves() {
        // Xray's add and list keywords are hidden (null, and "" after the "" of remove)
        Xray.addBlock("diamond_ore");
        // The renderer's reload counter is read first: a removal must trigger exactly one reload.
        int reloads = Main.mc.field_71438_f.loadRenderersCalls;
        run(XrayCommand.class, "xray", "", "diamond_ore");
        assertTrue(Xray.getBLOCKS().isEmpty());
        assertEquals(reloads + 1, Main.mc.field_71438_f.loadRenderersCalls);

        run(SearchCommand.class, "search", "add", "diamond_ore");
        // Search keeps Block objects, not names, so it is compared with the block looked up by the
        // same name.
        assertEquals(Block.func_149684_b("diamond_ore"), Search.getBLOCKS().get(0));
        // A list prints a count line and then one line per block.
        assertEquals(Arrays.asList("Search blocks: 1", Block.func_149684_b("diamond_ore").func_149732_F()), run(SearchCommand.class, "search", "list"));
        run(SearchCommand.class, "search", "del", "diamond_ore");
        assertTrue(Search.getBLOCKS().isEmpty());
    }

    @Test
    void saveThenReloadRestoresModulesSettingsListsAndPrefix() {
        int alpha = Global.hudAlpha.getValue();
        int friends = Friends.getFriends().size();
        int enemies = Enemies.getEnemies().size();
        // The save writes the config file. Everything changed after it, such as the toggle, key J,
        // alpha 7, Alice, Bob and prefix "-", must be undone by the reload.
        run(SaveCommand.class, "save");
        assertTrue(Wrapper.getFileManager().getConfigFile().isFile());
        search.toggle();
        search.setKey(Keyboard.KEY_J);
        Global.hudAlpha.setValue(7);
        Friends.addFriend("Alice");
        Enemies.addEnemy("Bob");
        Command.setPrefix("-");
        run(ReloadCommand.class, "reload");
        assertFalse(search.isToggled());
        assertEquals(0, search.getKey());
        assertEquals(alpha, Global.hudAlpha.getValue().intValue());
        assertEquals(friends, Friends.getFriends().size());
        assertEquals(enemies, Enemies.getEnemies().size());
        assertEquals(".", Command.getPrefix());
        // and a key bound in the file is read back
        search.setKey(Keyboard.KEY_J);
        run(SaveCommand.class, "save");
        search.setKey(0);
        run(ReloadCommand.class, "reload");
        assertEquals(Keyboard.KEY_J, search.getKey());
        search.setKey(0);
    }

    @Test
    void configSetsAHiddenDefaultAsTextSkipsABadValueAndKeepsTheCustomFont() throws Exception {
        Value<String> criticalsMode = Xulu.VALUE_MANAGER.getValuesByMod(Xulu.MODULE_MANAGER.getModule(Criticals.class)).get(0);
        int alpha = Global.hudAlpha.getValue();
        // The data folder is a new temporary directory, so the config's parent may not exist yet.
        Wrapper.getFileManager().getConfigFile().getParentFile().mkdirs();
        // A hand-written config. The Criticals mode takes the text "Jump", "abc" cannot be read as
        // Global's number and leaves alpha unchanged, the key is given by its name, and the font
        // flag is set.
        java.nio.file.Files.write(Wrapper.getFileManager().getConfigFile().toPath(), Arrays.asList(
                "Criticals.setting.0=Jump", "Global.setting.0=abc", "Search.key=J", "customfont=true"));
        try {
            run(ReloadCommand.class, "reload");
            assertEquals("Jump", criticalsMode.getValue());
            assertEquals(alpha, Global.hudAlpha.getValue().intValue());
            assertEquals(Keyboard.KEY_J, search.getKey());
            assertTrue(Xulu.CustomFont);
            run(SaveCommand.class, "save");
            List<String> saved = java.nio.file.Files.readAllLines(Wrapper.getFileManager().getConfigFile().toPath());
            assertTrue(saved.containsAll(Arrays.asList("customfont=true", "Criticals.setting.0=Jump")));
            // After saving, no line ends in "=null", so a null setting is not written out as that
            // text.
            assertTrue(saved.stream().noneMatch(line -> line.endsWith("=null")));
        }
        finally {
            // Puts the Criticals mode, Search's key and the font flag back so that later tests
            // start from the same state.
            criticalsMode.setValue(null);
            search.setKey(0);
            Xulu.CustomFont = false;
        }
    }

    @Test
    void macroKeySendsItsLine() {
        // The words after the key are joined with spaces into the line "hello there", bound to M.
        run(MacroCommand.class, "macro", "add", "m", "hello", "there");
        try {
            TestGame.play(":key M");
            assertEquals("hello there", ((CPacketChatMessage) Main.received.get(0)).func_149439_c());
        }
        finally {
            // The finally deletes the macro even if the key check fails, and the check after it
            // proves the macro list is empty.
            run(MacroCommand.class, "macro", "del", "m");
        }
        assertTrue(MacroCommand.MACROS.isEmpty());
    }

    @Test
    void setStringOpensAWindowWhoseButtonWritesTheSetting() {
        run(SetStringCommand.class, "setstring", "testmod", "text");
        SetBox box = null;
        // Scans every open frame for a displayable SetBox; if there are several, the last one
        // wins.
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof SetBox && frame.isDisplayable()) {
                box = (SetBox) frame;
            }
        }
        assertNotNull(box);
        box.jt.setText("new text");
        // Typing into the field alone does not change the setting; only the button writes it.
        assertEquals("old", text.getValue());
        box.jb.doClick();
        // Disposed so the window does not stay open for later tests.
        box.dispose();
        assertEquals("new text", text.getValue());
    }

    @Test
    void friendEnemyAndNicknameCommandsWithTheirReachableKeywords() {
        // friend's add and del keywords are hidden (null): only its unknown-keyword reply is reached
        assertEquals(Arrays.asList("nullbefriendnull"), run(FriendCommand.class, "friend", "befriend", "Alice"));
        assertTrue(Friends.getFriends().isEmpty());
        // enemy's add keyword is "" (its del keyword, also "", is never reached)
        run(EnemyCommand.class, "enemy", "", "Bob");
        // The lower-case query still finds "Bob".
        assertTrue(Enemies.isEnemy("bob"));
        Enemies.delEnemy("Bob");
        // nickname's add keyword is "" (del's is null)
        run(NicknameCommand.class, "nickname", "", "Bob", "Bobby");
        assertEquals("Bobby", Nicknames.getNickname("Bob"));
        Nicknames.removeNickname("Bob");
    }

    @Test
    void waypointYawLogspotAndAntiVoidCommands() {
        // waypoint's add keyword is "" (remove's is null)
        run(WaypointCommand.class, "waypoint", "", "home", "1", "64", "-3");
        // removeIf is true only if a "home" waypoint at height 64 was added, and it also serves as
        // the cleanup.
        assertTrue(Waypoints.WAYPOINTS.removeIf(waypoint -> waypoint.getName().equals("home") && waypoint.getPos().func_177956_o() == 64));

        float yaw = Main.mc.field_71439_g.field_70177_z;
        // The player's yaw is set to exactly 90 and then put back to its earlier value.
        run(YawCommand.class, "yaw", "90");
        assertEquals(90.0F, Main.mc.field_71439_g.field_70177_z);
        Main.mc.field_71439_g.field_70177_z = yaw;

        SelfLogoutSpot.INSTANCE.logoutMap.put("example.org", "X 1 Y 2 Z 3");
        // The stored spot text for the address comes back as one line, after a null part.
        assertEquals(Arrays.asList("nullX 1 Y 2 Z 3"), run(LogspotCommand.class, "logspot", "example.org"));
        SelfLogoutSpot.INSTANCE.logoutMap.remove("example.org");

        // With no address given, antivoid prints one empty line; with a listed address, it prints
        // one null line.
        assertEquals(Arrays.asList(""), run(AntiVoidCommand.class, "antivoid"));
        AntiVoid.INSTANCE.ipList.add("example.org");
        assertEquals(Arrays.asList((String) null), run(AntiVoidCommand.class, "antivoid", "example.org"));
        AntiVoid.INSTANCE.ipList.remove("example.org");
    }

    @Test
    void dummyModulesAreFoundByNameAndTheirPanelsAreBuiltPerCategory() {
        // DummyCommand's add keywords are hidden (null) and its remove loop stops at the first module
        // whose hidden name is null: its reachable answer is the unknown-keyword reply
        assertEquals(Arrays.asList("make"), run(DummyCommand.class, "dummy", "make", "Fake"));
        // Panels are found by title regardless of case, so "misc" and "render" match the category
        // names.
        Panel panel = NewGUI.getPanelByName("misc");
        assertTrue(NewGUI.getPanelByName("render").Elements.stream().anyMatch(button -> button.mod == search));
        DummyMod dummy = new DummyMod("Fake", "info");
        Xulu.MODULE_MANAGER.getModules().add(dummy);
        panel.Elements.add(new ModuleButton(dummy, panel));
        // A different DummyMod named "fake" counts as contained, so this containment check relies
        // on DummyMod equality by name regardless of case.
        assertTrue(Xulu.MODULE_MANAGER.getModules().contains(new DummyMod("fake")));
        Xulu.MODULE_MANAGER.getModules().remove(dummy);
        panel.Elements.removeIf(button -> button.mod == dummy);
        assertFalse(Xulu.MODULE_MANAGER.getModules().contains(new DummyMod("fake")));

        // the four-word remove keyword is "" (as is help's): a dummy module met before any null name goes
        Xulu.MODULE_MANAGER.getModules().add(0, new DummyMod("Fake", "info"));
        List<String> removed = run(DummyCommand.class, "dummy", "", "Fake", "info");
        // The last reply line wraps the removed module's name in two null parts.
        assertEquals("nullFakenull", removed.get(removed.size() - 1));
        assertFalse(Xulu.MODULE_MANAGER.getModules().contains(new DummyMod("fake")));
    }

    @Test
    void helpListsEveryCommandAndAboutCreditsAndCustomFontAnswer() {
        List<String> help = run(HelpCommand.class, "help");
        // Two more lines than there are commands: one line per command plus two extra.
        assertEquals(CommandManager.getCommands().size() + 2, help.size());
        // A help line joins a command's name, a null part and its description.
        assertTrue(help.contains("togglenullTurns a module on or off"));
        assertEquals(Arrays.asList(null, ""), run(AboutCommand.class, "about"));
        assertEquals(2, run(CreditsCommand.class, "credits").size());
        // customfont's syntax keyword is "" and returns before every switching branch; a size-less
        // call answers with its usage line
        assertEquals(8, run(CustomFontCommand.class, "customfont", "").size());
    }
}
