// Stand-in for Minecraft's ClientWorld (class_638): block states by position (air where none is set),
// its entities, difficulty and time.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_638 implements class_1922 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    public class_1267 difficulty = class_1267.field_5802;
    private long time;

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Always stores and returns true with flags ignored; Minecraft returns false when nothing
     * changes and uses flags for updates.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public List<class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities) if (entity instanceof class_1657 player) players.add(player);
        return players;
    }

    public Iterable<class_1297> method_18112() { return List.copyOf(entities); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities) if (entity.method_5628() == id) return entity;
        return null;
    }

    public void method_53875(class_1297 entity) {
        entity.world = this;
        entities.add(entity);
    }

    public void method_2945(int id, class_1297.class_5529 reason) {
        class_1297 entity = method_8469(id);
        if (entity == null) return;
        entity.method_31745(reason);
        entities.remove(entity);
    }

    public class_1267 method_8407() { return difficulty; }

    /**
     * Keeps only time; timeOfDay and tickTime, which Minecraft uses for the day cycle, are
     * ignored.
     */
    public void method_29089(long time, long timeOfDay, boolean tickTime) { this.time = time; }
}
