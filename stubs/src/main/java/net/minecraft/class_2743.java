// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket (class_2743): handled, sets the entity's velocity.
package net.minecraft;

public record class_2743(int method_11818, class_243 velocity) implements class_2596<class_634> {
    @Override
    public void method_11054(class_634 listener) {
        class_1297 entity = class_310.method_1551().field_1687.method_8469(method_11818);
        if (entity != null) entity.method_18799(velocity);
    }
}
