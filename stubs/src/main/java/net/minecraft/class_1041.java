// Stand-in for Minecraft's Window (class_1041): its scaled size and GUI scale.
package net.minecraft;

public final class class_1041 {
    private final int scaledWidth, scaledHeight, scale;

    public class_1041(int scaledWidth, int scaledHeight, int scale) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
        this.scale = scale;
    }

    public int method_4486() { return scaledWidth; }

    public int method_4502() { return scaledHeight; }

    public int method_4495() { return scale; }
}
