/*
 * Block geometry helpers: sphere enumerates coordinates around a centre, and the rest pick or test
 * sides of a class_2338 as seen from the point mc.field_1724.method_33571() returns.
 * getPlaceableSideCrystal filters sides with canSeeFace and ranks them with distanceTo, while
 * getDirection filters sides with getStrictDirections. All helpers except sphere and
 * getStrictDirections read live client state, so their results can change between calls.
 */
package cc.jalvevan.util.world;

import cc.jalvevan.util.traits.Util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4050;

public final class BlockUtil implements Util {

    private BlockUtil() {
        throw new AssertionError();
    }

    public static List<class_2338> sphere(double range, class_2338 pos, boolean sphere, boolean hollow) {
        List<class_2338> blocks = new ArrayList<>();

        int cx = pos.method_10263();
        int cy = pos.method_10264();
        int cz = pos.method_10260();

        // x and z cover the truncated range in both directions, so range 2.5 gives cx-2 through
        // cx+2.
        for (int x = cx - (int) range; x <= cx + (int) range; x++) {
            for (int z = cz - (int) range; z <= cz + (int) range; z++) {
                // y stops before cy + range, so range 2 yields cy-2..cy+1 in sphere mode and
                // cy..cy+1 otherwise.
                for (int y = sphere ? cy - (int) range : cy; y < cy + range; y++) {
                    double dist = (cx - x) * (cx - x) + (sphere ? (cy - y) * (cy - y) : 0) + (cz - z) * (cz - z);

                    // Squared distances must stay below range², and hollow also drops those under
                    // (range-1)². With range 2 at the origin, (1,1,0) at 2 is kept, (2,0,0) at 4
                    // is dropped, and hollow drops the centre.
                    if (dist < range * range && (!hollow || dist >= (range - 1) * (range - 1)))
                        blocks.add(new class_2338(x, y, z));
                }
            }
        }
        return blocks;
    }

    public static class_2350 getPlaceableSideCrystal(final class_2338 blockPos, final boolean strict) {
        return getPlaceableSideCrystal(blockPos, strict, null);
    }

    /**
     * In non-strict mode every side passes, so this always returns field_11036. Null only comes
     * from strict mode when no side passes.
     */
    public static class_2350 getPlaceableSideCrystal(final class_2338 blockPos, final boolean strict, final class_2338 ignore) {
        if (mc.field_1724.method_24515().method_10084().equals(blockPos) && mc.field_1724.method_18376() != class_4050.field_18079) return class_2350.field_11036;
        double distance = 99999.0;
        class_2350 ret = null;
        for (final class_2350 facing : class_2350.values()) {
            final class_2338 neighbour = blockPos.method_10093(facing);
            final class_2680 blockState = mc.field_1687.method_8320(neighbour);
            // Strict mode needs canSeeFace plus either a neighbour state with method_45474() or
            // the ignore position. A null ignore never matches.
            if (!strict || (canSeeFace(blockPos, facing) && (blockState.method_45474() || neighbour.equals(ignore)))) {
                if (facing == class_2350.field_11036) return facing;
                final double distanceToFacing = distanceTo(blockPos, facing);
                // Otherwise the nearest qualifying side wins, and ties keep the earlier one.
                if (ret == null || distanceToFacing < distance) {
                    distance = distanceToFacing;
                    ret = facing;
                }
            }
        }
        return ret;
    }

    /**
     * Returns false once any ray from the method_33571 point to a face centre hits blockPos
     * itself, and true only if none of the six rays do.
     */
    public static boolean placeTrace(final class_2338 blockPos) {
        for (final class_2350 facing : class_2350.values()) {
            // Face centre: block (3,64,5) with offsets (1,0,0) gives (4.0,64.5,5.5).
            final class_243 vec = new class_243(blockPos.method_10263() + 0.5 + facing.method_10148() / 2.0, blockPos.method_10264() + 0.5 + facing.method_10164() / 2.0, blockPos.method_10260() + 0.5 + facing.method_10165() / 2.0);
            final class_3965 result = mc.field_1687.method_17742(new class_3959(mc.field_1724.method_33571(), vec, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, mc.field_1724));
            if (result.method_17783() != class_239.class_240.field_1333 && result.method_17777().equals(blockPos)) return false;
        }
        return true;
    }

