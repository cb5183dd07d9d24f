package cc.jalvevan.util.inventory;

import cc.jalvevan.util.traits.Util;

import java.util.function.Predicate;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2868;

public final class InventoryUtil implements Util {

    /** The offhand's index in the player's inventory. */
    public static final int OFFHAND_SLOT = 40;

    /** The hotbar, slots 0 to 8, then the offhand. */
    public static final int[] HOTBAR_SCOPE = {0, 1, 2, 3, 4, 5, 6, 7, 8, OFFHAND_SLOT};

    private InventoryUtil() {
        throw new AssertionError();
    }

    public static Result find(class_1792 item, int[] scope) {
        return find((class_1799 stack) -> stack.method_31574(item), scope);
    }

    /** The first slot of the scope, in its order, whose stack matches. */
    public static Result find(Predicate<class_1799> predicate, int[] scope) {
        for (int slot : scope) {
            class_1799 stack = slot == OFFHAND_SLOT ? mc.field_1724.method_6079() : mc.field_1724.method_31548().method_5438(slot);
            if (stack.method_7960() || !predicate.test(stack)) continue;
            ResultType type = slot == OFFHAND_SLOT ? ResultType.OFFHAND : slot < 9 ? ResultType.HOTBAR : ResultType.INVENTORY;
            return new Result(slot, type);
        }
        return Result.NONE;
    }

    public static int selected() {
        return mc.field_1724.method_31548().field_7545;
    }

    /** Selects a hotbar slot and tells the server. */
    public static void swap(int slot) {
        if (slot < 0 || slot > 8) return;
        mc.field_1724.method_31548().method_61496(slot);
        mc.method_1562().method_52787(new class_2868(slot));
    }
}
