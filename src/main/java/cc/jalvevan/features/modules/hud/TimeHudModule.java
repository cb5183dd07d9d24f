/*
 * Formats LocalTime.now() each frame with one of two fixed patterns, chosen by the 24Hour setting,
 * draws it in white and sizes the box to the text. The formatters are built once and reused.
 */
package cc.jalvevan.features.modules.hud;

import cc.jalvevan.event.impl.render.Render2DEvent;
import cc.jalvevan.features.modules.client.HudModule;
import cc.jalvevan.features.settings.Setting;
import cc.jalvevan.util.render.FrosFont;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/** Shows the current local time. */
public class TimeHudModule extends HudModule {

    /**
     * Gives a zero-padded 12-hour time with an AM/PM marker, e.g. 14:05 becomes "02:05 PM"; the
     * marker text follows the default locale.
     */
    private static final DateTimeFormatter TWELVE_HOUR = DateTimeFormatter.ofPattern("hh:mm a");
    /**
     * Gives a 24-hour time without seconds, e.g. 14:05 stays "14:05".
     */
    private static final DateTimeFormatter TWENTY_FOUR_HOUR = DateTimeFormatter.ofPattern("HH:mm");

    public final Setting<Boolean> twentyFourHour = bool("24Hour", false);

    public TimeHudModule() {
        super("Time", "Display the current time", 100, 10);
    }

    @Override
    protected void render(Render2DEvent event) {
        super.render(event);

        DateTimeFormatter formatter = twentyFourHour.getValue() ? TWENTY_FOUR_HOUR : TWELVE_HOUR;
        String timeStr = LocalTime.now().format(formatter);

        FrosFont.draw(event.getContext(), timeStr, (int) getX(), (int) getY(), 0xFFFFFFFF);

        // Size the HudModule box to its contents.
        setWidth(FrosFont.width(timeStr));
        setHeight(FrosFont.lineHeight());
    }
}
