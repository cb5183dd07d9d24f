/*
 * Carries the class_332 context that HUD subscribers draw into for one frame; HudModule.onRender2D
 * receives it.
 */
package cc.jalvevan.event.impl.render;

import cc.jalvevan.event.system.Event;

import net.minecraft.class_332;

public class Render2DEvent extends Event {
    private final class_332 context;

    public Render2DEvent(class_332 context) {
        this.context = context;
    }

    public class_332 getContext() {
        return context;
    }
}
