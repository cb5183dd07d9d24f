/*
 * Drives the CrystalAura module through whole game ticks on a small test world, and checks what it
 * places, breaks, sends and draws. Each test calls world to build a fresh game with the module's
 * settings as JSON. It may then change the world or the inventory, and calls game.load before
 * ticking, so any setup needed at load comes first. crystals scans the world after a tick, and
 * results are read from the placed entities, the recorded player actions, the sent packets and the
 * render layers. The last test checks CrystalUtil.calculateDamage alone against fixed factors.
 */
package cc.jalvevan.features.modules.combat;

import static org.junit.jupiter.api.Assertions.*;

import cc.jalvevan.GameTest;
import cc.jalvevan.util.render.Layers;
import cc.jalvevan.util.world.CrystalUtil;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.*;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.junit.jupiter.api.Test;

class CrystalAuraTest extends GameTest {
    private class_745 alex;

    /**
     * CrystalAura with the settings given, an obsidian floor at y 0, the player on it unharmed by
     * blasts with crystals in slot 1, and Alex 3 blocks east; loaded by the caller.
     */
    private void world(String settings, String... config) throws Exception {
        // toArray into an array two longer copies config and leaves two free slots at the end.
        // With config "ArrayList", "{'enabled':true}", the array becomes those two followed by
        // "CrystalAura" and its JSON, matching the name and JSON pairs that game is given
        // everywhere else.
        String[] all = List.of(config).toArray(new String[config.length + 2]);
        all[config.length] = "CrystalAura";
        // settings is pasted inside the braces as it is, so an empty string gives an empty
        // settings object, and several entries need commas, as in
        // "'MaxSelfDamage':36,'AntiSuicide':true".
        all[config.length + 1] = "{'enabled':true,'settings':{" + settings + "}}";
        game(all);
        // Covers the 9 by 9 blocks from -4 to 4 on both axes, so every spot near the player, Alex
        // or Bob has a base block.
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) game.world.method_8652(new class_2338(x, 0, z), class_2246.field_10540.method_9564(), 3);
        }
        game.player.method_5814(0.5, 1, 0.5);
        // Amplifier 4 gives resistance five levels of 20 percent each, so blasts cost the player
        // nothing unless a test removes or lowers it before load.
        game.player.method_6092(new class_1293(class_1294.field_5907, 1000, 4, false, false));
        game.player.method_31548().method_5447(1, new class_1799(class_1802.field_8301, 64));
        // Alex stands at x 3.5, three blocks east of the player's 0.5, on the same row z 0.5.
        alex = player("Alex", 3.5, 0.5);
    }

    /**
     * Adds another player standing on the floor at y 1; each one gets a random id, so only the
     * name tells them apart in a test.
     */
    private class_745 player(String name, double x, double z) {
        class_745 player = new class_745(game.world, new GameProfile(UUID.randomUUID(), name));
        player.method_5814(x, 1, z);
        game.world.method_53875(player);
        return player;
    }

    /**
     * Searches an 18-block cube centred on the origin, which holds the whole floor, and accepts
     * every entity of that class; the cast only widens the list type.
     */
    private List<class_1297> crystals() {
        return game.world.method_8390(class_1511.class, new class_238(-9, -9, -9, 9, 9, 9), e -> true).stream().map(e -> (class_1297) e).toList();
    }

    private CrystalAuraModule aura() {
        return module(CrystalAuraModule.class);
    }

    /**
     * The first tick places one crystal on the block next to Alex, 2.5 east, and the display info
     * is that spot's damage to one decimal in Locale.ROOT, so the decimal mark does not depend on
     * the machine's locale.
     */
    @Test
    void placesWhereTheTargetTakesTheMostBreaksItAndDrawsTheBox() throws Exception {
        world("", "ArrayList", "{'enabled':true}");
        game.load();
        game.tick();
        assertEquals(List.of(new class_243(2.5, 1, 0.5)), crystals().stream().map(class_1297::method_73189).toList());
        float damage = CrystalUtil.calculateDamage(alex, new class_243(2.5, 1, 0.5), false);
        assertEquals(String.format(Locale.ROOT, "%.1f", damage), aura().getDisplayInfo());
        // The crystals sit in slot 1, so placing one needs the switch to slot 1, both in the
        // inventory and as a packet.
        assertEquals(1, game.player.method_31548().field_7545);
        assertTrue(game.network.sent.contains(new class_2868(1)));

        // Counts are taken before the frame so the checks see only what it adds: 24 quad vertices
        // are six faces of four, and 24 line vertices are twelve edges of two.
        int quads = Layers.quads().vertices.size(), lines = Layers.lines().vertices.size();
        List<class_332.Drawn> drawn = game.frame().drawn;
        assertEquals(quads + 24, Layers.quads().vertices.size());
        assertEquals(lines + 24, Layers.lines().vertices.size());
        // The ArrayList, right-aligned, fits "[info] CrystalAura" in its box from x 2.
        String info = aura().getDisplayInfo();
        // The x values imply 6 pixels a character and a 4-character info: "[" spans 2 to 8, the
        // info 8 to 32, "]" 32 to 38, a space runs to 44, and "CrystalAura" spans 44 to 110,
        // giving the 108 width counted from x 2.
        assertEquals(List.of("CrystalAura 44", "[ 2", info + " 8", "] 32"), drawn.stream().map(d -> d.what() + " " + (int) d.x()).toList());
        assertEquals(108, module(cc.jalvevan.features.modules.hud.ArrayListHudModule.class).getWidth());

        // On the next tick the crystal placed first is attacked by its id and a new one takes its
        // place, so the first crystal listed then has another id.
        int first = crystals().get(0).method_5628();
        game.tick();
        assertTrue(game.mc.field_1761.actions.contains("attack " + first));
        assertNotEquals(first, crystals().get(0).method_5628());
    }

    /**
     * With TicksExisted 4, five ticks place a crystal on the first and age it to 4 with no attack,
     * and only the sixth tick attacks it.
     */
    @Test
    void ticksExistedBreaksOnlyACrystalOlderThanThat() throws Exception {
        world("'TicksExisted':4");
        game.load();
        ticks(5);
        assertEquals(1, crystals().size());
        assertEquals(4, crystals().get(0).field_6012);
        assertTrue(game.mc.field_1761.actions.stream().noneMatch(a -> a.startsWith("attack")));
        int first = crystals().get(0).method_5628();
        game.tick();
        assertTrue(game.mc.field_1761.actions.contains("attack " + first));
    }

    @Test
    void theBlastMustSpareThePlayer() throws Exception {
        world("'MaxSelfDamage':36");
        // With resistance removed before load, no spot passes the self-damage check, so nothing is
        // placed and the display info stays null.
        game.player.method_6016(class_1294.field_5907);
        game.load();
        game.tick();
        assertTrue(crystals().isEmpty());
        // Alex is a target, but nothing is worth doing, so nothing is shown.
        assertNull(aura().getDisplayInfo());

        // The second world gives amplifier 3, which still lets a fifth of each blast through;
        // AntiSuicide then refuses the spot while method_6033 was last given 5, and allows it once
        // given 20.
        world("'MaxSelfDamage':36,'AntiSuicide':true");
        game.player.method_6092(new class_1293(class_1294.field_5907, 1000, 3, false, false));
        game.player.method_6033(5);
        game.load();
        game.tick();
        assertTrue(crystals().isEmpty());
        game.player.method_6033(20);
        game.tick();
        assertEquals(1, crystals().size());
    }

    @Test
    void neitherEmptyHandsNorAFriendGetACrystal() throws Exception {
        world("");
        game.player.method_31548().method_5447(1, class_1799.field_8037);
        game.load();
        game.tick();
        assertTrue(crystals().isEmpty());
        // Crystals in the offhand do.
        game.player.method_5673(class_1304.field_6171, new class_1799(class_1802.field_8301, 64));
        game.tick();
        assertEquals(1, crystals().size());
        // The only swing recorded uses field_5810, the hand the crystals were put in.
        assertEquals(List.of(class_1268.field_5810), game.player.swings);

        // The friends list holds "alex" in lower case while the player is "Alex", so friends are
        // matched without regard to case; with its only target a friend, the module places nothing
        // and shows nothing.
        world("", "friends.json", "['alex']");
        game.load();
        game.tick();
        assertTrue(crystals().isEmpty());
        assertNull(aura().getDisplayInfo());
    }

    @Test
    void sortRangeTakesTheNearestTargetDamageTheMostHurt() throws Exception {
        // Bob at x -1.5, z 2.5 is about 2.83 from the player, against Alex's 3.0, so Range picks
        // Bob, while the two attribute values raised on Bob make Damage prefer Alex.
        for (String sort : new String[]{"Damage", "Range"}) {
            world("'Sort':'" + sort + "'");
            class_745 bob = player("Bob", -1.5, 2.5);
            bob.method_5996(class_5134.field_23724).method_6192(20);
            bob.method_5996(class_5134.field_23725).method_6192(12);
            game.load();
            game.tick();
            class_243 crystal = crystals().get(0).method_73189();
            // The player counted as hurt is whichever one stands nearer to the crystal placed.
            class_1657 hurt = crystal.method_1022(alex.method_73189()) < crystal.method_1022(bob.method_73189()) ? alex : bob;
            assertEquals(sort.equals("Range") ? bob : alex, hurt);
        }
    }

    @Test
    void autoSwitchNoneNeedsCrystalsInHandAndSilentSwitchesBack() throws Exception {
        // With None, the crystals in slot 1 are never brought to hand, so nothing is placed.
        world("'AutoSwitch':'None'");
        game.load();
        game.tick();
        assertTrue(crystals().isEmpty());

        // Silent switches to slot 1 only for the placement: the first two packets are the switch
        // there and the switch back, and the selected slot ends at 0.
        world("'AutoSwitch':'Silent'");
        game.load();
        game.tick();
        assertEquals(1, crystals().size());
        assertEquals(0, game.player.method_31548().field_7545);
        assertEquals(List.of(new class_2868(1), new class_2868(0)), game.network.sent.subList(0, 2));
    }

    @Test
    void antiWeaknessBreaksWithTheSword() throws Exception {
        world("'AntiWeakness':'Normal'");
        // field_5911 is the weakness effect in class_1294. Clearing the packets after the first
        // tick leaves only the second tick's, whose first packet is the switch to the sword in
        // slot 2 before the break.
        game.player.method_6092(new class_1293(class_1294.field_5911, 1000, 0, false, false));
        game.player.method_31548().method_5447(2, new class_1799(new class_1792("diamond_sword", 1561, null, class_3489.field_42611), 1));
        game.load();
        game.tick();
        game.network.sent.clear();
        game.tick();
        assertEquals(new class_2868(2), game.network.sent.get(0));
    }

    @Test
    void rotateLooksAtTheSpotFirst() throws Exception {
        // A yaw of -90 faces positive x, towards the spot 2.5 east, and the first movement packet
        // carries it while the player's own yaw stays 0. In Silent mode a packet of the class_2831
        // kind is the very first thing sent.
        world("'Rotate':true");
        game.load();
        game.tick();
        class_2828 move = (class_2828) game.network.sent.stream().filter(p -> p instanceof class_2828).findFirst().orElseThrow();
        assertEquals(-90f, move.method_12271(0), 1e-4);
        assertEquals(0f, game.player.method_36454());
        assertEquals(1, crystals().size());

        world("'Rotate':true,'RotationType':'Silent'");
        game.load();
        game.tick();
        assertInstanceOf(class_2828.class_2831.class, game.network.sent.get(0));
        assertEquals(-90f, ((class_2828) game.network.sent.get(0)).method_12271(0), 1e-4);
        assertEquals(1, crystals().size());
    }

    @ParameterizedTest
    @ValueSource(strings = {"Support", "AirPlace"})
    void aSupportBlockGoesDownFirst(String mode) throws Exception {
        // In both modes the floor is replaced with field_10124 and obsidian goes in slot 2, so at
        // first no spot has a base.
        world("'PlaceMode':'" + mode + "'");
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) game.world.method_8652(new class_2338(x, 0, z), class_2246.field_10124.method_9564(), 3);
        }
        game.player.method_31548().method_5447(2, new class_1799(class_1802.field_8281, 64));
        game.load();
        // The first tick only puts down obsidian; the crystal comes a tick later, on top of
        // exactly the block that first action named.
        game.tick();
        assertTrue(crystals().isEmpty());
        String placed = game.mc.field_1761.actions.get(0);
        assertTrue(placed.startsWith("use obsidian on "), placed);
        game.tick();
        class_2338 base = crystals().get(0).method_24515().method_10074();
        assertEquals(class_2246.field_10540, game.world.method_8320(base).method_26204());
        assertEquals("use obsidian on " + base, placed);
    }

    @Test
    void autoSurroundAnchorBreaksPlacesChargesAndExplodes() throws Exception {
        // Alex's base at (3, 0, 0) is broken with the pickaxe in slot 3, then the items in slots 1
        // and 2 are used on it in turn, as the action list at the end shows.
        world("'PlaceMode':'AutoSurroundAnchor'");
        game.player.method_31548().method_5447(3, new class_1799(new class_1792("diamond_pickaxe", 1561, null, class_3489.field_42614), 1));
        game.player.method_31548().method_5447(1, new class_1799(class_1802.field_23141, 8));
        game.player.method_31548().method_5447(2, new class_1799(class_1802.field_8801, 8));
        game.load();
        class_2338 under = new class_2338(3, 0, 0);
        // Obsidian takes 188 ticks of a diamond pickaxe, from the third tick on.
        ticks(189);
        assertEquals(class_2246.field_10540, game.world.method_8320(under).method_26204());
        assertTrue(game.mc.field_1761.actions.isEmpty());
        game.tick();
        assertEquals(List.of("break " + under), game.mc.field_1761.actions);
        // Three ticks later the block at the spot is field_23152, three more set its
        // class_4969.field_23153 value to 1, and two more, with a second use of the anchor, make
        // method_26215 true there.
        ticks(3);
        assertEquals(class_2246.field_23152, game.world.method_8320(under).method_26204());
        ticks(3);
        assertEquals(1, game.world.method_8320(under).method_11654(class_4969.field_23153));
        ticks(2);
        assertEquals(List.of("break " + under, "use respawn_anchor on " + under, "use glowstone on " + under,
                "use respawn_anchor on " + under), game.mc.field_1761.actions);
        assertTrue(game.world.method_8320(under).method_26215());
    }

    @Test
    void damageFollowsTheGameRules() throws Exception {
        world("");
        game.load();
        class_243 blast = new class_243(2.5, 1, 0.5);
        float open = CrystalUtil.calculateDamage(alex, blast, false);
        // A point 16 east lies 12.5 blocks from Alex, far enough that the result is exactly 0.
        assertEquals(0f, CrystalUtil.calculateDamage(alex, new class_243(16, 1, 0.5), false));
        // A wall of obsidian shields, one of glowstone too unless terrain is on.
        for (int y = 1; y <= 3; y++) game.world.method_8652(new class_2338(3, y, 1), class_2246.field_10540.method_9564(), 3);
        for (int y = 1; y <= 3; y++) game.world.method_8652(new class_2338(3, y, -1), class_1802.field_8801.block.method_9564(), 3);
        class_243 behind = new class_243(3.5, 1, 2.5);
        class_243 behindGlowstone = new class_243(3.5, 1, -1.5);
        assertTrue(CrystalUtil.calculateDamage(alex, behind, true) < CrystalUtil.calculateDamage(alex, new class_243(1.5, 1, 0.5), false));
        assertEquals(CrystalUtil.calculateDamage(alex, behind, false), CrystalUtil.calculateDamage(alex, behind, true));
        assertTrue(CrystalUtil.calculateDamage(alex, behindGlowstone, false) < CrystalUtil.calculateDamage(alex, behindGlowstone, true));
        // Hard and peaceful, then armour and resistance.
        game.world.difficulty = class_1267.field_5807;
        assertEquals(open * 1.5f, CrystalUtil.calculateDamage(alex, blast, false), 1e-3);
        game.world.difficulty = class_1267.field_5801;
        assertEquals(0f, CrystalUtil.calculateDamage(alex, blast, false));
        game.world.difficulty = class_1267.field_5802;
        alex.method_5996(class_5134.field_23724).method_6192(20);
        assertEquals(open * 0.84f, CrystalUtil.calculateDamage(alex, blast, false), 1e-3);
        alex.method_6092(new class_1293(class_1294.field_5907, 100, 1, false, false));
        assertEquals(open * 0.84f * 0.6f, CrystalUtil.calculateDamage(alex, blast, false), 1e-3);
    }
}
