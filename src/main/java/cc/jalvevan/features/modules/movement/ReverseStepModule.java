package cc.jalvevan.features.modules.movement;

import cc.jalvevan.features.modules.Module;

public class ReverseStepModule extends Module {

    public ReverseStepModule() {
        super("ReverseStep", "step but reversed..", Category.MOVEMENT);
    }

    @Override
    public void onTick() {
        if (nullCheck()) return;

        if (!mc.field_1724.method_5799() && !mc.field_1724.method_5771() && mc.field_1724.method_24828()) {
            mc.field_1724.method_5762(0.0, -1.0, 0.0);
        }
    }
}
