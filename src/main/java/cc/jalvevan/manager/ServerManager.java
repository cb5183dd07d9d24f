package cc.jalvevan.manager;

import cc.jalvevan.event.impl.network.PacketEvent;
import cc.jalvevan.event.system.Subscribe;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

import net.minecraft.class_2761;

/**
 * The server's ticks per second, from the time between world time updates, which the server sends
 * every 20 ticks. Packets arrive on the network thread and the HUD reads on the render thread.
 */
public class ServerManager {

    private static final int SAMPLES = 10;

    private final Deque<Float> samples = new ConcurrentLinkedDeque<>();
    private long lastUpdate = -1;

    @Subscribe
    private void onPacketReceive(PacketEvent.Receive event) {
        if (!(event.getPacket() instanceof class_2761)) return;
        long now = System.currentTimeMillis();
        if (lastUpdate >= 0 && now > lastUpdate) {
            if (samples.size() == SAMPLES) samples.removeFirst();
            samples.addLast(Math.min(20f, 20_000f / (now - lastUpdate)));
        }
        lastUpdate = now;
    }

    public float getTps() {
        // One pass gives both the sum and the count, so a sample added meanwhile can't mismatch them.
        float sum = 0;
        int count = 0;
        for (float sample : samples) {
            sum += sample;
            count++;
        }
        return count == 0 ? 20f : sum / count;
    }
}
