package dev.lanriren.catformat.text;

/** Text modifiers, each one bit of an int. */
public enum Modifier {
   BOLD,
   ITALIC,
   UNDERLINE,
   STRIKETHROUGH,
   OBFUSCATED;

   public int bit() {
      return 1 << ordinal();
   }

   public boolean isIn(int modifiers) {
      return (modifiers & bit()) != 0;
   }
}
