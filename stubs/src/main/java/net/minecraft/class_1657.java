// Stand-in for Minecraft's PlayerEntity (class_1657): its profile, inventory (the main hand is the
// selected slot) and abilities.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    public int lastAttackedTicks;

    public class_1657(class_638 world, GameProfile profile) {
        super(world, 0.6f, 1.8f);
        this.profile = profile;
    }

    @Override
    public String method_5820() { return profile.name(); }

    @Override
    public float method_18381(class_4050 pose) { return pose == class_4050.field_18079 ? 0.4f : 1.62f; }

    public class_1661 method_31548() { return inventory; }

    public class_1656 method_31549() { return abilities; }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory.method_5438(inventory.field_7545) : super.method_6118(slot);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) inventory.method_5447(inventory.field_7545, stack);
        else super.method_5673(slot, stack);
    }

    public void method_7350() { lastAttackedTicks = 0; }
}
