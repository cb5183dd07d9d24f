/*
 * Holds one packet of any type. Receive narrows it to incoming packets, and because EventBus
 * matches with isInstance, a subscriber to PacketEvent also receives Receive events.
 */
package cc.jalvevan.event.impl.network;

import cc.jalvevan.event.system.Event;

import net.minecraft.class_2596;

public class PacketEvent extends Event {
    private final class_2596<?> packet;

    public PacketEvent(class_2596<?> packet) {
        this.packet = packet;
    }

    public class_2596<?> getPacket() {
        return packet;
    }

    /** Posted before an incoming packet is handled; a cancelled one is not handled. */
    public static class Receive extends PacketEvent {
        public Receive(class_2596<?> packet) {
            super(packet);
        }
    }
}
