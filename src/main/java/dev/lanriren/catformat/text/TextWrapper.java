package dev.lanriren.catformat.text;

/** Builds styled text of a platform's type T. */
public interface TextWrapper<T> {

   T colored(T text, int color);

   T concat(T text, T other);

   /** Applies each Modifier whose bit is set in modifiers. */
   T modify(T text, int modifiers);

   T newText(String string);
}
