// Stand-in for Minecraft's NativeImage (class_1011): pixels in memory.
package net.minecraft;

public final class class_1011 {
    private final int width;
    private final int[] pixels;

    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        this.pixels = new int[width * height];
    }

    /**
     * No bounds check here: an x past the width wraps into the next row, where Minecraft's image
     * throws.
     */
    public void method_4305(int x, int y, int color) { pixels[y * width + x] = color; }

    public int method_4315(int x, int y) { return pixels[y * width + x]; }
}
