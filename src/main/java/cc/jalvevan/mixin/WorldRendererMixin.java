package cc.jalvevan.mixin;

import cc.jalvevan.Fros;
import cc.jalvevan.event.impl.render.Render3DEvent;
import cc.jalvevan.util.render.MatrixCapture;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_761;
import net.minecraft.class_9779;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class WorldRendererMixin {

    @Inject(method = "method_22710", at = @At("TAIL"))
    private void onRender(class_9779 tickCounter, class_4184 camera, Matrix4f positionMatrix, Matrix4f projectionMatrix, CallbackInfo ci) {
        MatrixCapture.projection = new Matrix4f(projectionMatrix);
        MatrixCapture.view = new Matrix4f(positionMatrix);
        class_4587 matrices = new class_4587();
        matrices.method_34425(positionMatrix);
        Fros.eventBus.post(new Render3DEvent(matrices));
    }
}
