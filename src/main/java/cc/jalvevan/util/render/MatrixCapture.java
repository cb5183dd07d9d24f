/*
 * Projects a world point to GUI coordinates with projection and view matrices, which other code
 * must store in the public fields beforehand; until both are set, the result is null. The point is
 * taken relative to camPos, transformed by projection × view and divided by w. It returns null
 * when w ≤ 0 or when the point falls outside a slightly enlarged NDC square.
 */
package cc.jalvevan.util.render;

import cc.jalvevan.util.traits.Util;

import net.minecraft.class_243;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public final class MatrixCapture implements Util {

    public static Matrix4f projection = null;

    public static Matrix4f view = null;

    private MatrixCapture() {
        throw new AssertionError();
    }

    public static float[] worldToScreen(double worldX, double worldY, double worldZ) {
        if (projection == null || view == null) return null;

        class_243 camPos = mc.field_1773.method_19418().method_71156();

        Matrix4f mvp = new Matrix4f(projection).mul(view);

        Vector4f point = new Vector4f(
                (float)(worldX - camPos.method_10216()),
                (float)(worldY - camPos.method_10214()),
                (float)(worldZ - camPos.method_10215()),
                1.0f
        );

        mvp.transform(point);

        if (point.w <= 0) return null;

        float ndcX = point.x / point.w;
        float ndcY = point.y / point.w;

        if (ndcX < -1.1f || ndcX > 1.1f || ndcY < -1.1f || ndcY > 1.1f) return null;

        int guiW = mc.method_22683().method_4486();
        int guiH = mc.method_22683().method_4502();

        // Maps NDC [-1, 1] onto 0..guiW and flips Y, so NDC (0, 1) lands at the top centre.
        return new float[]{(ndcX + 1f) / 2f * guiW, (1f - ndcY) / 2f * guiH};
    }
}
