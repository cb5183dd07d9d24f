/*
 * Base of every feature. It holds a name, a category, an enabled flag and an ordered list of
 * settings, which subclasses create in field initializers through the num, bool, mode, str and
 * color helpers. setEnabled ties the flag to event-bus registration. toJson and fromJson store the
 * flag and each setting by name in modules/<name>.json.
 */
package cc.jalvevan.features.modules;

import cc.jalvevan.Fros;
import cc.jalvevan.event.impl.render.Render3DEvent;
import cc.jalvevan.features.settings.Setting;
import cc.jalvevan.util.traits.Jsonable;
import cc.jalvevan.util.traits.Util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * A feature the user turns on and off. While enabled it is registered on the event bus, so its
 * @Subscribe methods receive events, and it ticks and renders with the game.
 */
public abstract class Module implements Util, Jsonable {

    public enum Category { COMBAT, MOVEMENT, PLAYER, MISC, RENDER, HUD, CLIENT }

    private final String name;
    private final String description;
    private final Category category;
    /**
     * Settings keep their declaration order, which is also their order in the saved JSON.
     */
    private final List<Setting<?>> settings = new ArrayList<>();
    private boolean enabled;
    public boolean hidden;

    protected Module(String name, String description, Category category) {
        this.name = name;
        this.description = description;
        this.category = category;
    }

    /**
     * Returns the setting it stored, so the subclass field and the module's list hold the same
     * object and saves see its current value.
     */
    private <T> Setting<T> add(Setting<T> setting) {
        settings.add(setting);
        return setting;
    }

    /**
     * Overload choice follows the argument types: num("X", 2f, 0f, 4000f) picks the float version,
     * while an int mixed with doubles falls to this double version.
     */
    protected Setting<Double> num(String name, double value, double min, double max) {
        return add(new Setting<>(name, value, min, max));
    }

    protected Setting<Integer> num(String name, int value, int min, int max) {
        return add(new Setting<>(name, value, min, max));
    }

    protected Setting<Float> num(String name, float value, float min, float max) {
        return add(new Setting<>(name, value, min, max));
    }

    /**
     * Non-numeric settings pass null bounds, which Setting.setValue reads as no clamping.
     */
    protected Setting<Boolean> bool(String name, boolean value) {
        return add(new Setting<>(name, value, null, null));
    }

    protected <E extends Enum<E>> Setting<E> mode(String name, E value) {
        return add(new Setting<>(name, value, null, null));
    }

    protected Setting<String> str(String name, String value) {
        return add(new Setting<>(name, value, null, null));
    }

    protected Setting<Color> color(String name, int r, int g, int b, int a) {
        return add(new Setting<>(name, new Color(r, g, b, a), null, null));
    }

    public void onEnable() {}

    public void onDisable() {}

    public void onTick() {}

    public void onRender3D(Render3DEvent event) {}

    public boolean nullCheck() {
        // True when mc lacks either the player or the world.
        return mc.field_1724 == null || mc.field_1687 == null;
    }

    public void setEnabled(boolean enabled) {
        // Setting the current state again does nothing, so onEnable and onDisable never run twice
        // in a row.
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) {
            // onEnable runs before this module is registered, and onDisable runs after it is
            // unregistered, so neither hook is called while the module is on the bus.
            onEnable();
            Fros.eventBus.register(this);
        } else {
            Fros.eventBus.unregister(this);
            onDisable();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getDisplayName() {
        return name;
    }

    public String getDisplayInfo() {
        // null stands for no extra info.
        return null;
    }

    public Category getCategory() {
        return category;
    }

    @Override
    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("enabled", enabled);
        JsonObject values = new JsonObject();
        // For example, a disabled HUD module with default X and Y saves as
        // {"enabled":false,"settings":{"X":2.0,"Y":2.0}}.
        for (Setting<?> setting : settings) values.add(setting.getName(), setting.toJson());
        json.add("settings", values);
        return json;
    }

    @Override
    public void fromJson(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        // A missing settings object or a missing name leaves those settings unchanged, and unknown
        // names in the file are ignored.
        JsonObject values = json.has("settings") ? json.getAsJsonObject("settings") : new JsonObject();
        for (Setting<?> setting : settings) {
            if (values.has(setting.getName())) setting.fromJson(values.get(setting.getName()));
        }
        // enabled is applied after the settings, so onEnable sees the loaded values. For example,
        // {"enabled":true,"settings":{"Y":12}} sets Y to 12 and then enables the module.
        if (json.has("enabled")) setEnabled(json.get("enabled").getAsBoolean());
    }

    @Override
    public String getFileName() {
        return "modules/" + name + ".json";
    }
}
