package dev.lanriren.catformat.text;

/** Builds styled text of a platform's type T. */
public interface TextWrapper<T> {

   T colored(T t, int color);

   T concat(T t, T t2);

   /** Applies each Modifier whose bit is set in modifiers. */
   T modify(T t, int modifiers);

   T newText(String string);
}
