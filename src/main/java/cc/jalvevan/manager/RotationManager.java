package cc.jalvevan.manager;

import cc.jalvevan.util.models.Angles;
import cc.jalvevan.util.traits.Util;

import net.minecraft.class_2828;

/** Looks at angles for the server without turning the player's own view. */
public class RotationManager implements Util {

    private Angles pending;
    private int priority;
    private Runnable action;
    private float yaw, pitch;

    /** Sends the look at once, then runs the action. */
    public void silent(Angles angles, Runnable action) {
        mc.method_1562().method_52787(new class_2828.class_2831(angles.yaw(), angles.pitch(),
                mc.field_1724.method_24828(), mc.field_1724.field_5976));
        action.run();
    }

    /**
     * The player's next movement packet carries the angles, and the action runs once it is sent;
     * within a tick the highest priority wins.
     */
    public void motion(Angles angles, int priority, Runnable action) {
        if (pending != null && priority < this.priority) return;
        this.pending = angles;
        this.priority = priority;
        this.action = action;
    }

    /** Before the movement packets are sent. */
    public void onPreMotion() {
        if (pending == null) return;
        yaw = mc.field_1724.method_36454();
        pitch = mc.field_1724.method_36455();
        mc.field_1724.method_36456(pending.yaw());
        mc.field_1724.method_36457(pending.pitch());
    }

    /** After the movement packets are sent. */
    public void onPostMotion() {
        if (pending == null) return;
        mc.field_1724.method_36456(yaw);
        mc.field_1724.method_36457(pitch);
        Runnable sent = action;
        pending = null;
        action = null;
        sent.run();
    }
}
