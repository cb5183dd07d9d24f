// Stand-in for Minecraft's Item (class_1792): a name, its durability, the block it places (or null)
// and its tags.
package net.minecraft;

import java.util.Set;

public class class_1792 {
    public final String name;
    public final int maxDamage;
    public final class_2248 block;
    public final Set<class_6862<class_1792>> tags;

    @SafeVarargs
    public class_1792(String name, int maxDamage, class_2248 block, class_6862<class_1792>... tags) {
        this.name = name;
        this.maxDamage = maxDamage;
        this.block = block;
        this.tags = Set.of(tags);
    }
}
