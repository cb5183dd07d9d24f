/*
 * The move type is fixed, while the movement can be replaced. setMovement builds a new class_243
 * each time, so a vector read earlier through getMovement keeps its old value.
 */
package cc.jalvevan.event.impl.entity.player;

import cc.jalvevan.event.system.Event;

import net.minecraft.class_1313;
import net.minecraft.class_243;

/** Posted before the player moves; the player moves by the movement the event ends with. */
public class MoveEvent extends Event {
    private final class_1313 type;
    private class_243 movement;

    public MoveEvent(class_1313 type, class_243 movement) {
        this.type = type;
        this.movement = movement;
    }

    public class_1313 getType() {
        return type;
    }

    public class_243 getMovement() {
        return movement;
    }

    public void setMovement(double x, double y, double z) {
        movement = new class_243(x, y, z);
    }
}
