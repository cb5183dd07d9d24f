package cc.jalvevan.features.modules.player;

import cc.jalvevan.event.impl.network.PacketEvent;
import cc.jalvevan.event.system.Subscribe;
import cc.jalvevan.features.modules.Module;

import net.minecraft.class_2664;
import net.minecraft.class_2743;

public class VelocityModule extends Module {

    public VelocityModule() {
        super("Velocity", "Removes velocity from explosions and entities", Category.PLAYER);
    }


    @Subscribe
    private void onPacketReceive(PacketEvent.Receive event) {
        if (nullCheck()) return;

        if (event.getPacket() instanceof class_2743 velocityPacket && velocityPacket.method_11818() == mc.field_1724.method_5628() || event.getPacket() instanceof class_2664) {
            event.cancel();
        }
    }
}
