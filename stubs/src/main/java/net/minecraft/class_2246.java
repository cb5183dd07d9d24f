// Stand-in for Minecraft's Blocks (class_2246).
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", 0f, 0f);
    public static final class_2248 field_10540 = new class_2248("obsidian", 50f, 1200f);
    public static final class_2248 field_9987 = new class_2248("bedrock", -1f, 3600000f);
    public static final class_2248 field_23152 = new class_4969("respawn_anchor", 50f, 1200f);
}
