/*
 * Creates the client's managers as static fields, registers three of them on the event bus, then
 * reads the friend list and each module's JSON file from the run directory's fros folder. A module
 * whose file says enabled true turns itself on while loading and so joins the same bus. save
 * writes the same files back, pretty-printed by Gson, one file per Jsonable.
 */
package cc.jalvevan;

import cc.jalvevan.event.system.EventBus;
import cc.jalvevan.features.modules.Module;
import cc.jalvevan.manager.ColorManager;
import cc.jalvevan.manager.FriendManager;
import cc.jalvevan.manager.ModuleManager;
import cc.jalvevan.manager.PositionManager;
import cc.jalvevan.manager.RotationManager;
import cc.jalvevan.manager.ServerManager;
import cc.jalvevan.util.traits.Jsonable;
import cc.jalvevan.util.traits.Util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The client's entrypoint: creates the managers, reads the config and joins them to the game. */
public class Fros implements ClientModInitializer {

    private static final Logger LOGGER = LoggerFactory.getLogger("Fros");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static EventBus eventBus;
    public static ModuleManager moduleManager;
    public static FriendManager friendManager;
    public static ServerManager serverManager;
    public static ColorManager colorManager;
    public static PositionManager positionManager;
    public static RotationManager rotationManager;

    @Override
    public void onInitializeClient() {
        // The bus is created first because loading a module's file can call Module.setEnabled,
        // which registers on Fros.eventBus.
        eventBus = new EventBus();
        friendManager = new FriendManager();
        serverManager = new ServerManager();
        colorManager = new ColorManager();
        positionManager = new PositionManager();
        rotationManager = new RotationManager();
        moduleManager = new ModuleManager();

        // Registration order is delivery order, so serverManager and positionManager see each
        // event before moduleManager and before any module enabled during loading.
        eventBus.register(serverManager);
        eventBus.register(positionManager);
        eventBus.register(moduleManager);

        load(friendManager);
        // Modules load in getModules order; each one enabled here runs onEnable and joins the bus
        // at that moment.
        for (Module module : moduleManager.getModules()) load(module);
        LOGGER.info("Fros started with {} modules", moduleManager.getModules().size());
    }

    /** Writes every module and the friend list, so a new user gets files with the defaults. */
    public static void save() {
        save(friendManager);
        for (Module module : moduleManager.getModules()) save(module);
    }

    private static Path file(Jsonable jsonable) {
        // For example, modules/Fullbright.json becomes field_1697/fros/modules/Fullbright.json.
        return Util.mc.field_1697.toPath().resolve("fros").resolve(jsonable.getFileName());
    }

    private static void load(Jsonable jsonable) {
        Path file = file(jsonable);
        // A missing file keeps the defaults from the constructors, and nothing is created here.
        if (!Files.exists(file)) return;
        try {
            jsonable.fromJson(JsonParser.parseString(Files.readString(file)));
        } catch (IOException | RuntimeException e) {
            LOGGER.warn("Could not read {}, keeping the defaults: {}", file, e.toString());
        }
    }

    private static void save(Jsonable jsonable) {
        Path file = file(jsonable);
        try {
            // Creating the directories first lets a fresh run directory receive its files.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(jsonable.toJson()));
        } catch (IOException e) {
            LOGGER.warn("Could not write {}", file, e);
        }
    }
}
