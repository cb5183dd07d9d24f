/*
 * Only Pre is declared; because EventBus matches with isInstance, subscribers to TickEvent receive
 * Pre events as well.
 */
package cc.jalvevan.event.impl.entity.player;

import cc.jalvevan.event.system.Event;

public class TickEvent extends Event {
    /** Posted at the start of the player's tick. */
    public static class Pre extends TickEvent {}
}
