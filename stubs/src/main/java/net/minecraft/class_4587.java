// Stand-in for Minecraft's MatrixStack (class_4587): one entry with its position matrix.
package net.minecraft;

import org.joml.Matrix4f;

public final class class_4587 {
    /**
     * One fixed entry here, whereas Minecraft's MatrixStack pushes and pops entries.
     */
    private final class_4665 entry = new class_4665();

    public class_4665 method_23760() { return entry; }

    public void method_34425(Matrix4f matrix) { entry.position.mul(matrix); }

    public static final class class_4665 {
        final Matrix4f position = new Matrix4f();

        public Matrix4f method_23761() { return position; }
    }
}
