package cc.jalvevan.features.modules.player;

import cc.jalvevan.Fros;
import cc.jalvevan.features.modules.Module;

import net.minecraft.class_2596;
import net.minecraft.class_2828;

public class NoFallModule extends Module {

    public NoFallModule() {
        super("NoFall", "Removes fall damage", Category.PLAYER);
    }

    @Override
    public void onTick() {
        if (!mc.field_1724.method_24828() && Fros.positionManager.getFallDistance() > 3) {
            boolean horizontalCollision = mc.field_1724.field_5976;
            class_2596<?> packet = new class_2828.class_2830(mc.field_1724.method_23317(), mc.field_1724.method_23318() + 0.000000001, mc.field_1724.method_23321(), mc.field_1724.method_36454(), mc.field_1724.method_36455(), true, horizontalCollision);
            mc.field_1724.field_3944.method_52787(packet);
        }
    }
}
