// Stand-in for Minecraft's GameRenderer (class_757).
package net.minecraft;

public final class class_757 {
    public final class_4184 field_18765 = new class_4184();

    public class_4184 method_19418() { return field_18765; }
}
