// Stand-in for Minecraft's PlayerInventory (class_1661): the 36 main slots and the selected one.
package net.minecraft;

import java.util.Arrays;

public final class class_1661 {
    private final class_1799[] main = new class_1799[36];
    public int field_7545;

    public class_1661() {
        Arrays.fill(main, class_1799.field_8037);
    }

    /**
     * Slots past the 36 main ones throw here, unlike the game.
     */
    public class_1799 method_5438(int slot) { return main[slot]; }

    public void method_5447(int slot, class_1799 stack) { main[slot] = stack; }

    public void method_61496(int slot) { field_7545 = slot; }
}
