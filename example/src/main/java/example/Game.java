// The host's part: plays Minecraft with Fabric Loader on the stand-in. It loads the mod through its
// fabric.mod.json, runs the mod's hooks where the game would, and prints what the stand-in recorded.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import dev.lanriren.catformat.fabric.FabricWrapper;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.*;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class Game {
    /**
     * Builds a small game around the mod and drives it step by step. The constructor wires a
     * world, a player and a network into mc, and load() reads the mod. tick, receive, frame and
     * close each run one game step through Hooks, so the mod's handlers fire at the HEAD and TAIL
     * of those steps.
     */
    public final class_310 mc;
    public final class_638 world = new class_638();
    public final class_634 network = new class_634();
    public final class_746 player;
    /**
     * Holds only what load() registers, so tick, receive, frame and close run no mod handlers
     * before load() has been called.
     */
    private final Hooks hooks = new Hooks();

    /** A new game with an empty world holding the local player, its files under runDirectory. */
    public Game(Path runDirectory) {
        // When method_1551 already returns an instance, that one is reused and filled in below,
        // rather than a second one being made.
        mc = class_310.method_1551() != null ? class_310.method_1551() : new class_310();
        // The player shares this object's world and network, and it is then added to the world, so
        // the world's entity list contains it; tick() relies on that and skips it by identity.
        player = new class_746(world, new GameProfile(UUID.randomUUID(), "Steve"), network);
        player.method_24830(true);
        world.method_53875(player);
        mc.field_1687 = world;
        mc.field_1724 = player;
        // Fros.file resolves its config paths against Util.mc.field_1697, and main writes its
        // module files under this same run directory.
        mc.field_1697 = runDirectory.toFile();
        mc.field_1690 = new class_315();
        mc.field_1761 = new class_636();
        mc.field_20909 = new class_4599();
        mc.field_1764 = new class_1060();
        mc.field_1752 = 0;
        mc.currentServerEntry = null;
        mc.field_1759 = false;
    }

    /** Loads the mod as Fabric Loader would: its mixin configs, then its client entrypoints. */
    public void load() throws Exception {
        JsonObject mod;
        // The descriptor comes from the class path root. If the resource is missing, in is null
        // and the InputStreamReader constructor throws, so load() fails instead of running without
        // the mod.
        try (var in = Game.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Every mixin config is loaded before any entrypoint is created, so the handlers are
        // already registered when onInitializeClient runs. Entrypoints are then built through
        // their no-argument constructors in the order listed.
        for (JsonElement config : mod.getAsJsonArray("mixins")) hooks.load(config.getAsString());
        for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    /** One client tick: the world's other entities age, then the player's tick, its move by its velocity, then its movement packets. */
    public void tick() {
        // Other entities tick directly, with no hooks; the player is left out here because its
        // tick runs below through the hook chain.
        for (class_1297 entity : mc.field_1687.method_18112()) if (entity != player) entity.method_5773();
        // A HEAD handler that cancels method_5773 skips the tick body and its TAIL handlers, but
        // the move and the packet step below still run.
        hooks.around(class_746.class, "method_5773", player::method_5773);
        class_243 velocity = player.method_18798();
        // The velocity is read after the player's tick. Every @ModifyVariable handler on
        // method_5784 receives it as its value, with field_6308 and the same velocity as extra
        // arguments, and each handler's result feeds the next. With no handlers the velocity
        // passes through unchanged.
        player.method_5784(class_1313.field_6308, hooks.modify(class_746.class, "method_5784", velocity, class_1313.field_6308, velocity));
        // This runs after the move, so the packets carry the position the move produced.
        hooks.around(class_746.class, "method_3136", player::method_3136);
    }

    /** A packet from the server. */
    public void receive(class_2596<?> packet) {
        // The packet and the network are the handler arguments, so a HEAD handler can inspect the
        // packet and cancel it; method_10759 is then never called for it.
        hooks.around(class_2535.class, "method_10759", () -> class_2535.method_10759(packet, network), packet, network);
    }

    /** One frame: the world seen from the player's eyes, then the HUD, which it returns. */
    public class_332 frame() {
        class_4184 camera = mc.field_1773.method_19418();
        // The camera fields are set from the player before the view matrix below is built from
        // those same fields.
        camera.field_18712 = player.method_33571();
        camera.field_18718 = player.method_36454();
        camera.field_18717 = player.method_36455();
        // The rotation uses π minus the yaw and the negated pitch, and conjugate inverts it into a
        // view transform; for example, yaw 0 and pitch 0 give a half turn about Y.
        Matrix4f view = new Matrix4f().rotation(new Quaternionf().rotationYXZ(
                (float) Math.PI - (float) Math.toRadians(camera.field_18718), (float) -Math.toRadians(camera.field_18717), 0).conjugate());
        class_1041 window = mc.method_22683();
        // The projection uses a 70 degree field of view, method_4486 over method_4502 as the
        // aspect ratio (cast to float first, so the division is not integer), a near plane of 0.05
        // and a far plane of 1000.
        Matrix4f projection = new Matrix4f().perspective((float) Math.toRadians(70),
                (float) window.method_4486() / window.method_4502(), 0.05f, 1000f);
        // A new class_761 is made on every frame and given null as its first argument; HEAD
        // handlers receive the same four arguments and can cancel the render.
        hooks.around(class_761.class, "method_22710", () -> new class_761().method_22710(null, camera, view, projection),
                null, camera, view, projection);
        class_332 context = new class_332();
        // The context is created before the hook chain and returned after it, so the caller sees
        // whatever the handlers and the body drew into it; a cancel at HEAD returns it with
        // nothing drawn by the body.
        hooks.around(class_329.class, "method_1753", () -> new class_329().method_1753(context, null), context, null);
        return context;
    }

    /** Closing the game. */
    public void close() {
        hooks.around(class_310.class, "method_1490", mc::method_1490);
    }

    public static void main(String[] args) throws Exception {
        // The run directory is the first argument when one is given, otherwise target/run relative
        // to the working directory.
        Path run = Path.of(args.length > 0 ? args[0] : "target/run");
        Game game = new Game(run);
        class_746 player = game.player;

        // Fills a 9 by 9 square from -4 to 4 on x and z at y 0, and the player is then placed one
        // unit above it.
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) game.world.method_8652(new class_2338(x, 0, z), class_2246.field_10540.method_9564(), 3);
        }
        player.method_5814(0.5, 1, 0.5);
        // Resistance V: the crystals' blasts leave the player unharmed.
        player.method_6092(new class_1293(class_1294.field_5907, 100000, 4, false, false));
        player.method_31548().method_5447(1, new class_1799(class_1802.field_8301, 64));
        class_1799 helmet = new class_1799(new class_1792("diamond_helmet", 363, null), 1);
        helmet.method_7974(109);
        player.method_5673(class_1304.field_6169, helmet);
        game.network.playerList.put(player.method_5667(), new class_640(42));
        class_745 alex = new class_745(game.world, new GameProfile(UUID.randomUUID(), "Alex"));
        // Alex stands three units from the player along x, so the world list holds a second
        // player, which tick() ages through the plain path.
        alex.method_5814(3.5, 1, 0.5);
        game.world.method_53875(alex);

        // The user's config on a first run: modules are turned on and set through these files.
        Map<String, String> config = Map.of(
                "CrystalAura", "{\"enabled\":true}",
                "Velocity", "{\"enabled\":true}",
                "Fullbright", "{\"enabled\":true}",
                "ArrayList", "{\"enabled\":true,\"settings\":{\"X\":300}}",
                "FPS", "{\"enabled\":true}",
                "Ping", "{\"enabled\":true,\"settings\":{\"Y\":12}}",
                "Welcomer", "{\"enabled\":true,\"settings\":{\"Y\":22}}",
                "TPS", "{\"enabled\":true,\"settings\":{\"Y\":32}}",
                "Armor", "{\"enabled\":true,\"settings\":{\"Y\":42}}",
                "Radar", "{\"enabled\":true,\"settings\":{\"Y\":100}}");
        // Only missing files are written, so a rerun keeps whatever is already in
        // run/fros/modules, whether it was edited by hand or written earlier. The iteration order
        // of Map.of does not matter here.
        for (var entry : config.entrySet()) {
            Path file = run.resolve("fros/modules/" + entry.getKey() + ".json");
            if (Files.exists(file)) continue;
            Files.createDirectories(file.getParent());
            Files.writeString(file, entry.getValue());
        }

        // This comes after the files are written, because Fros reads each module's file during
        // onInitializeClient and a missing file leaves that module at its defaults.
        game.load();
        // The five ticks run before any packet arrives, so per-tick handlers have already run when
        // the packets come in.
        for (int i = 0; i < 5; i++) game.tick();
        // The three packets pass through receive one at a time, and the velocity printed below
        // shows what remains after any handler changed or cancelled them.
        game.receive(new class_2743(player.method_5628(), new class_243(0, 0.4, 0)));
        game.receive(new class_2761(20, 20, true));
        game.receive(new class_2664(new class_243(2, 1, 2), new class_243(0.5, 0.2, 0)));
        class_332 frame = game.frame();

        System.out.println("Gamma: " + game.mc.field_1690.method_42473().method_41753());
        System.out.println("Player velocity after the packets: " + player.method_18798());
        System.out.println("Sent to the server:");
        // Movement packets are printed as three fields, each read with 0 as its argument; every
        // other packet uses its own toString.
        game.network.sent.forEach(packet -> System.out.println("  " + (packet instanceof class_2828 move
                ? "move y=" + move.method_12268(0) + " yaw=" + move.method_12271(0) + " pitch=" + move.method_12270(0) : packet)));
        System.out.println("Interaction manager:");
        game.mc.field_1761.actions.forEach(action -> System.out.println("  " + action));
        System.out.println("Entities:");
        game.world.method_18112().forEach(e -> System.out.println("  " + e.getClass().getSimpleName() + " " + e.method_73189()));
        System.out.println("HUD:");
        frame.drawn.forEach(drawn -> System.out.println("  " + drawn));
        System.out.println("World render:");
        // These are read after frame() has run, so the counts cover that frame's world render.
        for (class_1921 layer : new class_1921[]{cc.jalvevan.util.render.Layers.quads(), cc.jalvevan.util.render.Layers.lines()}) {
            System.out.println("  " + layer.name + ": " + layer.vertices.size() + " vertices");
        }
        System.out.println("Text adapter, \"Fros\" coloured #55ffff with each modifier:");
        FabricWrapper text = new FabricWrapper();
        // The values 1, 2, 4, 8 and 16 are single bits and 31 sets all five, so each modifier is
        // shown alone and then all together.
        for (int modifiers : new int[]{0, 1, 2, 4, 8, 16, 31}) {
            class_5250 styled = text.modify(text.colored(text.newText("Fros"), 0x55FFFF), modifiers);
            // %06x prints the colour as six hex digits with leading zeros, for example 0x55FFFF as
            // 55ffff.
            System.out.printf("  %2d: %s #%06x %s%n", modifiers, styled.getString(), styled.color.rgb(), styled.formattings);
        }
        game.close();
        // The try block closes the stream from Files.walk; the count covers every regular file
        // under fros, including those in nested folders.
        try (Stream<Path> files = Files.walk(run.resolve("fros"))) {
            System.out.println("Config written: " + files.filter(Files::isRegularFile).count() + " files under " + run.resolve("fros"));
        }
    }
}
