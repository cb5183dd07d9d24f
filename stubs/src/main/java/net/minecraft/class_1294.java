// Stand-in for Minecraft's StatusEffects (class_1294).
package net.minecraft;

/**
 * Holds five effects only, unlike Minecraft's full set.
 */
public final class class_1294 {
    public static final class_6880<class_1291> field_5911 = new class_6880<>(new class_1291("weakness"));
    public static final class_6880<class_1291> field_5925 = new class_6880<>(new class_1291("night_vision"));
    public static final class_6880<class_1291> field_5904 = new class_6880<>(new class_1291("speed"));
    public static final class_6880<class_1291> field_5909 = new class_6880<>(new class_1291("slowness"));
    public static final class_6880<class_1291> field_5907 = new class_6880<>(new class_1291("resistance"));
}
