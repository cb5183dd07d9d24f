// Stand-in for Minecraft's ClientPlayerInteractionManager (class_636): records what it is asked to
// do and applies it to the world as the server would, with the item in the slot the server holds
// selected: blocks placed and mined over ticks, crystals placed (not where an entity stands above
// the block) and attacked, respawn anchors charged and set off.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {
    public final List<String> actions = new ArrayList<>();
    private class_2338 breaking;
    private float progress;

    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        class_638 world = class_310.method_1551().field_1687;
        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        class_1792 item = (hand == class_1268.field_5808 ? serverMainHand(player) : player.method_6079()).method_7909();
        actions.add("use " + item.name + " on " + pos);

        if (state.method_26204() == class_2246.field_23152) {
            int charges = state.method_11654(class_4969.field_23153);
            if (item == class_1802.field_8801 && charges < 4) {
                world.method_8652(pos, state.method_11657(class_4969.field_23153, charges + 1), 3);
                return class_1269.field_5812;
            }
            if (item != class_1802.field_8801 && charges > 0) {
                // A set-off anchor only turns to air here, with no explosion damage or blocks
                // destroyed around it, unlike Minecraft.
                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                return class_1269.field_5812;
            }
        }
        if (item == class_1802.field_8301) {
            boolean base = state.method_26204() == class_2246.field_10540 || state.method_26204() == class_2246.field_9987;
            class_2338 up = pos.method_10084();
            boolean occupied = !world.method_8390(class_1297.class, new class_238(up.x(), up.y(), up.z(), up.x() + 1, up.y() + 2, up.z() + 1), e -> true).isEmpty();
            if (!base || !world.method_8320(up).method_26215() || occupied) return class_1269.field_5814;
            world.method_53875(new class_1511(world, pos.x() + 0.5, pos.y() + 1, pos.z() + 0.5));
            return class_1269.field_5812;
        }
        if (item.block != null) {
            class_2338 target = state.method_45474() ? pos : pos.method_10093(hit.method_17780());
            if (world.method_8320(target).method_45474()) {
                world.method_8652(target, item.block.method_9564(), 3);
                return class_1269.field_5812;
            }
        }
        return class_1269.field_5811;
    }

    /** The server's main hand: the slot the client last sent as selected, else the selected one. */
    private static class_1799 serverMainHand(class_746 player) {
        int slot = player.method_31548().field_7545;
        for (class_2596<?> packet : player.field_3944.sent) if (packet instanceof class_2868 selected) slot = selected.method_12442();
        return player.method_31548().method_5438(slot);
    }

    /**
     * Mines the block a tick's worth: with a pickaxe 8 / (hardness * 30) of it, else
     * 1 / (hardness * 100), starting over on another block; bedrock never breaks.
     */
    public boolean method_2902(class_2338 pos, class_2350 side) {
        class_638 world = class_310.method_1551().field_1687;
        float hardness = world.method_8320(pos).method_26204().hardness;
        if (hardness < 0) return false;
        if (!pos.equals(breaking)) {
            breaking = pos;
            progress = 0;
        }
        boolean pickaxe = serverMainHand(class_310.method_1551().field_1724).method_7909().tags.contains(class_3489.field_42614);
        // Fixed speeds: a pickaxe counts as 8 and anything else as 1 over 100, whereas Minecraft
        // takes speed from tool, enchantments and effects and divides by 30 whenever the block is
        // harvestable.
        progress += pickaxe ? 8f / (hardness * 30f) : 1f / (hardness * 100f);
        if (progress < 1) return true;
        actions.add("break " + pos);
        breaking = null;
        return world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public void method_2918(class_1657 player, class_1297 target) {
        actions.add("attack " + target.method_5628());
        // The crystal is removed without exploding, unlike Minecraft, where a hit crystal
        // explodes.
        if (target instanceof class_1511) target.method_73183().method_2945(target.method_5628(), class_1297.class_5529.field_26998);
    }
}
