// Stand-in for Minecraft's Block (class_2248): a name, a hardness, a blast resistance and a default
// state.
package net.minecraft;

public class class_2248 {
    public final String name;
    public final float hardness;
    private final float blastResistance;
    private final class_2680 defaultState;

    public class_2248(String name, float hardness, float blastResistance) {
        this.name = name;
        this.hardness = hardness;
        this.blastResistance = blastResistance;
        this.defaultState = new class_2680(this, java.util.Map.of());
    }

    public float method_9520() { return blastResistance; }

    public class_2680 method_9564() { return defaultState; }
}
