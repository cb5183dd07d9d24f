// Stand-in for Minecraft's BlockState (class_2680): a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() { return block; }

    public boolean method_26215() { return block == class_2246.field_10124; }

    /**
     * Only air counts as replaceable here, unlike in the game.
     */
    public boolean method_45474() { return method_26215(); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        // A property the state lacks gives its default; the game throws.
        return (T) values.getOrDefault(property, property.defaultValue);
    }

    public <T extends Comparable<T>> class_2680 method_11657(class_2769<T> property, T value) {
        Map<class_2769<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }
}
