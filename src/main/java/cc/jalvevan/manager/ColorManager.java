/*
 * Returns ClickGui's colour setting as a packed ARGB int, read fresh on every call so a change
 * applies at once; ClickGuiModule must already have been constructed.
 */
package cc.jalvevan.manager;

import cc.jalvevan.features.modules.client.ClickGuiModule;

/** The client's accent colour, set in ClickGui. */
public class ColorManager {

    public int getColorAsInt() {
        return ClickGuiModule.getInstance().color.getValue().getRGB();
    }
}
