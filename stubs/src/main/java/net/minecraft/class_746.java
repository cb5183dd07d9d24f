// Stand-in for Minecraft's ClientPlayerEntity (class_746): its network handler and input;
// sendMovementPackets sends its position and look.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_1657 {
    public final class_634 field_3944;
    public final class_744 field_3913 = new class_744();

    public class_746(class_638 world, GameProfile profile, class_634 networkHandler) {
        super(world, profile);
        this.field_3944 = networkHandler;
    }

    /**
     * Always sends a full position-and-look packet; Minecraft sends only what changed, or
     * periodically.
     */
    public void method_3136() {
        field_3944.method_52787(new class_2828.class_2830(method_23317(), method_23318(), method_23321(),
                method_36454(), method_36455(), method_24828(), field_5976));
    }
}
