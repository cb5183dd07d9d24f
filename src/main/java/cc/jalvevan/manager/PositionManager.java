package cc.jalvevan.manager;

import cc.jalvevan.event.impl.entity.player.TickEvent;
import cc.jalvevan.event.system.Subscribe;
import cc.jalvevan.util.traits.Util;

/** How far the player has fallen since it was last on the ground. */
public class PositionManager implements Util {

    private double fallDistance;
    private double lastY = Double.NaN;

    @Subscribe
    private void onTick(TickEvent.Pre event) {
        if (mc.field_1724 == null) return;
        double y = mc.field_1724.method_23318();
        if (mc.field_1724.method_24828()) fallDistance = 0;
        else if (y < lastY) fallDistance += lastY - y;
        lastY = y;
    }

    public double getFallDistance() {
        return fallDistance;
    }
}
