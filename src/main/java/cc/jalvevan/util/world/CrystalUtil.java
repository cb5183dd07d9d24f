package cc.jalvevan.util.world;

import cc.jalvevan.util.traits.Util;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_5134;

public final class CrystalUtil implements Util {

    /** An end crystal explodes with power 6. */
    private static final double POWER = 6.0;

    /** Blocks at least this blast resistant survive the explosion. */
    private static final float UNBREAKABLE = 600f;

    private CrystalUtil() {
        throw new AssertionError();
    }

    /**
     * The damage an end crystal exploding at pos does to the entity, as the game reckons it. With
     * terrain, only blocks the blast can't break shield the entity.
     */
    public static float calculateDamage(class_1309 entity, class_243 pos, boolean terrain) {
        double range = POWER * 2;
        double distance = Math.sqrt(entity.method_73189().method_1025(pos)) / range;
        if (distance > 1.0) return 0f;

        double impact = (1.0 - distance) * exposure(pos, entity, terrain);
        float damage = (float) ((impact * impact + impact) / 2.0 * 7.0 * range + 1.0);

        if (entity instanceof class_1657) {
            damage = switch (mc.field_1687.method_8407()) {
                case field_5801 -> 0f;
                case field_5805 -> Math.min(damage / 2f + 1f, damage);
                case field_5807 -> damage * 3f / 2f;
                case field_5802 -> damage;
            };
        }

        float armor = (float) entity.method_45325(class_5134.field_23724);
        float toughness = (float) entity.method_45325(class_5134.field_23725);
        float protection = Math.max(armor * 0.2f, Math.min(armor - damage / (2f + toughness / 4f), 20f));
        damage *= 1f - protection / 25f;

        class_1293 resistance = entity.method_6112(class_1294.field_5907);
        if (resistance != null) {
            damage = damage * (25 - (resistance.method_5578() + 1) * 5) / 25f;
        }
        return Math.max(damage, 0f);
    }

    /** The share of rays from points across the entity's box to the source that no block stops. */
    private static float exposure(class_243 source, class_1297 entity, boolean terrain) {
        class_238 box = entity.method_5829();
        double stepX = 1.0 / ((box.field_1320 - box.field_1323) * 2.0 + 1.0);
        double stepY = 1.0 / ((box.field_1325 - box.field_1322) * 2.0 + 1.0);
        double stepZ = 1.0 / ((box.field_1324 - box.field_1321) * 2.0 + 1.0);
        double offsetX = (1.0 - Math.floor(1.0 / stepX) * stepX) / 2.0;
        double offsetZ = (1.0 - Math.floor(1.0 / stepZ) * stepZ) / 2.0;

        int clear = 0;
        int total = 0;
        for (double k = 0; k <= 1; k += stepX) {
            for (double l = 0; l <= 1; l += stepY) {
                for (double m = 0; m <= 1; m += stepZ) {
                    class_243 point = new class_243(
                            box.field_1323 + (box.field_1320 - box.field_1323) * k + offsetX,
                            box.field_1322 + (box.field_1325 - box.field_1322) * l,
                            box.field_1321 + (box.field_1324 - box.field_1321) * m + offsetZ);
                    class_2338 blocked = class_1922.method_17744(point, source, terrain,
                            (onlyUnbreakable, pos) -> shields(pos, onlyUnbreakable) ? pos : null, c -> null);
                    if (blocked == null) clear++;
                    total++;
                }
            }
        }
        return total == 0 ? 0f : (float) clear / total;
    }

    private static boolean shields(class_2338 pos, boolean onlyUnbreakable) {
        class_2680 state = mc.field_1687.method_8320(pos);
        return !state.method_26215() && (!onlyUnbreakable || state.method_26204().method_9520() >= UNBREAKABLE);
    }

    /** Obsidian or bedrock with air above, two blocks of it with 1.12. */
    public static boolean canPlaceCrystal(class_2338 pos, boolean oneTwelve) {
        class_2248 block = mc.field_1687.method_8320(pos).method_26204();
        if (block != class_2246.field_10540 && block != class_2246.field_9987) return false;
        if (!mc.field_1687.method_8320(pos.method_10084()).method_26215()) return false;
        return !oneTwelve || mc.field_1687.method_8320(pos.method_10084().method_10084()).method_26215();
    }

    /** Air at pos and above it. */
    public static boolean canPlaceCrystalAir(class_2338 pos) {
        return mc.field_1687.method_8320(pos).method_26215() && mc.field_1687.method_8320(pos.method_10084()).method_26215();
    }
}
