package cc.jalvevan.features.modules;

import static org.junit.jupiter.api.Assertions.*;

import cc.jalvevan.GameTest;
import cc.jalvevan.features.modules.misc.FakePlayerModule;
import cc.jalvevan.features.modules.render.FullbrightModule;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** The movement, player, render and misc modules, turned on through the config. */
class ModulesTest extends GameTest {

    private class_243 moved(Runnable setUp) {
        class_243 before = game.player.method_73189();
        setUp.run();
        game.tick();
        return game.player.method_73189().method_1020(before);
    }

    @Test
    void fastAccelWalksAtLeastTheTargetSpeedTowardTheKeys() throws Exception {
        game("FastAccel", "{'enabled':true,'settings':{'Speed':2}}").load();
        game.player.field_3913.field_3905 = 1;
        game.player.method_6092(new class_1293(class_1294.field_5904, 100, 1, false, false));
        class_243 step = moved(() -> {});
        assertEquals(0.2873 * 2 * 1.4, step.field_1350, 1e-6);
        assertEquals(0, step.field_1352, 1e-6);
        // Sideways only, facing west: left is south.
        game.player.field_3913.field_3905 = 0;
        game.player.field_3913.field_3907 = 1;
        game.player.method_36456(90);
        step = moved(() -> game.player.method_6092(new class_1293(class_1294.field_5909, 100, 0, false, false)));
        assertEquals(0.2873 * 2 * 1.4 * 0.85, step.method_37267(), 1e-6);
        assertTrue(step.field_1350 > 0 && Math.abs(step.field_1352) < 1e-6);
        // Not in water, and nothing without keys.
        assertEquals(0, moved(() -> game.player.touchingWater = true).method_37267(), 1e-9);
        game.player.touchingWater = false;
        game.player.field_3913.field_3907 = 0;
        assertEquals(0, moved(() -> {}).method_37267(), 1e-9);
    }

    @Test
    void reverseStepPullsDownOnlyOnTheGroundOutOfLiquids() throws Exception {
        game("ReverseStep", "{'enabled':true}").load();
        game.tick();
        assertEquals(-1, game.player.method_18798().field_1351);
        game.player.inLava = true;
        game.tick();
        assertEquals(-1, game.player.method_18798().field_1351);
    }

    @Test
    void stepSetsTheHeightAndGivesTheOldOneBack() throws Exception {
        game("Step", "{'enabled':true,'settings':{'Height':2.5}}").load();
        game.tick();
        assertEquals(2.5f, game.player.method_49476());
        module(cc.jalvevan.features.modules.movement.StepModule.class).setEnabled(false);
        assertEquals(0.6f, game.player.method_49476(), 1e-6);
    }

    @Test
    void fastPlaceClearsTheCooldownWhileHoldingBottles() throws Exception {
        game("FastPlace", "{'enabled':true}").load();
        game.mc.field_1752 = 4;
        game.tick();
        assertEquals(4, game.mc.field_1752);
        game.player.method_5673(class_1304.field_6171, new class_1799(class_1802.field_8287, 16));
        game.tick();
        assertEquals(0, game.mc.field_1752);
    }

    @Test
    void noFallSendsItsPacketOnceTheFallPassesThreeBlocks() throws Exception {
        game("NoFall", "{'enabled':true}").load();
        game.player.method_24830(false);
        game.player.method_18799(new class_243(0, -1, 0));
        ticks(4);
        assertEquals(0, noFallPackets().size());
        game.tick();
        assertEquals(1, noFallPackets().size());
        // It tells the server the player is on the ground, which clears the fall.
        assertTrue(noFallPackets().get(0).method_12273());
    }

    private List<class_2828> noFallPackets() {
        return game.network.sent.stream().map(p -> (class_2828) p).filter(p -> p.method_12268(0) % 1 != 0).toList();
    }

    @Test
    void velocityDropsThePlayersKnockbackOnly() throws Exception {
        game("Velocity", "{'enabled':true}").load();
        class_745 other = new class_745(game.world, new GameProfile(UUID.randomUUID(), "Alex"));
        game.world.method_53875(other);
        game.receive(new class_2743(game.player.method_5628(), new class_243(0, 1, 0)));
        game.receive(new class_2664(class_243.field_1353, new class_243(1, 0, 0)));
        game.receive(new class_2743(other.method_5628(), new class_243(0, 1, 0)));
        assertEquals(class_243.field_1353, game.player.method_18798());
        assertEquals(new class_243(0, 1, 0), other.method_18798());
    }

    @Test
    void fullbrightRestoresWhatItChanged() throws Exception {
        game("Fullbright", "{'enabled':true,'settings':{'Gamma':7}}").load();
        FullbrightModule fullbright = module(FullbrightModule.class);
        game.tick();
        assertEquals(7.0, game.mc.field_1690.method_42473().method_41753());
        // Switching to Potion gives the gamma back and keeps night vision on.
        fullbright.mode.setValue(FullbrightModule.Mode.POTION);
        game.tick();
        assertEquals(0.5, game.mc.field_1690.method_42473().method_41753());
        assertTrue(game.player.method_6059(class_1294.field_5925));
        fullbright.setEnabled(false);
        assertFalse(game.player.method_6059(class_1294.field_5925));
        // Night vision the player had before stays.
        game.player.method_6092(new class_1293(class_1294.field_5925, 100, 0, false, false));
        fullbright.setEnabled(true);
        game.tick();
        fullbright.setEnabled(false);
        assertTrue(game.player.method_6059(class_1294.field_5925));
    }

    @Test
    void fakePlayerCopiesThePlayerAndFollowsItIntoANewWorld() throws Exception {
        game("FakePlayer", "{'enabled':true,'settings':{'Name':'Bot','Swim':true,'PopOnSpawn':true}}");
        game.player.method_5814(1, 2, 3);
        game.player.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8281, 1));
        game.load();
        class_1657 fake = game.world.method_18456().get(1);
        assertEquals("Bot", fake.method_5820());
        assertEquals(game.player.method_73189(), fake.method_73189());
        assertEquals(class_1802.field_8281, fake.method_6118(class_1304.field_6169).method_7909());
        assertEquals(class_4050.field_18079, fake.method_18376());
        assertEquals(35, ((class_2663) game.network.handled.get(0)).method_11470());

        class_638 next = new class_638();
        game.mc.field_1687 = next;
        game.tick();
        assertEquals("Bot", next.method_18456().get(0).method_5820());
        module(FakePlayerModule.class).setEnabled(false);
        assertTrue(next.method_18456().isEmpty());
    }
}
