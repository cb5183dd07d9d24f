// Stand-in for Minecraft's EntityStatusS2CPacket (class_2663).
package net.minecraft;

public final class class_2663 implements class_2596<class_634> {
    /**
     * Unlike Minecraft, no getEntity reads this id.
     */
    private final int entityId;
    private final byte status;

    public class_2663(class_1297 entity, byte status) {
        this.entityId = entity.method_5628();
        this.status = status;
    }

    public byte method_11470() { return status; }

    @Override
    public void method_11054(class_634 listener) { listener.method_11148(this); }
}
