package cc.jalvevan.util.render;

import cc.jalvevan.util.traits.Util;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Matrix4f;

/** Draws world-space boxes, relative to the camera. */
public final class RenderUtil implements Util {

    /** The box's corners, by index bits x, y, z. */
    private static final int[][] FACES = {
            {0, 4, 5, 1}, {2, 3, 7, 6}, {0, 2, 6, 4}, {1, 5, 7, 3}, {0, 1, 3, 2}, {4, 6, 7, 5}
    };
    private static final int[][] EDGES = {
            {0, 4}, {1, 5}, {2, 6}, {3, 7}, {0, 2}, {4, 6}, {1, 3}, {5, 7}, {0, 1}, {4, 5}, {2, 3}, {6, 7}
    };

    private RenderUtil() {
        throw new AssertionError();
    }

    public static void drawBoxFilled(class_4587 matrix, class_238 box, Color color) {
        draw(matrix, box, color, Layers.quads(), FACES);
    }

    public static void drawBox(class_4587 matrix, class_238 box, Color color, float lineWidth) {
        RenderSystem.lineWidth(lineWidth);
        draw(matrix, box, color, Layers.lines(), EDGES);
    }

    private static void draw(class_4587 matrix, class_238 box, Color color, class_1921 layer, int[][] shapes) {
        class_243 cam = mc.field_1773.method_19418().method_71156();
        float[] xs = {(float) (box.field_1323 - cam.field_1352), (float) (box.field_1320 - cam.field_1352)};
        float[] ys = {(float) (box.field_1322 - cam.field_1351), (float) (box.field_1325 - cam.field_1351)};
        float[] zs = {(float) (box.field_1321 - cam.field_1350), (float) (box.field_1324 - cam.field_1350)};
        Matrix4f position = matrix.method_23760().method_23761();
        class_4597.class_4598 consumers = mc.method_22940().method_23000();
        class_4588 buffer = consumers.getBuffer(layer);

        for (int[] shape : shapes) {
            for (int corner : shape) {
                buffer.method_22918(position, xs[corner >> 2 & 1], ys[corner >> 1 & 1], zs[corner & 1]).method_39415(color.getRGB());
            }
        }
        consumers.method_22994(layer);
    }
}
