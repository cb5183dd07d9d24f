// Stand-in for Minecraft's DrawContext (class_332): records what is drawn, at its place on screen;
// as the game does, text whose colour has a zero alpha byte is not drawn.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public final class class_332 {
    /** kind is "text", "item" or "texture"; what is the text, item or texture id. */
    public record Drawn(String kind, String what, float x, float y, int color) {}

    public final List<Drawn> drawn = new ArrayList<>();
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() { return matrices; }

    private void record(String kind, String what, float x, float y, int color) {
        Vector2f at = matrices.transformPosition(x, y, new Vector2f());
        drawn.add(new Drawn(kind, what, at.x, at.y, color));
    }

    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        if ((color & 0xFF000000) != 0) record("text", text, x, y, color);
        return x + renderer.method_1727(text);
    }

    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(renderer, text.getString(), x, y, color, shadow);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        // An empty stack is still recorded, as air; the game draws nothing for it.
        record("item", stack.method_7909().name, x, y, -1);
    }

    public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v,
                             int width, int height, int textureWidth, int textureHeight) {
        // Records the width where the colour goes; u, v, height and texture size are ignored and
        // nothing is drawn.
        record("texture", texture.toString(), x, y, width);
    }
}
