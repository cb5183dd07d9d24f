// Stand-in for Minecraft's Input (class_744): the movement keys held, -1 to 1.
package net.minecraft;

public final class class_744 {
    public float field_3905, field_3907;
}
