/*
 * Draws the value of method_47599 in white at the widget's position, with a "FPS: " prefix when
 * Label is on, then sizes the box to the drawn text and one line height.
 */
package cc.jalvevan.features.modules.hud;

import cc.jalvevan.event.impl.render.Render2DEvent;
import cc.jalvevan.features.modules.client.HudModule;
import cc.jalvevan.features.settings.Setting;
import cc.jalvevan.util.render.FrosFont;

/** Shows the client's current frames-per-second counter. */
public class FpsHudModule extends HudModule {

    public final Setting<Boolean> label = bool("Label", true);

    public FpsHudModule() {
        super("FPS", "Display framerate", 100, 10);
    }

    @Override
    protected void render(Render2DEvent event) {
        super.render(event);

        int fps = mc.method_47599();
        // With Label off only the number is drawn, e.g. "144" instead of "FPS: 144".
        String fpsStr = label.getValue() ? "FPS: " + fps : String.valueOf(fps);

        FrosFont.draw(event.getContext(), fpsStr, (int) getX(), (int) getY(), 0xFFFFFFFF);

        // Size the HudModule box to its contents.
        setWidth(FrosFont.width(fpsStr));
        setHeight(FrosFont.lineHeight());
    }
}
