package cc.jalvevan.mixin;

import cc.jalvevan.Fros;
import cc.jalvevan.event.impl.network.PacketEvent;

import net.minecraft.class_2535;
import net.minecraft.class_2547;
import net.minecraft.class_2596;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2535.class)
public class ClientConnectionMixin {

    @Inject(method = "method_10759", at = @At("HEAD"), cancellable = true)
    private static void onHandlePacket(class_2596<?> packet, class_2547 listener, CallbackInfo ci) {
        if (Fros.eventBus.post(new PacketEvent.Receive(packet)).isCancelled()) ci.cancel();
    }
}