    public static boolean canSeeFace(final class_2338 blockPos, final class_2350 facing) {
        final class_243 eyes = mc.field_1724.method_33571();

        final double blockX = blockPos.method_10263() + 0.5;
        final double blockY = blockPos.method_10264() + 0.5;
        final double blockZ = blockPos.method_10260() + 0.5;
        final double faceX = blockX + facing.method_10148() * 0.5;
        final double faceY = blockY + facing.method_10164() * 0.5;
        final double faceZ = blockZ + facing.method_10165() * 0.5;

        // Only the face's own axis is checked: the eye must lie beyond that face's plane.
        return switch (facing) {
            case field_11034 -> eyes.field_1352 > faceX;
            case field_11039 -> eyes.field_1352 < faceX;
            case field_11035 -> eyes.field_1350 > faceZ;
            case field_11043 -> eyes.field_1350 < faceZ;
            // The added 0.5 lets slightly lower eyes pass: with the plane at 65.0, an eye y of
            // 64.6 gives 65.1, which passes.
            case field_11036 -> eyes.field_1351 + 0.5 > faceY;
            case field_11033 -> eyes.field_1351 < faceY;
        };
    }

    /**
     * Targets the point one full offset from the block centre, which is the neighbour's centre:
     * block (0,0,0) with (0,1,0) gives (0.5,1.5,0.5).
     */
    public static double distanceTo(final class_2338 blockPos, final class_2350 direction) {
        return mc.field_1724.method_33571().method_1022(new class_243(blockPos.method_10263() + 0.5, blockPos.method_10264() + 0.5, blockPos.method_10260() + 0.5).method_1031(direction.method_10148(), direction.method_10164(), direction.method_10165()));
    }

    /**
     * For each axis, a difference over 0.5 either way adds only that side, and otherwise both
     * sides are added. This gives 3 to 6 entries, in Y, X, Z order.
     */
    public static List<class_2350> getStrictDirections(class_243 eyePos, class_243 blockPos) {
        List<class_2350> directions = new ArrayList<>();
        double differenceX = eyePos.field_1352 - blockPos.field_1352;
        double differenceY = eyePos.field_1351 - blockPos.field_1351;
        double differenceZ = eyePos.field_1350 - blockPos.field_1350;

        // Y direction
        if (differenceY > 0.5)
            directions.add(class_2350.field_11036);
        else if (differenceY < -0.5)
            directions.add(class_2350.field_11033);
        else {
            directions.add(class_2350.field_11036);
            directions.add(class_2350.field_11033);
        }

        // X direction
        if (differenceX > 0.5)
            directions.add(class_2350.field_11034);
        else if (differenceX < -0.5)
            directions.add(class_2350.field_11039);
        else {
            directions.add(class_2350.field_11034);
            directions.add(class_2350.field_11039);
        }

        // Z direction
        if (differenceZ > 0.5)
            directions.add(class_2350.field_11035);
        else if (differenceZ < -0.5)
            directions.add(class_2350.field_11043);
        else {
            directions.add(class_2350.field_11035);
            directions.add(class_2350.field_11043);
        }

        return directions;
    }

    public static class_2350 getDirection(class_2338 position, boolean strictDirection) {
        return getDirection(position, null, strictDirection);
    }

    /**
     * Returns the first side whose neighbour state has method_45474() false or lies in exceptions,
     * or null if no side qualifies.
     */
    public static class_2350 getDirection(class_2338 position, List<class_2338> exceptions, boolean strictDirection) {
        List<class_2350> strictDirections = strictDirection ? getStrictDirections(mc.field_1724.method_33571(), class_243.method_24953(position)) : List.of();

        for (var direction : class_2350.values()) {
            var offset = position.method_10093(direction);
            // Strict mode keeps a side only if its method_10153() value is in the strict list.
            if (strictDirection && !strictDirections.contains(direction.method_10153())) continue;
            if (!mc.field_1687.method_8320(offset).method_45474() || (exceptions != null && exceptions.contains(offset))) {
                return direction;
            }
        }

        return null;
    }

}
