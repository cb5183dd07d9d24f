// Stand-in for Minecraft's SimpleOption (class_7172).
package net.minecraft;

public final class class_7172<T> {
    public T field_37868;

    public class_7172(T value) {
        this.field_37868 = value;
    }

    public T method_41753() { return field_37868; }
}
