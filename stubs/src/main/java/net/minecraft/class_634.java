// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): records the packets sent and the
// ones it handled, and holds the player list.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_634 implements class_2547 {
    public final List<class_2596<?>> sent = new ArrayList<>();
    public final List<class_2596<?>> handled = new ArrayList<>();
    public final Map<UUID, class_640> playerList = new HashMap<>();

    /**
     * Only records the packet; Minecraft sends it over the connection.
     */
    public void method_52787(class_2596<?> packet) { sent.add(packet); }

    public class_640 method_2871(UUID id) { return playerList.get(id); }

    public void method_11148(class_2663 packet) { handled.add(packet); }
}
