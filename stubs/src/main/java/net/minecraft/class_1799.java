// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and its damage.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    private final int count;
    private int damage;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() { return item == class_1802.field_8162 || count <= 0; }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

    public int method_7936() { return item.maxDamage; }

    public int method_7919() { return damage; }

    /**
     * Stores any value; the game clamps damage between zero and the maximum.
     */
    public void method_7974(int damage) { this.damage = damage; }

    public boolean method_31573(class_6862<class_1792> tag) { return method_7909().tags.contains(tag); }

    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    public class_2561 method_7964() { return class_2561.method_43470(item.name); }

    /**
     * An empty stack still gets a new copy here; the game returns its shared empty stack.
     */
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        return copy;
    }
}
