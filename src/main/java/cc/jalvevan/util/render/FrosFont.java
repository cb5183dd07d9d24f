/*
 * Measures and draws text with an installed or logical AWT font, and falls back to mc.field_1772
 * when there is no usable font. Every public method first calls sync, which reads the name and
 * size from ClickGuiModule, resets when either changes, and picks a per-scale FontState. Drawing
 * rasterizes the whole §-coded string into a padded ARGB image and registers it as a texture. The
 * pose is then scaled by 1/scale to draw it. Textures are cached per colour, text, shadow and
 * scale in a 400-entry LRU map, and evicted ones are released in delayed batches. Components are
 * flattened to § strings first.
 */
package cc.jalvevan.util.render;

import cc.jalvevan.features.modules.client.ClickGuiModule;
import cc.jalvevan.util.traits.Util;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_5251;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Draws text with an AWT font rasterized into textures, using the game's text renderer instead
 * whenever no font is configured or loading failed. Rasterized strings are cached as textures.
 */
public final class FrosFont {

    private static final Logger LOGGER = LoggerFactory.getLogger("FrosFont");

    /**
     * Cap on cached glyph textures; past it, removeEldestEntry drops the least recently drawn one.
     */
    private static final int MAX_CACHE = 400;

    /**
     * RGB values indexed by the hex digit after §, so §c picks index 12. appendColorCode also uses
     * them to map component colours back to these codes.
     */
    private static final int[] PALETTE = {
            0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF
    };

    /**
     * Lower-case digits, so codes written by appendColorCode parse back through Character.digit in
     * drawSegments.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * Lower-case setting values mapped to Java logical font names; these are checked before any
     * installed family.
     */
    private static final Map<String, String> LOGICAL_FONTS = Map.of(
            "sansserif", "SansSerif",
            "serif", "Serif",
            "monospaced", "Monospaced"
    );

    /**
     * Filled on the first non-logical lookup and never refreshed, so families installed later are
     * not found.
     */
    private static String[] installedFamilies;

    /**
     * Any change in colour, text, shadow flag or scale gives a separate texture.
     */
    private record Key(int color, String text, boolean shadow, float scale) {}

    /**
     * Texture id and size in raster pixels, padding included.
     */
    private record Glyph(class_2960 id, int width, int height) {}

    /**
     * Font derived at one scale, its metrics, and the raster y of the cap-height midpoint.
     */
    private record FontState(Font font, FontMetrics metrics, float visualCenterRaster) {}

    /**
     * One state per scale for the current name and size; reset clears it.
     */
    private static final Map<Float, FontState> STATES = new HashMap<>();

