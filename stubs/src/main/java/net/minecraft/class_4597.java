// Stand-in for Minecraft's VertexConsumerProvider (class_4597).
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Immediate: hands out a buffer that writes into the layer's recorded vertices. */
    final class class_4598 implements class_4597 {
        @Override
        public class_4588 getBuffer(class_1921 layer) { return new class_4588(layer.vertices); }

        /**
         * Draws nothing, unlike Minecraft's Immediate, which flushes this layer's buffer.
         */
        public void method_22994(class_1921 layer) {}
    }
}
