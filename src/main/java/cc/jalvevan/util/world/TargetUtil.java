/*
 * Picks targets for the client: isValidTarget filters the class_1657 entities from
 * mc.field_1687.method_18456(), getTargets adds a range cap, and getTarget takes the nearest.
 */
package cc.jalvevan.util.world;

import cc.jalvevan.Fros;
import cc.jalvevan.util.traits.Util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

public final class TargetUtil implements Util {

    private TargetUtil() {
        throw new AssertionError();
    }

    /**
     * Nearest is measured by method_1022 between method_73189 points. The strict < keeps the first
     * of equal distances, and an empty list gives null.
     */
    public static class_1309 getTarget(double range) {
        class_1309 target = null;
        double currentDistance = Double.MAX_VALUE;

        for (class_1309 entity : getTargets(range)) {
            double distance = mc.field_1724.method_73189().method_1022(entity.method_73189());
            if (distance < currentDistance) {
                currentDistance = distance;
                target = entity;
            }
        }

        return target;
    }

    public static List<class_1309> getTargets(double range) {
        List<class_1309> targets = new ArrayList<>();

        for (class_1657 entity : mc.field_1687.method_18456()) {
            if (isValidTarget(entity)) {
                // The range bound is inclusive.
                if (mc.field_1724.method_73189().method_1022(entity.method_73189()) <= range) {
                    targets.add(entity);
                }
            }
        }

        return targets;
    }

    /**
     * Rejects mc.field_1724 itself, entities that fail method_5805() or are flagged by
     * method_31481() or method_7325(), and friends.
     */
    public static boolean isValidTarget(class_1657 entity) {
        if (entity == mc.field_1724) return false;
        if (!entity.method_5805() || entity.method_31481()) return false;
        if (entity.method_7325()) return false;
        return !Fros.friendManager.isFriend(entity);
    }

}