    /**
     * The third argument makes the map access-ordered, so get moves a key to the end and eldest is
     * the least recently drawn.
     */
    private static final Map<Key, Glyph> GLYPHS = new LinkedHashMap<>(128, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Key, Glyph> eldest) {
            // Evicts only once a put pushes size past MAX_CACHE; the 401st entry drops one.
            if (size() <= MAX_CACHE) {
                return false;
            }

            // The texture is queued, not released here, so only flushReleases touches the texture
            // manager.
            queueRelease(eldest.getValue().id());
            return true;
        }
    };

    private static final List<class_2960> PENDING_RELEASE = new ArrayList<>();

    /**
     * Set only when an id lands in an empty queue, so later ids don't push the deadline back.
     */
    private static long firstQueuedAt;

    /**
     * Size-1 font for the configured name, from which createState derives each sized font; null
     * selects the fallback.
     */
    private static Font baseFont;

    /**
     * Copied from the current FontState by sync; awtFont being null is the fallback test in every
     * public method.
     */
    private static Font awtFont;
    private static FontMetrics metrics;
    private static String loadedName;
    /**
     * Starting as NaN makes size != loadedSize true on the first sync, which forces a reset.
     */
    private static float loadedSize = Float.NaN;
    /**
     * Scale the active state was built for; raster pixels divided by it give GUI units.
     */
    private static float loadedScale = 1f;
    private static float visualCenterRaster = 4f;
    /**
     * Never reset, so each glyph texture id in a run is distinct.
     */
    private static int glyphCounter;

    private FrosFont() {}

    /**
     * Stripped text's raster width, converted by toGui; for example, 37 px at scale 2 gives 19.
     */
    public static int width(String text) {
        if (text == null || text.isEmpty()) return 0;
        sync();
        if (awtFont == null) {
            return Util.mc.field_1772.method_1727(text);
        }

        return toGui(metrics.stringWidth(stripCodes(text)));
    }

    /**
     * Without the fallback, the component is flattened to a § string, and colour codes don't add
     * width.
     */
    public static int width(class_2561 component) {
        if (component == null) return 0;
        sync();
        if (awtFont == null) {
            return Util.mc.field_1772.method_27525(component);
        }
        return width(toCodeString(component));
    }

    public static int lineHeight() {
        sync();
        return awtFont == null ? Util.mc.field_1772.field_2000 : toGui(metrics.getHeight());
    }

    /**
     * Rounds up, so 11 px at scale 2 gives 6 rather than 5.
     */
    private static int toGui(int pixels) {
        return (int) Math.ceil(pixels / (double) loadedScale);
    }

    /**
     * Floored at 0.5; any exception yields 1.
     */
    private static float currentScale() {
        try {
            return Math.max(0.5f, Util.mc.method_22683().method_4495());
        } catch (Exception e) {
            return 1f;
        }
    }

    public static void draw(class_332 context, String text, int x, int y, int color) {
        draw(context, text, x, y, color, true);
    }

    public static void draw(class_332 context, String text, int x, int y, int color, boolean shadow) {
        if (text == null || text.isEmpty()) return;
        sync();
        if (awtFont == null) {
            context.method_51433(Util.mc.field_1772, text, x, y, color, shadow);
            return;
        }
        // The shadow pass goes first and one unit down-right, so the main text covers it.
        if (shadow) drawGlyphs(context, text, x + 1, y + 1, color, true);
        drawGlyphs(context, text, x, y, color, false);
    }

    /**
     * Both paths draw with a shadow.
     */
    public static void draw(class_332 context, class_2561 component, int x, int y, int color) {
        if (component == null) return;
        sync();
        if (awtFont == null) {
            context.method_51439(Util.mc.field_1772, component, x, y, color, true);
            return;
        }
        draw(context, toCodeString(component), x, y, color);
    }

    private static void sync() {
        ClickGuiModule gui = ClickGuiModule.getInstance();
        String name = gui == null ? "" : gui.font.getValue();
        // The defaults are a blank name and size 10 when no instance exists; a blank name means
        // fallback.
        int size = gui == null ? 10 : gui.fontSize.getValue().intValue();

        if (name == null) name = "";
        if (!Objects.equals(name, loadedName) || size != loadedSize) {
            reset(name, size);
        }

        // Null after a blank name, an unknown font or a failed state; every public method then
        // uses the game's text renderer, and the textures queued by the reset are released here.
        if (baseFont == null) {
            awtFont = null;
            metrics = null;
            flushReleases();
            return;
        }
        // Because states are keyed by scale, returning to an earlier scale reuses its font without
        // a reset.
        float scale = currentScale();
        FontState state = STATES.get(scale);

        if (state == null) {
            state = createState(scale);

            // Clearing baseFont sends later syncs straight to the fallback. With no name or size
            // change there is no reset, so no retry.
            if (state == null) {
                baseFont = null;
                awtFont = null;
                metrics = null;
                return;
            }
            STATES.put(scale, state);
        }

        awtFont = state.font;
        metrics = state.metrics;
        visualCenterRaster = state.visualCenterRaster;
        loadedScale = scale;
    }

    /**
     * Drops every state and queues every cached texture. baseFont then stays null for a blank
     * name, an unknown name or an exception.
     */
    private static void reset(String name, float size) {
        loadedName = name;
        loadedSize = size;
        baseFont = null;
        awtFont = null;
        metrics = null;
        STATES.clear();
        clearGlyphs();
        if (name.isBlank()) return;

        try {
            Font installed = installedFont(name);
            if (installed != null) {
                baseFont = installed;
                LOGGER.info("Using system font '{}' ({}pt)", name, size);
                return;
            }

            LOGGER.warn("Font '{}' not found", name);
        } catch (Exception e) {
            LOGGER.error("Failed to load font '{}'", name, e);
        }
    }

    /**
     * Derives the font at loadedSize × scale and measures it on a 1×1 image. The centre is the
     * ascent minus half the height of "A"; for example, ascent 16 and cap height 12 give 10.
     */
    private static FontState createState(float scale) {
        try {
            Font font = baseFont.deriveFont(Font.PLAIN, loadedSize * scale);

            BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = probe.createGraphics();

            graphics.setFont(font);
            FontMetrics fontMetrics = graphics.getFontMetrics();
            Rectangle2D capBounds = font.createGlyphVector(graphics.getFontRenderContext(), "A").getVisualBounds();
            float capHeight = (float) capBounds.getHeight();

            // Falls back to the full ascent when "A" has no height or is taller than the ascent,
            // so ascent 16 gives 8.
            if (capHeight <= 0f || capHeight > fontMetrics.getAscent()) {
                capHeight = fontMetrics.getAscent();
            }

            float visualCenter = fontMetrics.getAscent() - capHeight / 2f;
            graphics.dispose();
            return new FontState(font, fontMetrics, visualCenter);
        } catch (Exception e) {
            LOGGER.error("Failed to create font at scale {}", scale, e);
            return null;
        }
    }

    public static float visualCenter() {
        sync();
        // Raster centre over scale, so 10 at scale 2 gives 5; the fallback is half of field_2000
        // minus one.
        return awtFont == null ? Util.mc.field_1772.field_2000 / 2f - 1f : visualCenterRaster / loadedScale;
    }

    /**
     * Case-insensitive in both branches, and a matched family keeps its own spelling. Size is 1
     * because createState derives the real size.
     */
    private static Font installedFont(String name) {
        String logical = LOGICAL_FONTS.get(name.toLowerCase(Locale.ROOT));
        if (logical != null) {
            return new Font(logical, Font.PLAIN, 1);
        }

        if (installedFamilies == null) {
            installedFamilies = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        }

        for (String family : installedFamilies) {
            if (family.equalsIgnoreCase(name)) {
                return new Font(family, Font.PLAIN, 1);
            }
        }
        return null;
    }

    private static void clearGlyphs() {
        for (Glyph glyph : new ArrayList<>(GLYPHS.values())) {
            queueRelease(glyph.id());
        }
        GLYPHS.clear();
    }

    private static void queueRelease(class_2960 id) {
        if (PENDING_RELEASE.isEmpty()) firstQueuedAt = System.currentTimeMillis();
        PENDING_RELEASE.add(id);
    }

    /**
     * Releases 250 ms after the first of a batch was queued, so a burst of evictions or a reset is
     * released as one batch, and text that changes every frame doesn't hold the batch back.
     */
    private static void flushReleases() {
        if (PENDING_RELEASE.isEmpty()) return;

        if (System.currentTimeMillis() - firstQueuedAt < 250L) return;

        for (class_2960 id : PENDING_RELEASE) {
            Util.mc.method_1531().method_4615(id);
        }

        PENDING_RELEASE.clear();
    }

    /**
     * Builds the texture once per key, then draws it so that a texture W raster pixels wide spans
     * W/scale GUI units.
     */
    private static void drawGlyphs(class_332 context, String text, int x, int y, int color, boolean shadow) {
        // Calling this during draws lets queued textures be released once their batch is old
        // enough.
        flushReleases();
        Key key = new Key(color, text, shadow, loadedScale);
        Glyph glyph = GLYPHS.get(key);
        if (glyph == null) {
            glyph = createGlyph(text, color, shadow);
            // Null only when the text is all codes, such as "§a"; then nothing is drawn or cached.
            if (glyph == null) return;
            GLYPHS.put(key, glyph);
        }

        float scale = loadedScale;
        context.method_51448().pushMatrix();
        context.method_51448().scale(1f / scale, 1f / scale);
        // After scaling, the translation is in raster units. So (x - 1, y - 1) GUI units moves the
        // image up-left by scale pixels, which cancels the round(scale) rows of padding above the
        // text.
        context.method_51448().translate((x - 1) * scale, (y - 1) * scale);
        // The region and texture size both equal the glyph size, so the whole image is drawn once,
        // neither cropped nor tiled.
        context.method_25290(
                class_10799.field_56883,
                glyph.id(),
                0,
                0,
                0f,
                0f,
                glyph.width(),
                glyph.height(),
                glyph.width(),
                glyph.height()
        );
        context.method_51448().popMatrix();
    }

    /**
     * The image is the stripped advance width plus pad on each side by the line height plus pad on
     * each side; width 40 and height 20 at scale 2 give pad 2 and 44×24.
     */
    private static Glyph createGlyph(String text, int baseColor, boolean shadow) {
        String plain = stripCodes(text);
        if (plain.isEmpty()) return null;
        int pad = Math.max(1, Math.round(loadedScale));
        int width = Math.max(1, metrics.stringWidth(plain));
        int height = metrics.getHeight();
        int imageWidth = width + pad * 2;
        int imageHeight = height + pad * 2;
        BufferedImage image = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setFont(awtFont);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        drawSegments(graphics, text, baseColor, shadow);
        graphics.dispose();
        // Filled pixel by pixel from the AWT image before being wrapped in a texture.
        class_1011 nativeImage = new class_1011(imageWidth, imageHeight, false);

        for (int py = 0; py < imageHeight; py++) {
            for (int px = 0; px < imageWidth; px++) {
                int argb = image.getRGB(px, py);
                // swap the red and blue channels
                int abgr = (argb & 0xFF00FF00) | ((argb & 0xFF) << 16) | (argb & 0xFF00) | ((argb & 0xFF0000) >> 16);
                nativeImage.method_4305(px, py, abgr);
            }
        }
        // The fros namespace plus a counter suffix keeps ids from colliding within a run.
        class_2960 id = class_2960.method_60655("fros", "font/glyph_" + glyphCounter++);
        class_1043 texture = new class_1043(() -> id.toString(), nativeImage);
        texture.method_4524();
        Util.mc.method_1531().method_4616(id, texture);
        return new Glyph(id, imageWidth, imageHeight);
    }

    /**
     * Draws each run between § codes in the current colour and advances the cursor by its width.
     * Codes 0–9 and a–f pick PALETTE, r restores baseColor and x reads hex digits. Any other code
     * character is dropped with no colour change.
     */
    private static void drawSegments(Graphics2D graphics, String text, int baseColor, boolean shadow) {
        // The baseline sits round(scale) below the ascent, matching the padding rows above it.
        int baseline = metrics.getAscent() + Math.round(loadedScale);
        int cursor = 1;
        int current = baseColor;
        int segmentStart = 0;
        int i = 0;

        while (i < text.length()) {
            // A lone trailing § has no code after it, so it is drawn literally; stripCodes keeps
            // it as well.
            if (text.charAt(i) == '§' && i + 1 < text.length()) {
                cursor = flush(graphics, text, segmentStart, i, cursor, shadow ? shadowColor(current) : current, baseline);
                char code = Character.toLowerCase(text.charAt(i + 1));
                i += 2;
                segmentStart = i;

                if (code == 'x') {
                    int rgb = 0;
                    int nibbles = 0;
                    // Stops after six digits, at the end, or at a non-§ or non-hex pair, and that
                    // pair is then read as an ordinary code. Fewer digits leave a smaller value:
                    // §x§f§f gives 0x0000FF.
                    while (nibbles < 6 && i + 1 < text.length() && text.charAt(i) == '§') {
                        int digit = Character.digit(Character.toLowerCase(text.charAt(i + 1)), 16);
                        if (digit < 0) break;
                        rgb = rgb << 4 | digit;
                        i += 2;
                        nibbles++;
                    }
                    current = 0xFF000000 | rgb;
                    segmentStart = i;
                    continue;
                }

                if (code == 'r') {
                    current = baseColor;
                    continue;
                }

                // Values 0–15 index PALETTE; a code such as 'l' gives -1 and keeps the current
                // colour.
                int index = Character.digit(code, 16);
                if (index >= 0) {
                    current = 0xFF000000 | PALETTE[index];
                }
                continue;
            }
            i++;
        }

        // Draws the tail after the last code, or the whole text if it has no codes.
        flush(graphics, text, segmentStart, text.length(), cursor, shadow ? shadowColor(current) : current, baseline);
    }

    /**
     * Draws text[start, end) at the cursor and returns the advanced cursor; adjacent codes give an
     * empty run that draws nothing. A colour with zero alpha becomes opaque, so plain 0xRRGGBB is
     * still visible.
     */
    private static int flush(Graphics2D graphics, String text, int start, int end, int cursor, int color, int baseline) {
        if (end <= start) return cursor;
        String segment = text.substring(start, end);
        int argb = (color & 0xFF000000) == 0 ? 0xFF000000 | color : color;
        graphics.setColor(new Color(argb, true));
        graphics.drawString(segment, cursor, baseline);
        return cursor + metrics.stringWidth(segment);
    }

    /**
     * Removes each § together with the character after it but keeps a trailing §, so "§aHi§"
     * becomes "Hi§".
     */
    private static String stripCodes(String text) {
        if (text.indexOf('§') < 0) return text;
        StringBuilder builder = new StringBuilder(text.length());

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '§' && i + 1 < text.length()) {
                i++;
                continue;
            }
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * Emits a code only when a piece's colour differs from the previous piece's: §r for no colour,
     * otherwise a palette or §x code. The one-element array lets the lambda update the previous
     * colour.
     */
    private static String toCodeString(class_2561 component) {
        StringBuilder builder = new StringBuilder();
        class_5251[] previous = {null};

        component.method_27658((style, text) -> {
            class_5251 color = style.method_10973();
            // Also matches a first piece with no colour, so leading uncoloured text gets no §r.
            if (Objects.equals(color, previous[0])) {
                builder.append(text);
                return Optional.empty();
            }

            if (color == null) {
                builder.append('§').append('r');
            } else {
                appendColorCode(builder, color.method_27716());
            }

            previous[0] = color;
            builder.append(text);
            return Optional.empty();
        }, class_2583.field_24360);

        return builder.toString();
    }

    /**
     * An exact RGB match writes a two-character code; otherwise it writes §x and six §-prefixed
     * digits, high first. So 0xFF5555 gives §c and 0x123456 gives §x§1§2§3§4§5§6.
     */
    private static void appendColorCode(StringBuilder builder, int rgb) {
        for (int i = 0; i < PALETTE.length; i++) {
            if (PALETTE[i] == (rgb & 0x00FFFFFF)) {
                builder.append('§').append(HEX[i]);
                return;
            }
        }
        builder.append('§').append('x');
        for (int i = 5; i >= 0; i--) {
            builder.append('§').append(HEX[(rgb >> (i * 4)) & 0xF]);
        }
    }

    /**
     * Masks the low two bits of each channel so the shift can't carry between channels, then
     * quarters RGB and keeps alpha: 0xFFFFFFFF gives 0xFF3F3F3F.
     */
    private static int shadowColor(int color) {
        return (color & 0x00FCFCFC) >> 2 | (color & 0xFF000000);
    }
}
