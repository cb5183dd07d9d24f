package cc.jalvevan.features.modules.hud;

import cc.jalvevan.event.impl.render.Render2DEvent;
import cc.jalvevan.features.modules.client.HudModule;
import cc.jalvevan.features.settings.Setting;
import cc.jalvevan.util.render.FrosFont;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/** Shows the equipped armor pieces with their remaining durability, either
 *  as item icons or as item names, laid out horizontally or vertically.
 *  The widget's width/height track the rendered layout. */
public class ArmorHudModule extends HudModule {

    public enum Align { VERTICAL, HORIZONTAL }

    // Helmet, chestplate, leggings, boots.
    private static final class_1304[] SLOTS = {
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
    };

    // Green → yellow → red as durability drops.
    private static final int HEALTHY = 0xFF55FF55;
    private static final int WORN = 0xFFFFFF55;
    private static final int CRITICAL = 0xFFFF5555;

    public final Setting<Boolean> icons = bool("Icons", true);
    public final Setting<Align> alignment = mode("Alignment", Align.VERTICAL);

    public ArmorHudModule() {
        super("Armor", "Display armor durability", 70, 40);
    }

    @Override
    protected void render(Render2DEvent event) {
        super.render(event);
        // When nullCheck() is true nothing is drawn and the width and height stay as they were
        // last frame.
        if (nullCheck()) return;

        float x = getX();
        float y = getY();
        boolean withIcons = icons.getValue();
        boolean horizontal = alignment.getValue() == Align.HORIZONTAL;

        // Icons are 16px squares; without icons each piece is one text line tall.
        int slot = withIcons ? 16 : FrosFont.lineHeight();
        // slotGap is only used in the horizontal layout; vertical rows are exactly slot pixels
        // apart.
        int slotGap = withIcons ? 3 : 6;
        int count = 0;
        int crossSize = 0;
        // flow is the running offset along the layout direction; crossSize is the largest extent
        // across it.
        int flow = 0;

        for (class_1304 equipmentSlot : SLOTS) {
            class_1799 stack = mc.field_1724.method_6118(equipmentSlot);
            if (stack.method_7960()) continue;

            float durability = durability(stack);
            String value = durability < 0 ? "—" : Math.round(durability * 100) + "%";
            // Thresholds are inclusive: exactly 0.6 is green and exactly 0.3 is yellow. Items
            // without durability get white (-1) next to the dash.
            int color = durability < 0 ? -1
                    : durability >= 0.6f ? HEALTHY : durability >= 0.3f ? WORN : CRITICAL;

            // Top-left of this piece's cell for this frame's layout.
            int cellX = (int) (horizontal ? x + flow : x);
            int cellY = (int) (horizontal ? y : y + flow);
            int valueX, valueY, cellSize;

            if (withIcons) {
                event.getContext().method_51427(stack, cellX, cellY);
                if (horizontal) {
                    // Centred under the icon, dropped a pixel so it touches it.
                    valueX = (int) (cellX + (slot - FrosFont.width(value)) / 2f);
                    valueY = (int) (cellY + slot + 1 - FrosFont.visualCenter());
                    // A value wider than the icon overhangs both sides. For example, 20px under a
                    // 16px icon starts 2px left of it and the cell counts as 20.
                    cellSize = Math.max(slot, FrosFont.width(value));
                } else {
                    valueX = cellX + slot + 3;
                    // 8 is half of the 16px icon, so the value is centred on the icon's height.
                    valueY = (int) (cellY + 8 - FrosFont.visualCenter());
                    cellSize = (valueX - cellX) + FrosFont.width(value);
                }
            } else {
                // Item name, with the durability under it or beside it.
                class_2561 name = stack.method_7964();
                FrosFont.draw(event.getContext(), name, cellX, cellY, -1);
                int nameWidth = FrosFont.width(name);
                if (horizontal) {
                    valueX = (int) (cellX + (nameWidth - FrosFont.width(value)) / 2f);
                    valueY = cellY + FrosFont.lineHeight();
                    cellSize = nameWidth;
                } else {
                    valueX = cellX + nameWidth + 4; // name ends, value starts
                    valueY = cellY;
                    cellSize = (valueX - cellX) + FrosFont.width(value);
                }
            }

            FrosFont.draw(event.getContext(), value, valueX, valueY, color);

            // Advance the cursor past this piece.
            if (horizontal) {
                flow += cellSize + slotGap;
                crossSize = Math.max(crossSize, slot + FrosFont.lineHeight());
            } else {
                flow += slot;
                crossSize = Math.max(crossSize, cellSize);
            }
            count++;
        }

        // With no armor worn the size is not updated, so the box keeps its previous dimensions.
        if (count > 0) {
            if (horizontal) {
                // Removes the gap added after the last piece.
                setWidth(Math.max(0, flow - slotGap));
                setHeight(crossSize);
            } else {
                setWidth(crossSize);
                setHeight(flow);
            }
        }
    }

    /** Remaining durability 0–1, or -1 for items that don't take damage. */
    private static float durability(class_1799 stack) {
        int max = stack.method_7936();
        // Guards the division below against a zero max.
        if (max <= 0) return -1f;
        // For example, max 363 and damage 109 give 254/363 ≈ 0.70, shown as 70% in green.
        return (float) (max - stack.method_7919()) / max;
    }
}
