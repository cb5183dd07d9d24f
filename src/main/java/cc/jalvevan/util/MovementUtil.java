package cc.jalvevan.util;

import cc.jalvevan.util.traits.Util;

import net.minecraft.class_1293;
import net.minecraft.class_1294;

import org.joml.Vector2f;

public final class MovementUtil implements Util {

    private MovementUtil() {
        throw new AssertionError();
    }

    /** How much Speed (20% a level) and, when asked, Slowness (-15% a level) scale walking speed. */
    public static double getSpeedFactor(boolean speed, boolean slowness) {
        double factor = 1.0;
        class_1293 effect = mc.field_1724.method_6112(class_1294.field_5904);
        if (speed && effect != null) factor *= 1.0 + 0.2 * (effect.method_5578() + 1);
        effect = mc.field_1724.method_6112(class_1294.field_5909);
        if (slowness && effect != null) factor *= Math.max(0.0, 1.0 - 0.15 * (effect.method_5578() + 1));
        return factor;
    }

    /** The horizontal motion (x, z) of that length toward the movement keys held, turned by the yaw. */
    public static Vector2f calcMoveVector(float yaw, double speed) {
        float forward = mc.field_1724.field_3913.field_3905;
        float side = mc.field_1724.field_3913.field_3907;
        if (forward == 0 && side == 0) return new Vector2f();

        if (forward != 0) {
            if (side > 0) yaw += forward > 0 ? -45 : 45;
            else if (side < 0) yaw += forward > 0 ? 45 : -45;
            side = 0;
            forward = Math.signum(forward);
        } else {
            side = Math.signum(side);
        }
        double sin = Math.sin(Math.toRadians(yaw + 90));
        double cos = Math.cos(Math.toRadians(yaw + 90));
        return new Vector2f((float) (forward * speed * cos + side * speed * sin),
                (float) (forward * speed * sin - side * speed * cos));
    }
}
