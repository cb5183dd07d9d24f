package cc.jalvevan;

import static org.junit.jupiter.api.Assertions.*;

import cc.jalvevan.features.modules.combat.CrystalAuraModule;
import cc.jalvevan.features.modules.movement.StepModule;
import cc.jalvevan.features.modules.render.FullbrightModule;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {

    @Test
    void theConfigTurnsAModuleOnAndItRunsThroughTheHooks() throws Exception {
        game("Fullbright", "{'enabled':true,'settings':{'Gamma':8}}").load();
        assertTrue(module(FullbrightModule.class).isEnabled());
        assertFalse(module(StepModule.class).isEnabled());
        assertEquals(0.5, game.mc.field_1690.method_42473().method_41753());
        game.tick();
        assertEquals(8.0, game.mc.field_1690.method_42473().method_41753());
    }

    @Test
    void closingWritesEveryModuleAndTheFriends() throws Exception {
        game("friends.json", "['Alex']").load();
        module(StepModule.class).setEnabled(true);
        game.close();
        JsonObject step = JsonParser.parseString(Files.readString(dir.resolve("fros/modules/Step.json"))).getAsJsonObject();
        assertTrue(step.get("enabled").getAsBoolean());
        assertEquals(2.0, step.getAsJsonObject("settings").get("Height").getAsDouble());
        JsonObject aura = JsonParser.parseString(Files.readString(dir.resolve("fros/modules/CrystalAura.json")))
                .getAsJsonObject().getAsJsonObject("settings");
        assertEquals("Damage", aura.get("Sort").getAsString());
        assertEquals(0x64000000, aura.get("FillColor").getAsInt());
        assertEquals("[\n  \"Alex\"\n]", Files.readString(dir.resolve("fros/friends.json")));
        try (var files = Files.list(dir.resolve("fros/modules"))) {
            assertEquals(Fros.moduleManager.getModules().size(), files.count());
        }
        // What was written is read back at the next start.
        game().load();
        assertTrue(module(StepModule.class).isEnabled());
        assertEquals(CrystalAuraModule.Sort.Damage.name(), module(CrystalAuraModule.class).toJson()
                .getAsJsonObject().getAsJsonObject("settings").get("Sort").getAsString());
    }

    @Test
    void aMalformedFileLeavesTheDefaultsAndNumbersStayInBounds() throws Exception {
        game("Step", "{'enabled':true,", "Fullbright", "{'enabled':true,'settings':{'Gamma':500,'Mode':'POTION'}}").load();
        assertFalse(module(StepModule.class).isEnabled());
        assertEquals(100.0, module(FullbrightModule.class).gamma.getValue());
        assertEquals(FullbrightModule.Mode.POTION, module(FullbrightModule.class).mode.getValue());
    }

    @Test
    void aDisabledModuleNoLongerTicks() throws Exception {
        game("Fullbright", "{'enabled':true}").load();
        game.tick();
        module(FullbrightModule.class).setEnabled(false);
        assertEquals(0.5, game.mc.field_1690.method_42473().method_41753());
        game.tick();
        assertEquals(0.5, game.mc.field_1690.method_42473().method_41753());
    }
}
