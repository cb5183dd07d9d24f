package cc.jalvevan.features.modules.misc;

import cc.jalvevan.features.modules.Module;
import cc.jalvevan.features.settings.Setting;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_2663;
import net.minecraft.class_4050;
import net.minecraft.class_745;

public class FakePlayerModule extends Module {

    private static final byte TOTEM_POP_EVENT_ID = 35;
    private static final class_1304[] COPIED_SLOTS = new class_1304[]{
            class_1304.field_6173,
            class_1304.field_6171,
            class_1304.field_6169,
            class_1304.field_6174,
            class_1304.field_6172,
            class_1304.field_6166
    };

    private final Setting<String> name = str("Name", "FakePlayer");
    private final Setting<Boolean> swim = bool("Swim", false);
    private final Setting<Boolean> popOnSpawn = bool("PopOnSpawn", false);

    private class_745 fake;
    private int nextId = -13337;

    public FakePlayerModule() {
        super("FakePlayer", "Spawns a client-side fake player to test on", Category.MISC);
    }

    @Override
    public void onEnable() {
        spawn();
    }

    @Override
    public void onDisable() {
        despawn();
    }

    @Override
    public void onTick() {
        if (nullCheck()) return;

        if (fake == null || fake.method_73183() != mc.field_1687 || fake.method_31481()) {
            spawn();
            return;
        }

        class_4050 pose = swim.getValue() ? class_4050.field_18079 : class_4050.field_18076;
        if (fake.method_18376() != pose) {
            fake.method_18380(pose);
            fake.method_18382();
        }
    }

    private void spawn() {
        if (nullCheck()) return;
        despawn();

        GameProfile profile = new GameProfile(UUID.randomUUID(), name.getValue());
        fake = new class_745(mc.field_1687, profile);
        fake.method_5838(nextId--);
        fake.method_5719(mc.field_1724);
        fake.method_5847(mc.field_1724.method_5791());
        fake.method_6033(20.0f);

        for (class_1304 slot : COPIED_SLOTS) {
            fake.method_5673(slot, mc.field_1724.method_6118(slot).method_7972());
        }

        if (swim.getValue()) {
            fake.method_18380(class_4050.field_18079);
            fake.method_18382();
        }

        mc.field_1687.method_53875(fake);
        if (popOnSpawn.getValue() && mc.method_1562() != null) {
            mc.method_1562().method_11148(new class_2663(fake, TOTEM_POP_EVENT_ID));
        }
    }

    private void despawn() {
        if (fake == null) return;
        if (mc.field_1687 != null && fake.method_73183() == mc.field_1687) {
            mc.field_1687.method_2945(fake.method_5628(), class_1297.class_5529.field_26999);
        }
        fake = null;
    }
}
