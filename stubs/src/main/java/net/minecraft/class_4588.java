// Stand-in for Minecraft's VertexConsumer (class_4588): appends transformed vertices to a layer.
package net.minecraft;

import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * A concrete class here, whereas Minecraft's VertexConsumer is an interface.
 */
public final class class_4588 {
    public static final class Vertex {
        public final Vector3f pos;
        public int color;

        Vertex(Vector3f pos) { this.pos = pos; }
    }

    private final List<Vertex> out;

    class_4588(List<Vertex> out) {
        this.out = out;
    }

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        out.add(new Vertex(matrix.transformPosition(x, y, z, new Vector3f())));
        return this;
    }

    public class_4588 method_39415(int argb) {
        out.get(out.size() - 1).color = argb;
        return this;
    }
}
