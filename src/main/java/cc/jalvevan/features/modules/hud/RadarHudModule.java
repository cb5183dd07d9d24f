/*
 * Gathers the players from field_1687's method_18456 list, skipping field_1724, and keeps those
 * whose method_5739 distance is within Range. The kept players are sorted closest first, cut to at
 * most MaxPlayers, and drawn one line each, with friends in green. The width is the widest line
 * and the height is one line per entry. When nobody is in range it returns before resizing, so the
 * box keeps its previous size.
 */
package cc.jalvevan.features.modules.hud;

import cc.jalvevan.Fros;
import cc.jalvevan.event.impl.render.Render2DEvent;
import cc.jalvevan.features.modules.client.HudModule;
import cc.jalvevan.features.settings.Setting;
import cc.jalvevan.util.render.FrosFont;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1657;

/** Lists nearby players with their distance. Friends are colored; the list is
 *  sorted closest-first and capped at MaxPlayers entries. */
public class RadarHudModule extends HudModule {

    public final Setting<Double> range = num("Range", 64.0, 8.0, 256.0);
    public final Setting<Integer> maxPlayers = num("MaxPlayers", 8, 1, 32);
    public final Setting<Boolean> showDistance = bool("Distance", true);

    public RadarHudModule() {
        super("Radar", "Display players near you", 100, 10);
    }

    /**
     * Holds one snapshot per player per frame, so sorting and drawing use the same distance and
     * friend flag.
     */
    private record Entry(String name, double distance, boolean friend) {}

    @Override
    protected void render(Render2DEvent event) {
        super.render(event);
        if (nullCheck()) return;

        List<Entry> entries = new ArrayList<>();
        for (class_1657 player : mc.field_1687.method_18456()) {
            if (player == mc.field_1724) continue;
            double dist = mc.field_1724.method_5739(player);
            // Only players strictly farther than Range are skipped, so a distance exactly equal to
            // Range is kept.
            if (dist > range.getValue()) continue;
            entries.add(new Entry(player.method_5820(), dist, Fros.friendManager.isFriend(player)));
        }
        if (entries.isEmpty()) return;

        entries.sort(Comparator.comparingDouble(Entry::distance));
        int limit = Math.min(entries.size(), maxPlayers.getValue());
        // For example, with 10 players in range and MaxPlayers set to 8, only the 8 closest
        // remain.
        entries = entries.subList(0, limit);

        float x = getX();
        float y = getY();
        int step = FrosFont.lineHeight();
        int widest = 0;

        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            String text = showDistance.getValue()
                    ? entry.name() + " " + Math.round(entry.distance()) + "m"
                    : entry.name();
            // Friends in green; everyone else plain white.
            int color = entry.friend() ? 0xFF55FF55 : -1;
            FrosFont.draw(event.getContext(), text, (int) x, (int) (y + i * step), color);
            widest = Math.max(widest, FrosFont.width(text));
        }

        setWidth(widest);
        setHeight(step * entries.size());
    }
}
