/*
 * Reads getTps() from the server manager each frame, draws it with one decimal place after "TPS: "
 * and sizes the box to the text.
 */
package cc.jalvevan.features.modules.hud;

import cc.jalvevan.Fros;
import cc.jalvevan.event.impl.render.Render2DEvent;
import cc.jalvevan.features.modules.client.HudModule;
import cc.jalvevan.util.render.FrosFont;

import java.util.Locale;

/**
 * Shows the server's current ticks-per-second.
 */
public class TpsHudModule extends HudModule {

    public TpsHudModule() {
        super("TPS", "Display the server's tps", 100, 10);
    }

    @Override
    protected void render(Render2DEvent event) {
        super.render(event);

        // Locale.ROOT keeps a dot as the decimal separator on any system, e.g. 19.96 becomes "TPS:
        // 20.0".
        String tpsStr = String.format(Locale.ROOT, "TPS: %.1f", Fros.serverManager.getTps());

        FrosFont.draw(event.getContext(), tpsStr, (int) getX(), (int) getY(), 0xFFFFFFFF);

        // Size the HudModule box to its contents.
        setWidth(FrosFont.width(tpsStr));
        setHeight(FrosFont.lineHeight());
    }
}
