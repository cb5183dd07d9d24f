// Stand-in for Minecraft's PlayerMoveC2SPacket (class_2828) and its Full and LookAndOnGround forms.
package net.minecraft;

public abstract class class_2828 implements class_2596<class_2547> {
    private final double x, y, z;
    private final float yaw, pitch;
    private final boolean onGround, changePosition, changeLook;

    protected class_2828(double x, double y, double z, float yaw, float pitch, boolean onGround, boolean changePosition, boolean changeLook) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
        this.changePosition = changePosition;
        this.changeLook = changeLook;
    }

    public double method_12268(double current) { return changePosition ? y : current; }

    public boolean method_12273() { return onGround; }

    public float method_12271(float current) { return changeLook ? yaw : current; }

    public float method_12270(float current) { return changeLook ? pitch : current; }

    public static class class_2830 extends class_2828 {
        /**
         * horizontalCollision is dropped here; the game's packet carries it.
         */
        public class_2830(double x, double y, double z, float yaw, float pitch, boolean onGround, boolean horizontalCollision) {
            super(x, y, z, yaw, pitch, onGround, true, true);
        }
    }

    public static class class_2831 extends class_2828 {
        public class_2831(float yaw, float pitch, boolean onGround, boolean horizontalCollision) {
            super(0, 0, 0, yaw, pitch, onGround, false, true);
        }
    }
}
