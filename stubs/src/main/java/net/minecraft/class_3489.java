// Stand-in for Minecraft's ItemTags (class_3489).
package net.minecraft;

public final class class_3489 {
    public static final class_6862<class_1792> field_42611 = new class_6862<>("swords");
    public static final class_6862<class_1792> field_42612 = new class_6862<>("axes");
    public static final class_6862<class_1792> field_42614 = new class_6862<>("pickaxes");
}
