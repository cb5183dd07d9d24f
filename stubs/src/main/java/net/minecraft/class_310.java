// Stand-in for Minecraft's MinecraftClient (class_310): what the game holds, as plain fields that a
// run sets.
package net.minecraft;

import java.io.File;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public class_315 field_1690 = new class_315();
    public class_636 field_1761 = new class_636();
    public class_327 field_1772 = new class_327();
    public class_757 field_1773 = new class_757();
    public class_1041 field_1704 = new class_1041(427, 240, 2);
    public class_1060 field_1764 = new class_1060();
    public class_4599 field_20909 = new class_4599();
    public class_320 field_1726 = new class_320("Player");
    public class_642 currentServerEntry;
    public boolean field_1759;
    /**
     * Stays 60 unless a run sets it; the game updates it each second from the frames drawn.
     */
    public static int field_1738 = 60;
    public int field_1752;
    public File field_1697 = new File(".");

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public class_634 method_1562() { return field_1724 == null ? null : field_1724.field_3944; }

    public class_1041 method_22683() { return field_1704; }

    public class_1060 method_1531() { return field_1764; }

    public class_4599 method_22940() { return field_20909; }

    public class_320 method_1548() { return field_1726; }

    public class_642 method_1558() { return currentServerEntry; }

    public boolean method_1496() { return field_1759; }

    public int method_47599() { return field_1738; }

    /** Closing the game. */
    public void method_1490() {}
}
