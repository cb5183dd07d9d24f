// Stand-in for Minecraft's Property (class_2769): a name and the value a state has by default.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
    public final String name;
    public final T defaultValue;

    protected class_2769(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
