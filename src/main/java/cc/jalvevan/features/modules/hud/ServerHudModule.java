/*
 * Draws "Server: Singleplayer" when method_1496 is true, and otherwise "Server: " followed by
 * field_3761 of the class_642 from method_1558, then sizes the box to the text.
 */
package cc.jalvevan.features.modules.hud;

import cc.jalvevan.event.impl.render.Render2DEvent;
import cc.jalvevan.features.modules.client.HudModule;
import cc.jalvevan.util.render.FrosFont;

import net.minecraft.class_642;

/** Shows the server you are currently connected to. */
public class ServerHudModule extends HudModule {

    public ServerHudModule() {
        super("Server", "Display the server you are on", 150, 10);
    }

    @Override
    protected void render(Render2DEvent event) {
        super.render(event);

        String serverStr;
        if (mc.method_1496()) {
            serverStr = "Server: Singleplayer";
        } else {
            class_642 data = mc.method_1558();
            // A null class_642 falls back to "-", so a line is always drawn and the box always
            // gets resized.
            serverStr = "Server: " + (data != null ? data.field_3761 : "-");
        }

        FrosFont.draw(event.getContext(), serverStr, (int) getX(), (int) getY(), 0xFFFFFFFF);

        // Size the HudModule box to its contents.
        setWidth(FrosFont.width(serverStr));
        setHeight(FrosFont.lineHeight());
    }
}
