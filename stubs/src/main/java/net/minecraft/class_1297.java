// Stand-in for Minecraft's Entity (class_1297): position, rotation, velocity, pose and size as plain
// state; a move adds the movement to the position and a tick ages it.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private static int nextId = 1;

    protected class_638 world;
    private int id = nextId++;
    private final UUID uuid = UUID.randomUUID();
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch, headYaw;
    private boolean onGround;
    public boolean field_5976;
    public int field_6012;
    public boolean touchingWater, inLava, spectator;
    private class_5529 removed;
    private class_4050 pose = class_4050.field_18076;
    protected float width, height;
    private final float standingHeight;

    public class_1297(class_638 world, float width, float height) {
        this.world = world;
        this.width = width;
        this.height = this.standingHeight = height;
    }

    /**
     * Only ages the entity by one; Minecraft's tick also runs the base entity update.
     */
    public void method_5773() { field_6012++; }

    public class_638 method_73183() { return world; }

    public int method_5628() { return id; }

    public void method_5838(int id) { this.id = id; }

    public UUID method_5667() { return uuid; }

    public String method_5820() { return uuid.toString(); }

    public class_243 method_73189() { return pos; }

    public double method_23317() { return pos.field_1352; }

    public double method_23318() { return pos.field_1351; }

    public double method_23321() { return pos.field_1350; }

    /**
     * Ignores the pose and uses 0.85 of the current height, while Minecraft reads the eye height
     * from the dimensions for that pose.
     */
    public float method_18381(class_4050 pose) { return height * 0.85f; }

    public double method_23320() { return pos.field_1351 + method_18381(pose); }

    public class_243 method_33571() { return new class_243(pos.field_1352, method_23320(), pos.field_1350); }

    public class_2338 method_24515() { return class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350); }

    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }

    public class_238 method_5829() {
        double r = width / 2.0;
        return new class_238(pos.field_1352 - r, pos.field_1351, pos.field_1350 - r, pos.field_1352 + r, pos.field_1351 + height, pos.field_1350 + r);
    }

    public float method_36454() { return yaw; }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public float method_36455() { return pitch; }

    public void method_36457(float pitch) { this.pitch = pitch; }

    public float method_5791() { return headYaw; }

    public void method_5847(float headYaw) { this.headYaw = headYaw; }

    public void method_5719(class_1297 other) {
        pos = other.pos;
        yaw = other.yaw;
        pitch = other.pitch;
    }

    public float method_5739(class_1297 other) { return (float) pos.method_1022(other.pos); }

    public class_243 method_18798() { return velocity; }

    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); }

    /**
     * Adds the movement with no collision and ignores the type, while Minecraft's move collides
     * with blocks.
     */
    public void method_5784(class_1313 type, class_243 movement) { pos = pos.method_1031(movement.field_1352, movement.field_1351, movement.field_1350); }

    public boolean method_24828() { return onGround; }

    public void method_24830(boolean onGround) { this.onGround = onGround; }

    public boolean method_5799() { return touchingWater; }

    public boolean method_5771() { return inLava; }

    public boolean method_52535() { return touchingWater || inLava; }

    public boolean method_7325() { return spectator; }

    public float method_49476() { return 0f; }

    public boolean method_5805() { return removed == null; }

    public boolean method_31481() { return removed != null; }

    public void method_31745(class_5529 reason) { removed = reason; }

    public class_4050 method_18376() { return pose; }

    public void method_18380(class_4050 pose) { this.pose = pose; }

    /** Swimming entities are as tall as they are wide. */
    public void method_18382() { height = pose == class_4050.field_18079 ? width : standingHeight; }

    public enum class_5529 { field_26998, field_26999 }
}
