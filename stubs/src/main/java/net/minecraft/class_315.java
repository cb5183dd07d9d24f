// Stand-in for Minecraft's GameOptions (class_315).
package net.minecraft;

public final class class_315 {
    private final class_7172<Double> field_1840 = new class_7172<>(0.5);

    public class_7172<Double> method_42473() { return field_1840; }
}
