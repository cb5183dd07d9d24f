// Stand-in for Minecraft's EntityAttributeInstance (class_1324): a base value and no modifiers.
package net.minecraft;

public final class class_1324 {
    private double baseValue;

    public class_1324(double baseValue) {
        this.baseValue = baseValue;
    }

    public void method_6192(double baseValue) { this.baseValue = baseValue; }

    /**
     * Gives the base value; the game applies modifiers and clamps.
     */
    public double method_6194() { return baseValue; }
}
