// Stand-in for Minecraft's BlockView (class_1922): block states and the raycast through them.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);

    /** Hits the first non-air block on the segment, or misses. */
    default class_3965 method_17742(class_3959 context) {
        // Every non-air block counts as a full cube, hit on its top face at the segment's end, and
        // a miss also names the top face; the game traces the block's shape and gives the real
        // face and point.
        return method_17744(context.method_17750(), context.method_17747(), context,
                (c, pos) -> method_8320(pos).method_26215() ? null
                        : new class_3965(c.method_17747(), class_2350.field_11036, pos, false),
                c -> class_3965.method_17778(c.method_17747(), class_2350.field_11036, class_2338.method_49637(
                        c.method_17747().field_1352, c.method_17747().field_1351, c.method_17747().field_1350)));
    }

    /**
     * Visits each block the segment passes through, in order, until blockHit gives a result. A
     * segment that ends on a block's face does not enter that block.
     */
    static <T, C> T method_17744(class_243 start, class_243 end, C context,
                                 BiFunction<C, class_2338, T> blockHit, Function<C, T> miss) {
        double[] from = {start.field_1352, start.field_1351, start.field_1350};
        double[] delta = {end.field_1352 - from[0], end.field_1351 - from[1], end.field_1350 - from[2]};
        int[] cell = new int[3], step = new int[3];
        double[] next = new double[3], across = new double[3];
        for (int a = 0; a < 3; a++) {
            cell[a] = (int) Math.floor(from[a]);
            step[a] = (int) Math.signum(delta[a]);
            across[a] = step[a] == 0 ? Double.MAX_VALUE : Math.abs(1 / delta[a]);
            double edge = step[a] > 0 ? cell[a] + 1 - from[a] : from[a] - cell[a];
            next[a] = step[a] == 0 ? Double.MAX_VALUE : edge * across[a];
        }
        while (true) {
            T hit = blockHit.apply(context, new class_2338(cell[0], cell[1], cell[2]));
            if (hit != null) return hit;
            int a = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            if (next[a] >= 1 - 1e-7) return miss.apply(context);
            cell[a] += step[a];
            next[a] += across[a];
        }
    }
}
