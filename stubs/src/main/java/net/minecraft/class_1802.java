// Stand-in for Minecraft's Items (class_1802).
package net.minecraft;

public final class class_1802 {
    /**
     * Null here; Minecraft's air item holds air block.
     */
    public static final class_1792 field_8162 = new class_1792("air", 0, null);
    public static final class_1792 field_8301 = new class_1792("end_crystal", 0, null);
    public static final class_1792 field_8287 = new class_1792("experience_bottle", 0, null);
    public static final class_1792 field_8463 = new class_1792("golden_apple", 0, null);
    public static final class_1792 field_8367 = new class_1792("enchanted_golden_apple", 0, null);
    public static final class_1792 field_8281 = new class_1792("obsidian", 0, class_2246.field_10540);
    /**
     * Fresh block, unlike Minecraft's shared Blocks constant.
     */
    public static final class_1792 field_20399 = new class_1792("end_stone", 0, new class_2248("end_stone", 3f, 9f));
    public static final class_1792 field_23141 = new class_1792("respawn_anchor", 0, class_2246.field_23152);
    public static final class_1792 field_8801 = new class_1792("glowstone", 0, new class_2248("glowstone", 0.3f, 0.3f));
}
