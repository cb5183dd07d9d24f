// Stand-in for Minecraft's EndCrystalEntity (class_1511): a 2 by 2 entity.
package net.minecraft;

public class class_1511 extends class_1297 {
    public class_1511(class_638 world, double x, double y, double z) {
        super(world, 2f, 2f);
        method_5814(x, y, z);
    }
}
