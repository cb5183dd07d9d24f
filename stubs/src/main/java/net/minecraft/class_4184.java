// Stand-in for Minecraft's Camera (class_4184): position and rotation as plain fields.
package net.minecraft;

public final class class_4184 {
    public class_243 field_18712 = class_243.field_1353;
    public float field_18718, field_18717;

    public class_243 method_71156() { return field_18712; }
}
