/*
 * Looks up a class_640 through method_2871, keyed by the local player's method_5667, and draws its
 * method_2959 value with an "ms" suffix. When Colored is on, the text color comes from three
 * latency bands. If the null check fails, method_1562 is null or no entry is found, a white "Ping:
 * --" is drawn instead. Every path goes through draw, which also resizes the box.
 */
package cc.jalvevan.features.modules.hud;

import cc.jalvevan.event.impl.render.Render2DEvent;
import cc.jalvevan.features.modules.client.HudModule;
import cc.jalvevan.features.settings.Setting;
import cc.jalvevan.util.render.FrosFont;

import net.minecraft.class_640;

/** Shows the local player's current network ping, colored by quality. */
public class PingHudModule extends HudModule {

    public final Setting<Boolean> label = bool("Label", true);
    public final Setting<Boolean> colored = bool("Colored", true);

    public PingHudModule() {
        super("Ping", "Display connection latency", 100, 10);
    }

    @Override
    protected void render(Render2DEvent event) {
        super.render(event);

        // The null check on method_1562 guards the method_2871 call below; this placeholder
        // ignores both the Label and Colored settings.
        if (nullCheck() || mc.method_1562() == null) {
            draw(event, "Ping: --", 0xFFFFFFFF);
            return;
        }

        class_640 info = mc.method_1562().method_2871(mc.field_1724.method_5667());
        if (info == null) {
            draw(event, "Ping: --", 0xFFFFFFFF);
            return;
        }

        int ping = info.method_2959();
        String pingStr = (label.getValue() ? "Ping: " : "") + ping + "ms";
        int color = colored.getValue() ? colorForPing(ping) : 0xFFFFFFFF;
        draw(event, pingStr, color);
    }

    private void draw(Render2DEvent event, String text, int color) {
        FrosFont.draw(event.getContext(), text, (int) getX(), (int) getY(), color);
        // Resizing inside draw keeps the box matched to whichever text was drawn, including the
        // placeholder.
        setWidth(FrosFont.width(text));
        setHeight(FrosFont.lineHeight());
    }

    /** Green good, yellow middling, red bad — by how many ms of latency. */
    private static int colorForPing(int ping) {
        // Up to 59 ms is green, 60–119 ms is yellow, and 120 ms or more is red, e.g. 120 falls
        // through to red.
        if (ping < 60) return 0xFF55FF55;
        if (ping < 120) return 0xFFFFFF55;
        return 0xFFFF5555;
    }
}
