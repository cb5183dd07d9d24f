/*
 * Carries the class_4587 matrix for world rendering; Module.onRender3D takes this event type.
 */
package cc.jalvevan.event.impl.render;

import cc.jalvevan.event.system.Event;

import net.minecraft.class_4587;

public class Render3DEvent extends Event {
    private final class_4587 matrix;

    public Render3DEvent(class_4587 matrix) {
        this.matrix = matrix;
    }

    public class_4587 getMatrix() {
        return matrix;
    }
}
