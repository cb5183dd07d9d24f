/*
 * Joins the Greeting setting, a comma and space, and method_1676 of method_1548 into one string,
 * draws it in white and sizes the box to the text each frame.
 */
package cc.jalvevan.features.modules.hud;

import cc.jalvevan.event.impl.render.Render2DEvent;
import cc.jalvevan.features.modules.client.HudModule;
import cc.jalvevan.features.settings.Setting;
import cc.jalvevan.util.render.FrosFont;

/** Shows a customizable greeting alongside the local player's name. */
public class WelcomerHudModule extends HudModule {

    public final Setting<String> greeting = str("Greeting", "Hello");

    public WelcomerHudModule() {
        super("Welcomer", "Display a greeting with your username", 100, 10);
    }

    @Override
    protected void render(Render2DEvent event) {
        super.render(event);

        // An empty Greeting still leaves the ", " prefix in front of the name.
        String welcomeStr = greeting.getValue() + ", " + mc.method_1548().method_1676();

        FrosFont.draw(event.getContext(), welcomeStr, (int) getX(), (int) getY(), 0xFFFFFFFF);

        // Size the HudModule box to its contents.
        setWidth(FrosFont.width(welcomeStr));
        setHeight(FrosFont.lineHeight());
    }
}
