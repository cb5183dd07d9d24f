// Stand-in for Minecraft's TextRenderer (class_327): 6 pixels a character, 9 a line.
package net.minecraft;

public final class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        // Every character counts 6 wide; the game's glyphs vary.
        return text.replaceAll("§.", "").length() * 6;
    }

    public int method_27525(class_5348 text) {
        return method_1727(((class_2561) text).getString());
    }
}
