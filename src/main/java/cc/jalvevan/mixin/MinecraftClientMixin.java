package cc.jalvevan.mixin;

import cc.jalvevan.Fros;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class MinecraftClientMixin {

    @Inject(method = "method_1490", at = @At("HEAD"))
    private void onStop(CallbackInfo ci) {
        Fros.save();
    }
}
