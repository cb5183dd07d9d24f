/*
 * Holds one typed value with its default and optional numeric bounds. setValue clamps numbers
 * through double and converts the result back to the default's type. fromJson picks how to parse
 * from the default value's type, not the current one, then goes through setValue, so loaded
 * numbers are clamped too.
 */
package cc.jalvevan.features.settings;

import cc.jalvevan.util.traits.Jsonable;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.util.function.Predicate;

/**
 * A named value of a module. Numbers stay within their min and max; enums are saved by constant
 * name and colours as ARGB.
 */
public class Setting<T> implements Jsonable {
    private final String name;
    private final T defaultValue;
    private final Number min, max;
    private T value;
    private Predicate<T> visibility = v -> true;

    public Setting(String name, T defaultValue, Number min, Number max) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
        this.value = defaultValue;
    }

    public String getName() {
        return name;
    }

    public T getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public void setValue(T value) {
        // Bounds are checked only when min is set; non-numeric settings pass null.
        if (value instanceof Number number && min != null) {
            // For example, an Integer setting with range 6..32 given 40 becomes max(6, min(32,
            // 40)) = 32.0, which ofDefaultType turns back into the Integer 32.
            value = (T) ofDefaultType(Math.max(min.doubleValue(), Math.min(max.doubleValue(), number.doubleValue())));
        }
        this.value = value;
    }

    public void setVisibility(Predicate<T> visibility) {
        this.visibility = visibility;
    }

    private Object ofDefaultType(double number) {
        // Integers round to the nearest whole number with halves going up: 12.5 becomes 13 and
        // -2.5 becomes -2.
        if (defaultValue instanceof Integer) return (int) Math.round(number);
        if (defaultValue instanceof Float) return (float) number;
        return number;
    }

    @Override
    public JsonElement toJson() {
        if (value instanceof Enum<?> constant) return new JsonPrimitive(constant.name());
        // A colour is saved as one signed ARGB int, negative whenever its alpha is 128 or more;
        // fromJson reads it back with alpha kept.
        if (value instanceof Color color) return new JsonPrimitive(color.getRGB());
        if (value instanceof Number number) return new JsonPrimitive(number);
        if (value instanceof Boolean bool) return new JsonPrimitive(bool);
        return new JsonPrimitive(String.valueOf(value));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void fromJson(JsonElement json) {
        Object read;
        // Enum constants are looked up by name, and an unknown name throws
        // IllegalArgumentException, which makes Fros.load skip the rest of that file.
        if (defaultValue instanceof Enum<?> constant) read = Enum.valueOf((Class) constant.getDeclaringClass(), json.getAsString());
        else if (defaultValue instanceof Color) read = new Color(json.getAsInt(), true);
        else if (defaultValue instanceof Number) read = ofDefaultType(json.getAsDouble());
        else if (defaultValue instanceof Boolean) read = json.getAsBoolean();
        else read = json.getAsString();
        // Loading goes through setValue, so out-of-range numbers in a file are clamped.
        setValue((T) read);
    }
}
