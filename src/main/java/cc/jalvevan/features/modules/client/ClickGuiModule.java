/*
 * Client-wide settings that other classes read through the static instance; ColorManager, for
 * example, reads the color setting as an ARGB int.
 */
package cc.jalvevan.features.modules.client;

import cc.jalvevan.features.modules.Module;
import cc.jalvevan.features.settings.Setting;

import java.awt.Color;

/** The client's own settings: the font FrosFont draws with and the accent colour. */
public class ClickGuiModule extends Module {

    /**
     * Set by the most recent constructor call, and null until a ClickGuiModule has been created.
     */
    private static ClickGuiModule instance;

    /** An installed font family or a logical name (SansSerif, Serif, Monospaced); blank is the game's font. */
    public final Setting<String> font = str("Font", "");
    /**
     * Kept within 6 to 32, so a saved 40 loads as 32.
     */
    public final Setting<Integer> fontSize = num("FontSize", 10, 6, 32);
    public final Setting<Color> color = color("Color", 140, 90, 255, 255);

    public ClickGuiModule() {
        super("ClickGui", "The client's font and colours", Category.CLIENT);
        instance = this;
    }

    public static ClickGuiModule getInstance() {
        return instance;
    }
}
