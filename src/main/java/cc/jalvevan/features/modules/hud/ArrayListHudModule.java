/*
 * Builds a filtered, sorted list of the module manager's modules and draws one row per module,
 * with an optional bracketed info block. A module is kept only if it is not hidden, is outside the
 * HUD category unless HudModules is on, and is enabled unless Disabled is on. A first pass
 * measures the widest row and a second pass draws against that width, so right alignment can line
 * names up. The box is then sized to the widest row by one line per module, and an empty list
 * skips both drawing and resizing.
 */
package cc.jalvevan.features.modules.hud;

import cc.jalvevan.Fros;
import cc.jalvevan.event.impl.render.Render2DEvent;
import cc.jalvevan.features.modules.Module;
import cc.jalvevan.features.modules.client.HudModule;
import cc.jalvevan.features.settings.Setting;
import cc.jalvevan.util.render.FrosFont;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** Overlays the list of modules and their state on the HUD. */
public class ArrayListHudModule extends HudModule {

    /**
     * LEFT starts every name at x with its info after it, and RIGHT ends every name at x +
     * rowWidth with its info block to the left of the name.
     */
    public enum Align { LEFT, RIGHT }
    /**
     * LENGTH puts the longest display name first, ALPHABETICAL compares lower-cased names under
     * the root locale, and NONE keeps the module manager's order.
     */
    public enum Sort { LENGTH, ALPHABETICAL, NONE }

    // Dark-gray name for disabled modules; gray bracket; grayed info text.
    private static final int DISABLED_COLOR = 0xFF555555;
    /**
     * Used only for the brackets of enabled modules, while their info text is drawn with -1
     * (0xFFFFFFFF); disabled modules use DISABLED_COLOR for the name, the brackets and the info.
     */
    private static final int BRACKET_COLOR = 0xFFAAAAAA;

    public final Setting<Align> alignment = mode("Alignment", Align.RIGHT);
    public final Setting<Sort> sort = mode("Sort", Sort.LENGTH);
    /**
     * When on, disabled modules stay in the list and are drawn dimmed instead of being filtered
     * out.
     */
    public final Setting<Boolean> disabled = bool("Disabled", false);

    /**
     * When off, modules in the HUD category are dropped, so HUD widgets like this one do not list
     * themselves.
     */
    public final Setting<Boolean> hudModules = bool("HudModules", false);

    public ArrayListHudModule() {
        super("ArrayList", "Display modules and their state", 100, 10);
    }

    @Override
    protected void render(Render2DEvent event) {
        super.render(event);

        List<Module> modules = Fros.moduleManager.getModules().stream()
                .filter(module -> !module.hidden)
                .filter(module -> module.getCategory() != Module.Category.HUD || hudModules.getValue())
                .filter(module -> module.isEnabled() || disabled.getValue())
                .sorted(comparator())
                .toList();
        // Returning here leaves the width and height from the last non-empty frame unchanged.
        if (modules.isEmpty()) return;

        float x = getX();
        float y = getY();
        int lineHeight = FrosFont.lineHeight();
        int accent = Fros.colorManager.getColorAsInt();
        boolean right = alignment.getValue() == Align.RIGHT;

        // Widest row, including its "[info]" block.
        int rowWidth = 0;
        // This first pass measures every row before drawing, so right alignment can line names up
        // against the widest row.
        for (Module module : modules) {
            int nameWidth = FrosFont.width(module.getDisplayName());
            int width = nameWidth;
            String displayInfo = module.getDisplayInfo();
            if (displayInfo != null) {
                // A space separates the name from the block, e.g. name 30 + space 4 + "[Fast]" (3
                // + 20 + 3) gives a row width of 60.
                width += FrosFont.width(" ") + infoWidth(displayInfo);
            }
            rowWidth = Math.max(rowWidth, width);
        }

        for (int i = 0; i < modules.size(); i++) {
            Module module = modules.get(i);
            String name = module.getDisplayName();
            String displayInfo = module.getDisplayInfo();
            boolean enabled = module.isEnabled();
            // Rows are stacked one line height apart, so row i starts at y + i * lineHeight.
            int lineY = (int) (y + i * lineHeight);

            int nameColor = enabled ? accent : DISABLED_COLOR;
            int nameWidth = FrosFont.width(name);
            // Right alignment shifts names so every name ends at x + rowWidth, leaving room on the
            // left for the widest row's info block.
            int nameX = (int) (right ? x + rowWidth - nameWidth : x);
            FrosFont.draw(event.getContext(), name, nameX, lineY, nameColor);

            if (displayInfo != null) {
                int blockWidth = infoWidth(displayInfo);
                int space = FrosFont.width(" ");
                // With x = 0, rowWidth = 60, nameWidth = 30, space = 4 and block = 26, right mode
                // gives nameX = 30 and infoX = 0, so the widest row's block starts at x; left mode
                // puts the block one space past the name.
                int infoX = right ? nameX - space - blockWidth : nameX + nameWidth + space;

                int bracketColor = enabled ? BRACKET_COLOR : DISABLED_COLOR;
                FrosFont.draw(event.getContext(), "[", infoX, lineY, bracketColor);
                // Each piece moves the cursor by its own measured width, so the total advance
                // equals infoWidth and the bracketed block matches the width measured in the first
                // pass.
                infoX += FrosFont.width("[");
                FrosFont.draw(event.getContext(), displayInfo, infoX, lineY, enabled ? -1 : DISABLED_COLOR);
                infoX += FrosFont.width(displayInfo);
                FrosFont.draw(event.getContext(), "]", infoX, lineY, bracketColor);
            }
        }

        // Size the HudModule box to its contents.
        setWidth(rowWidth);
        // The height is exactly one line per listed module, matching the row spacing used when
        // drawing.
        setHeight(lineHeight * modules.size());
    }

    /** Width of a drawn "[info]" block. */
    private int infoWidth(String displayInfo) {
        // Sums the same three pieces that render draws separately, so the measured and drawn
        // widths agree.
        return FrosFont.width("[") + FrosFont.width(displayInfo) + FrosFont.width("]");
    }

    private Comparator<Module> comparator() {
        return switch (sort.getValue()) {
            // reversed() puts the longest name first, and names of equal length keep their stream
            // order.
            case LENGTH -> Comparator.comparingInt((Module module) -> module.getDisplayName().length()).reversed();
            case ALPHABETICAL -> Comparator.comparing(module -> module.getDisplayName().toLowerCase(Locale.ROOT));
            // Every pair compares equal, and sorted() is stable on the ordered list stream, so the
            // manager's order passes through unchanged.
            case NONE -> (first, second) -> 0;
        };
    }
}
