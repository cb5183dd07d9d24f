/*
 * Renders whole frames with chosen HUD modules enabled from JSON, and checks each drawn record and
 * each module's reported width and height. A record holds a kind, a text, a position and a colour.
 * frame renders a new frame on every call, so tests change the game state and call it again to see
 * the effect; texts keeps only the drawn strings. Most widths checked come to 6 pixels a
 * character, and heights to 9 a line. The later tests cover the rasterised client font, its
 * texture cache and MatrixCapture.worldToScreen.
 */
package cc.jalvevan.features.modules.hud;

import static org.junit.jupiter.api.Assertions.*;

import cc.jalvevan.Fros;
import cc.jalvevan.GameTest;
import cc.jalvevan.util.render.MatrixCapture;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** The HUD elements on a rendered frame: the text drawn, and the box's size. */
class HudTest extends GameTest {

    private List<class_332.Drawn> frame() {
        return game.frame().drawn;
    }

    private List<String> texts() {
        return frame().stream().map(class_332.Drawn::what).toList();
    }

    @Test
    void fpsAndWelcomerDrawTheirLineAndFitTheBox() throws Exception {
        game("FPS", "{'enabled':true}", "Welcomer", "{'enabled':true,'settings':{'Greeting':'Hi','Y':20}}").load();
        // "FPS: 60" is 7 characters, so 42 wide, and "Hi, Player" is 10, so 60; Welcomer's Y
        // setting puts its line at y 20, and colour -1 has all bits set.
        assertEquals(List.of(new class_332.Drawn("text", "FPS: 60", 2, 2, -1), new class_332.Drawn("text", "Hi, Player", 2, 20, -1)), frame());
        assertEquals(42, module(FpsHudModule.class).getWidth());
        assertEquals(9, module(FpsHudModule.class).getHeight());
        assertEquals(60, module(WelcomerHudModule.class).getWidth());
    }

    @Test
    void pingIsColouredByLatency() throws Exception {
        game("Ping", "{'enabled':true}").load();
        // Until the player list holds the player the ping shows "--"; 59 ms draws in 0xFF55FF55
        // and 120 ms in 0xFFFF5555, and the 60 width is "Ping: 59ms" at 10 characters.
        assertEquals(new class_332.Drawn("text", "Ping: --", 2, 2, -1), frame().get(0));
        game.network.playerList.put(game.player.method_5667(), new class_640(59));
        assertEquals(new class_332.Drawn("text", "Ping: 59ms", 2, 2, 0xFF55FF55), frame().get(0));
        assertEquals(60, module(PingHudModule.class).getWidth());
        game.network.playerList.put(game.player.method_5667(), new class_640(120));
        assertEquals(0xFFFF5555, frame().get(0).color());
    }

    @Test
    void serverTimeAndTps() throws Exception {
        game("Server", "{'enabled':true}", "Time", "{'enabled':true}", "TPS", "{'enabled':true}").load();
        List<String> texts = texts();
        assertEquals("Server: -", texts.get(0));
        assertTrue(texts.get(1).matches("\\d\\d:\\d\\d \\S+"), texts.get(1));
        assertEquals("TPS: 20.0", texts.get(2));
        // "Server: -" and "TPS: 20.0" are 9 characters each, so both are 54 wide.
        assertEquals(54, module(ServerHudModule.class).getWidth());
        assertEquals(54, module(TpsHudModule.class).getWidth());
        assertEquals(texts.get(1).length() * 6, module(TimeHudModule.class).getWidth());
        game.mc.currentServerEntry = new class_642("play.example.org");
        assertEquals("Server: play.example.org", texts().get(0));
        // field_1759 wins over the server entry set just before, which is still set.
        game.mc.field_1759 = true;
        assertEquals("Server: Singleplayer", texts().get(0));

        module(TimeHudModule.class).fromJson(com.google.gson.JsonParser.parseString("{'settings':{'24Hour':true}}"));
        assertTrue(texts().get(1).matches("\\d\\d:\\d\\d"));
        // Two packets 1.25 seconds apart, with counts 0 and 20, give 20 / 1.25 = 16 ticks a
        // second; the 0.3 tolerance leaves room for the sleep running long.
        game.receive(new class_2761(0, 0, true));
        Thread.sleep(1250);
        game.receive(new class_2761(20, 20, true));
        assertEquals(16.0, Fros.serverManager.getTps(), 0.3);
        assertTrue(texts().get(2).startsWith("TPS: 1"));
    }

