// Stand-in for Minecraft's MutableText (class_5250): its text, style and appended siblings, changed
// in place.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

/**
 * The text is a plain string here, while Minecraft's MutableText holds a TextContent, which may be
 * translatable.
 */
public final class class_5250 implements class_2561 {
    public final String text;
    public final List<class_2561> siblings = new ArrayList<>();
    public class_5251 color;
    public final EnumSet<class_124> formattings = EnumSet.noneOf(class_124.class);

    class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_54663(int rgb) {
        color = class_5251.method_27717(rgb);
        return this;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        formattings.add(formatting);
        return this;
    }

    public class_2583 getStyle() { return new class_2583(color, formattings); }

    @Override
    public <T> Optional<T> method_27658(class_5348.class_5246<T> visitor, class_2583 parent) {
        class_2583 style = getStyle().method_27702(parent);
        Optional<T> result = visitor.accept(style, text);
        for (class_2561 sibling : siblings) {
            if (result.isPresent()) return result;
            result = sibling.method_27658(visitor, style);
        }
        return result;
    }
}
