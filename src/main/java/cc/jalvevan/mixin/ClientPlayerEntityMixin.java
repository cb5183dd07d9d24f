package cc.jalvevan.mixin;

import cc.jalvevan.Fros;
import cc.jalvevan.event.impl.entity.player.MoveEvent;
import cc.jalvevan.event.impl.entity.player.TickEvent;

import net.minecraft.class_1313;
import net.minecraft.class_243;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public class ClientPlayerEntityMixin {

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        Fros.eventBus.post(new TickEvent.Pre());
    }

    @ModifyVariable(method = "method_5784", at = @At("HEAD"), argsOnly = true)
    private class_243 onMove(class_243 movement, class_1313 type) {
        return Fros.eventBus.post(new MoveEvent(type, movement)).getMovement();
    }

    @Inject(method = "method_3136", at = @At("HEAD"))
    private void onSendMovementPacketsPre(CallbackInfo ci) {
        Fros.rotationManager.onPreMotion();
    }

    @Inject(method = "method_3136", at = @At("TAIL"))
    private void onSendMovementPacketsPost(CallbackInfo ci) {
        Fros.rotationManager.onPostMotion();
    }
}
