// Stand-in for Minecraft's WorldRenderer (class_761): the world itself is not drawn here; render
// keeps only the arguments the mod reads.
package net.minecraft;

import org.joml.Matrix4f;

public class class_761 {
    public void method_22710(class_9779 tickCounter, class_4184 camera, Matrix4f positionMatrix, Matrix4f projectionMatrix) {}
}
