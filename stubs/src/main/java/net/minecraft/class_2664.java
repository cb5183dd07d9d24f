// Stand-in for Minecraft's ExplosionS2CPacket (class_2664): handled, pushes the player by its knockback.
package net.minecraft;

public record class_2664(class_243 center, class_243 playerKnockback) implements class_2596<class_634> {
    @Override
    public void method_11054(class_634 listener) {
        // Goes past the listener and only pushes the player; no particles or sound.
        class_310.method_1551().field_1724.method_5762(playerKnockback.field_1352, playerKnockback.field_1351, playerKnockback.field_1350);
    }
}
