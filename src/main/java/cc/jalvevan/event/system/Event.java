/*
 * Base of every event: a cancel flag that only goes from false to true and is read by whoever
 * posted the event.
 */
package cc.jalvevan.event.system;

public class Event {
    private boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
