/*
 * Adds X and Y position settings, floats clamped to 0..4000, plus a width and height that a
 * subclass may change. EventBus finds the private onRender2D by scanning superclasses, so a
 * subclass only needs to override render.
 */
package cc.jalvevan.features.modules.client;

import cc.jalvevan.event.impl.render.Render2DEvent;
import cc.jalvevan.event.system.Subscribe;
import cc.jalvevan.features.modules.Module;
import cc.jalvevan.features.settings.Setting;

/** A HUD element: drawn on each HUD frame while enabled, at the position its X and Y settings give. */
public abstract class HudModule extends Module {

    /**
     * Superclass field initializers run before the subclass's own, so X and Y come first among the
     * saved settings.
     */
    private final Setting<Float> x = num("X", 2f, 0f, 4000f);
    private final Setting<Float> y = num("Y", 2f, 0f, 4000f);
    private int width;
    private int height;

    protected HudModule(String name, String description, int width, int height) {
        super(name, description, Category.HUD);
        this.width = width;
        this.height = height;
    }

    @Subscribe
    private void onRender2D(Render2DEvent event) {
        render(event);
    }

    protected void render(Render2DEvent event) {}

    public float getX() {
        return x.getValue();
    }

    public float getY() {
        return y.getValue();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
