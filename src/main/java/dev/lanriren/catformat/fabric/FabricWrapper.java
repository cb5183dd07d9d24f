package dev.lanriren.catformat.fabric;

import dev.lanriren.catformat.text.Modifier;
import dev.lanriren.catformat.text.TextWrapper;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

/**
 * Adapts the TextWrapper operations to the game's mutable text (class_5250).
 */
public class FabricWrapper implements TextWrapper<class_5250> {

   @Override
   public class_5250 colored(class_5250 text, int color) {
      return text.method_54663(color);
   }

   @Override
   public class_5250 concat(class_5250 text, class_5250 other) {
      return text.method_10852(other);
   }

   @Override
   public class_5250 modify(class_5250 text, int modifiers) {
      // Each flag is tested on its own, so any combination applies; with modifiers of 0 nothing
      // matches and text is returned as given.
      if (Modifier.BOLD.isIn(modifiers)) text.method_27692(class_124.field_1067);
      if (Modifier.ITALIC.isIn(modifiers)) text.method_27692(class_124.field_1056);
      if (Modifier.UNDERLINE.isIn(modifiers)) text.method_27692(class_124.field_1073);
      if (Modifier.STRIKETHROUGH.isIn(modifiers)) text.method_27692(class_124.field_1055);
      if (Modifier.OBFUSCATED.isIn(modifiers)) text.method_27692(class_124.field_1051);
      return text;
   }

   @Override
   public class_5250 newText(String string) {
      return class_2561.method_43470(string);
   }
}
