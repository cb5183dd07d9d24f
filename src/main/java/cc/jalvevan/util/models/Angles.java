package cc.jalvevan.util.models;

import cc.jalvevan.util.traits.Util;

import net.minecraft.class_243;

public record Angles(float yaw, float pitch) implements Util {

    /** The yaw and pitch from the player's eyes to the point. */
    public static Angles pos(class_243 point) {
        class_243 eyes = mc.field_1724.method_33571();
        double dx = point.field_1352 - eyes.field_1352;
        double dy = point.field_1351 - eyes.field_1351;
        double dz = point.field_1350 - eyes.field_1350;
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        return new Angles(yaw, pitch);
    }
}
