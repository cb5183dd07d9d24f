// Stand-in for Minecraft's RenderLayer (class_1921): records the vertices given to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1921 {
    public final String name;
    public final class_12247 setup;
    public final List<class_4588.Vertex> vertices = new ArrayList<>();

    private class_1921(String name, class_12247 setup) {
        this.name = name;
        this.setup = setup;
    }

    public static class_1921 method_75940(String name, class_12247 setup) { return new class_1921(name, setup); }
}
