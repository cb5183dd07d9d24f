// Stand-in for Minecraft's Text (class_2561).
package net.minecraft;

import java.util.Optional;

public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String text) { return new class_5250(text); }

    default String getString() {
        StringBuilder builder = new StringBuilder();
        method_27658((style, text) -> {
            builder.append(text);
            return Optional.empty();
        }, class_2583.field_24360);
        return builder.toString();
    }
}
