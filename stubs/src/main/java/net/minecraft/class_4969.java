// Stand-in for Minecraft's RespawnAnchorBlock (class_4969): its CHARGES property, 0 to 4.
package net.minecraft;

public final class class_4969 extends class_2248 {
    public static final class_2758 field_23153 = new class_2758("charges", 0);

    class_4969(String name, float hardness, float blastResistance) {
        super(name, hardness, blastResistance);
    }
}
