// Stand-in for Minecraft's WorldTimeUpdateS2CPacket (class_2761): handled, sets the world's time.
package net.minecraft;

public record class_2761(long comp_3219, long comp_3220, boolean tickDayTime) implements class_2596<class_634> {
    @Override
    public void method_11054(class_634 listener) {
        class_310.method_1551().field_1687.method_29089(comp_3219, comp_3220, tickDayTime);
    }
}
