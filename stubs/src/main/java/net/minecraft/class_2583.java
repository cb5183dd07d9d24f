// Stand-in for Minecraft's Style (class_2583): a colour and formattings, a child's unset colour
// coming from its parent.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

public record class_2583(class_5251 color, Set<class_124> formattings) {
    public static final class_2583 field_24360 = new class_2583(null, Set.of());

    public class_5251 method_10973() { return color; }

    public class_2583 method_27702(class_2583 parent) {
        EnumSet<class_124> all = EnumSet.noneOf(class_124.class);
        all.addAll(parent.formattings);
        all.addAll(formattings);
        return new class_2583(color != null ? color : parent.color, all);
    }
}
