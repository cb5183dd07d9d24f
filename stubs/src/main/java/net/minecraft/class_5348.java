// Stand-in for Minecraft's StringVisitable (class_5348).
package net.minecraft;

import java.util.Optional;

public interface class_5348 {
    <T> Optional<T> method_27658(class_5246<T> visitor, class_2583 style);

    interface class_5246<T> {
        Optional<T> accept(class_2583 style, String text);
    }
}
