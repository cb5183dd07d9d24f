// Stand-in for blaze3d's RenderSystem: keeps the line width that was last set.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static float lineWidth = 1f;

    private RenderSystem() {}

    public static void lineWidth(float width) { lineWidth = width; }
}
