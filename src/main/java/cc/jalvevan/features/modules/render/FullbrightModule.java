package cc.jalvevan.features.modules.render;

import cc.jalvevan.features.modules.Module;
import cc.jalvevan.features.settings.Setting;

import net.minecraft.class_1293;
import net.minecraft.class_1294;

public class FullbrightModule extends Module {

    public enum Mode {
        GAMMA,
        POTION
    }

    public final Setting<Mode> mode = mode("Mode", Mode.GAMMA);
    public final Setting<Double> gamma = num("Gamma", 5d, 0.1, 100d);
    public final Setting<Boolean> particles = bool("Particles", false);

    private static final int POTION_DURATION = 400;

    private Mode activeMode = Mode.GAMMA;
    private double previousGamma;
    private boolean gammaCaptured;
    private boolean hadNightVision;

    public FullbrightModule() {
        super("Fullbright", "Makes everything bright", Module.Category.RENDER);
    }

    @Override
    public void onEnable() {
        activeMode = mode.getValue();
        prepare(activeMode);
    }

    @Override
    public void onTick() {
        if (mode.getValue() != activeMode) {
            restore(activeMode);
            activeMode = mode.getValue();
            prepare(activeMode);
        }

        if (activeMode == Mode.GAMMA) {
            applyGamma();
        } else {
            if (nullCheck()) return;
            mc.field_1724.method_6092(
                    new class_1293(class_1294.field_5925, POTION_DURATION, 0, true, particles.getValue()));
        }
    }

    @Override
    public void onDisable() {
        restore(activeMode);
    }

    private void prepare(Mode newMode) {
        if (newMode == Mode.GAMMA) {
            gammaCaptured = false;
            captureGamma();
        } else {
            hadNightVision = !nullCheck() && mc.field_1724.method_6059(class_1294.field_5925);
        }
    }

    private void captureGamma() {
        if (gammaCaptured || mc.field_1690 == null) return;
        previousGamma = mc.field_1690.method_42473().method_41753();
        gammaCaptured = true;
    }

    private void restore(Mode oldMode) {
        if (oldMode == Mode.GAMMA) {
            if (gammaCaptured && mc.field_1690 != null) {
                mc.field_1690.method_42473().field_37868 = previousGamma;
            }
            gammaCaptured = false;
        } else if (!nullCheck() && !hadNightVision) {
            mc.field_1724.method_6016(class_1294.field_5925);
        }
    }

    private void applyGamma() {
        if (mc.field_1690 == null) return;
        captureGamma();
        mc.field_1690.method_42473().field_37868 = gamma.getValue();
    }

}
