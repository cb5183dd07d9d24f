package cc.jalvevan.util.traits;

import net.minecraft.class_310;

public interface Util {
    class_310 mc = class_310.method_1551();
}
