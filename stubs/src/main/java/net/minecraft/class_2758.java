// Stand-in for Minecraft's IntProperty (class_2758).
package net.minecraft;

public final class class_2758 extends class_2769<Integer> {
    public class_2758(String name, int defaultValue) {
        super(name, defaultValue);
    }
}
