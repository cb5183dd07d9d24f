/*
 * Checks that FabricWrapper styles text in place: modify sets one formatting for each bit of a
 * mask, colored sets the colour, and concat appends the second text as a sibling.
 */
package dev.lanriren.catformat.fabric;

import static org.junit.jupiter.api.Assertions.*;

import dev.lanriren.catformat.text.Modifier;

import java.util.EnumSet;

import net.minecraft.class_124;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

import org.junit.jupiter.api.Test;

class FabricWrapperTest {
    private final FabricWrapper text = new FabricWrapper();

    @Test
    void buildsStyledText() {
        class_5250 hello = text.colored(text.newText("Hello"), 0xFF5555);
        // 0b11111 sets all five bits, giving all five class_124 values on the same object.
        class_5250 all = text.modify(hello, 0b11111);
        assertSame(hello, all);
        assertEquals(EnumSet.allOf(class_124.class), all.formattings);
        assertEquals(class_5251.method_27717(0xFF5555), all.color);

        class_5250 joined = text.concat(all, text.modify(text.newText(" world"), Modifier.ITALIC.bit() | Modifier.OBFUSCATED.bit()));
        assertEquals("Hello world", joined.getString());
        assertEquals(EnumSet.of(class_124.field_1056, class_124.field_1051), ((class_5250) joined.siblings.get(0)).formattings);
    }

    @Test
    void eachModifierIsOneBitAndZeroChangesNothing() {
        for (Modifier modifier : Modifier.values()) {
            assertEquals(1, Integer.bitCount(modifier.bit()));
            // Bit i selects the class_124 value with the same ordinal, so Modifier and class_124
            // must keep the same order.
            assertEquals(EnumSet.of(class_124.values()[modifier.ordinal()]), text.modify(text.newText("x"), modifier.bit()).formattings);
        }
        class_5250 plain = text.newText("plain");
        // A mask of 0 adds no formatting, and the colour stays null.
        assertTrue(text.modify(plain, 0).formattings.isEmpty());
        assertNull(plain.color);
    }
}
