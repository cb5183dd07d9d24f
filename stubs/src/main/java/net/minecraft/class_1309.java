// Stand-in for Minecraft's LivingEntity (class_1309): health, equipment, status effects, attributes
// and the hand in use as plain state; swings are counted.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1309 extends class_1297 {
    private float health = 20f;
    public float field_6246;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    public class_1268 activeHand;
    public boolean gliding;
    public final List<class_1268> swings = new ArrayList<>();

    public class_1309(class_638 world, float width, float height) {
        super(world, width, height);
    }

    public float method_6032() { return health; }

    /**
     * Stores any value; the game clamps health between zero and the maximum.
     */
    public void method_6033(float health) { this.health = health; }

    public float method_6067() { return field_6246; }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }

    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }

    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }

    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }

    public boolean method_24518(class_1792 item) { return method_6047().method_31574(item) || method_6079().method_31574(item); }

    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }

    public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); }

    /**
     * Replaces any effect of the same kind and always returns true; the game may refuse the effect
     * or merge it with the one already there.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> effect) { return effects.remove(effect) != null; }

    /**
     * An attribute the entity lacks is made here from its default value; the game gives null for
     * it.
     */
    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.computeIfAbsent(attribute, a -> new class_1324(a.value().defaultValue()));
    }

    public double method_45325(class_6880<class_1320> attribute) { return method_5996(attribute).method_6194(); }

    @Override
    public float method_49476() { return (float) method_45325(class_5134.field_47761); }

    public boolean method_6115() { return activeHand != null; }

    public class_1268 method_6058() { return activeHand; }

    public boolean method_6128() { return gliding; }

    public void method_6104(class_1268 hand) { swings.add(hand); }
}
