package cc.jalvevan.features.modules.movement;

import cc.jalvevan.features.modules.Module;
import cc.jalvevan.features.settings.Setting;

import net.minecraft.class_5134;

public class StepModule extends Module {

    private final Setting<Float> height = num("Height", 2f, 1f, 3f);
    private float prev;

    public StepModule() {
        super("Step", "step..", Category.MOVEMENT);
    }

    @Override
    public void onEnable() {
        if (nullCheck()) {
            prev = .6f;
            return;
        }
        prev = mc.field_1724.method_49476();
    }

    @Override
    public void onDisable() {
        if (nullCheck()) return;
        mc.field_1724.method_5996(class_5134.field_47761).method_6192(prev);
    }

    @Override
    public void onTick() {
        if (nullCheck()) return;
        mc.field_1724.method_5996(class_5134.field_47761).method_6192(height.getValue());
    }
}
