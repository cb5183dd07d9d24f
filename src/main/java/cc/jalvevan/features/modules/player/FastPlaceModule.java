package cc.jalvevan.features.modules.player;

import cc.jalvevan.features.modules.Module;

import net.minecraft.class_1802;

public class FastPlaceModule extends Module {

    public FastPlaceModule() {
        super("FastPlace", "Makes you throw exp faster", Category.PLAYER);
    }

    @Override
    public void onTick() {
        if (nullCheck()) return;

        if (mc.field_1724.method_24518(class_1802.field_8287)) {
            mc.field_1752 = 0;
        }
    }
}