    @Test
    void radarListsThePlayersInRangeNearestFirst() throws Exception {
        // MaxPlayers 2 keeps two names, Bob at 3 before Alex at 5, and Carl at 100 is left out.
        // Alex is in friends.json, so he is drawn green, and two lines of 9 give the height 18.
        game("Radar", "{'enabled':true,'settings':{'MaxPlayers':2}}", "friends.json", "['Alex']").load();
        int i = 0;
        for (String name : new String[]{"Alex", "Bob", "Carl"}) {
            class_745 other = new class_745(game.world, new GameProfile(UUID.randomUUID(), name));
            other.method_5814(new double[]{5, 3, 100}[i++], 0, 0);
            game.world.method_53875(other);
        }
        List<class_332.Drawn> drawn = frame();
        assertEquals(List.of("Bob 3m", "Alex 5m"), drawn.stream().map(class_332.Drawn::what).toList());
        assertEquals(List.of(-1, 0xFF55FF55), drawn.stream().map(class_332.Drawn::color).toList());
        assertEquals(18, module(RadarHudModule.class).getHeight());
    }

    @Test
    void arrayListShowsTheEnabledModulesByLength() throws Exception {
        game("ArrayList", "{'enabled':true}", "Step", "{'enabled':true}", "Velocity", "{'enabled':true}",
                "Fullbright", "{'enabled':true}").load();
        int accent = Fros.colorManager.getColorAsInt();
        // The lines are right-aligned and sorted by length. "Fullbright" is 60 wide at x 2, so
        // "Velocity", 48 wide, starts at 14, and "Step", 24 wide, starts at 38, each 9 below the
        // last.
        assertEquals(List.of(new class_332.Drawn("text", "Fullbright", 2, 2, accent),
                new class_332.Drawn("text", "Velocity", 14, 11, accent),
                new class_332.Drawn("text", "Step", 38, 20, accent)), frame());
        assertEquals(60, module(ArrayListHudModule.class).getWidth());
        assertEquals(27, module(ArrayListHudModule.class).getHeight());
        module(ArrayListHudModule.class).fromJson(com.google.gson.JsonParser.parseString("{'settings':{'Sort':'ALPHABETICAL','Alignment':'LEFT'}}"));
        assertEquals(List.of(new class_332.Drawn("text", "Fullbright", 2, 2, accent),
                new class_332.Drawn("text", "Step", 2, 11, accent),
                new class_332.Drawn("text", "Velocity", 2, 20, accent)), frame());
    }

    @Test
    void armorShowsEachPieceWithItsDurability() throws Exception {
        game("Armor", "{'enabled':true}").load();
        class_1799 helmet = new class_1799(new class_1792("diamond_helmet", 100, null), 1);
        class_1799 boots = new class_1799(new class_1792("diamond_boots", 100, null), 1);
        helmet.method_7974(40);
        boots.method_7974(71);
        game.player.method_5673(class_1304.field_6169, helmet);
        game.player.method_5673(class_1304.field_6166, boots);
        // Both items have 100 durability: 40 damage leaves 60% in green, and 71 leaves 29% in red.
        // Rows are 16 apart, with the text 4 lower and 19 right of the icon, so the width is 19
        // plus 18 for "60%", 37, and two rows give 32.
        assertEquals(List.of(new class_332.Drawn("item", "diamond_helmet", 2, 2, -1), new class_332.Drawn("text", "60%", 21, 6, 0xFF55FF55),
                new class_332.Drawn("item", "diamond_boots", 2, 18, -1), new class_332.Drawn("text", "29%", 21, 22, 0xFFFF5555)), frame());
        assertEquals(37, module(ArmorHudModule.class).getWidth());
        assertEquals(32, module(ArmorHudModule.class).getHeight());

        module(ArmorHudModule.class).fromJson(com.google.gson.JsonParser.parseString("{'settings':{'Icons':false,'Alignment':'HORIZONTAL'}}"));
        assertEquals(List.of("diamond_helmet", "60%", "diamond_boots", "29%"), texts());
        assertEquals(168, module(ArmorHudModule.class).getWidth());
        assertEquals(18, module(ArmorHudModule.class).getHeight());
    }

