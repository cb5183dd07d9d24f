// Stand-in for Minecraft's NativeImageBackedTexture (class_1043): an image and whether it was uploaded.
package net.minecraft;

import java.util.function.Supplier;

public final class class_1043 extends class_1044 {
    public final class_1011 image;
    public boolean uploaded;

    public class_1043(Supplier<String> name, class_1011 image) {
        this.image = image;
    }

    public void method_4524() { uploaded = true; }
}
