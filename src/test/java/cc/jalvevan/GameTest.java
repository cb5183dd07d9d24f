package cc.jalvevan;

import cc.jalvevan.features.modules.Module;

import example.Game;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.io.TempDir;

/** Runs the mod in the example's game, with a config written into a new game directory. */
public abstract class GameTest {
    @TempDir
    protected Path dir;
    protected Game game;

    /** A new game whose config holds the given module name and JSON pairs (' for "); not loaded yet. */
    protected Game game(String... config) throws IOException {
        game = new Game(dir);
        for (int i = 0; i < config.length; i += 2) {
            Path file = dir.resolve("fros/" + (config[i].endsWith(".json") ? config[i] : "modules/" + config[i] + ".json"));
            Files.createDirectories(file.getParent());
            Files.writeString(file, config[i + 1].replace('\'', '"'));
        }
        return game;
    }

    protected static <T extends Module> T module(Class<T> type) {
        return Fros.moduleManager.getModules().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    protected void ticks(int count) {
        for (int i = 0; i < count; i++) game.tick();
    }
}