    @Test
    void theClientFontDrawsRasterisedTextures() throws Exception {
        // With a font chosen in ClickGui, the line and its shadow are both drawn as textures,
        // whose ids are "fros" with the drawn name after its first 5 characters.
        game("FPS", "{'enabled':true}", "ClickGui", "{'settings':{'Font':'monospaced'}}").load();
        List<class_332.Drawn> drawn = frame();
        assertEquals(List.of("texture", "texture"), drawn.stream().map(class_332.Drawn::kind).toList());
        class_1043 texture = (class_1043) game.mc.method_1531().method_4619(class_2960.method_60655("fros", drawn.get(1).what().substring(5)));
        assertTrue(texture.uploaded);
        // The shadow is drawn a pixel down and right of the text.
        assertEquals(drawn.get(1).x() + 1, drawn.get(0).x(), 1e-4);
        // A § colour code colours what follows it: red, stored as ABGR.
        class_332 context = new class_332();
        // Red 0xFF5555 in ARGB reads 0x5555FF in ABGR once its colour bytes are reversed, and one
        // such pixel in the top-left 8 by 12 is enough.
        cc.jalvevan.util.render.FrosFont.draw(context, "§cW", 0, 0, -1, false);
        class_1011 image = ((class_1043) game.mc.method_1531().method_4619(
                class_2960.method_60655("fros", context.drawn.get(0).what().substring(5)))).image;
        boolean red = false;
        for (int x = 0; x < 8; x++) for (int y = 0; y < 12; y++) red |= (image.method_4315(x, y) & 0xFFFFFF) == 0x5555FF;
        assertTrue(red);
        // Text that changes every frame evicts a texture each time; the evicted ones are still
        // released 250 ms on.
        class_2960 redId = class_2960.method_60655("fros", context.drawn.get(0).what().substring(5));
        // Each of 420 different strings needs a texture and evicts older ones. The last 20 draws
        // wait 20 ms each, 400 ms in all, past the 250 ms after which the red texture must be gone
        // from the manager.
        for (int i = 0; i < 420; i++) {
            cc.jalvevan.util.render.FrosFont.draw(context, "" + i, 0, 0, -1, false);
            if (i >= 400) Thread.sleep(20);
        }
        assertNull(game.mc.method_1531().method_4619(redId));

        // A font name that cannot be found falls back to plain text.
        game("FPS", "{'enabled':true}", "ClickGui", "{'settings':{'Font':'No Such Font'}}").load();
        assertEquals("text", frame().get(0).kind());
    }

    @Test
    void worldToScreenMapsPointsInFrontOfTheCamera() throws Exception {
        game().load();
        // With no projection captured, worldToScreen gives null. After one frame, a point 10 ahead
        // at eye height 1.62 maps to 213.5, 120, and a point 1 further east lies left of it.
        // Points behind the camera or 40 aside give null.
        MatrixCapture.projection = null;
        assertNull(MatrixCapture.worldToScreen(0, 1.62, 10));
        frame();
        float[] ahead = MatrixCapture.worldToScreen(0, 1.62, 10);
        assertEquals(213.5f, ahead[0], 1e-3);
        assertEquals(120f, ahead[1], 1e-3);
        assertTrue(MatrixCapture.worldToScreen(1, 1.62, 10)[0] < 213.5f);
        assertNull(MatrixCapture.worldToScreen(0, 1.62, -10));
        assertNull(MatrixCapture.worldToScreen(40, 1.62, 10));
    }
}
