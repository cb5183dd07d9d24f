package cc.jalvevan.util.models;

public class Timer {

    private long start = System.currentTimeMillis();

    public void reset() {
        start = System.currentTimeMillis();
    }

    public boolean passedMs(long ms) {
        return System.currentTimeMillis() - start >= ms;
    }

    /** Sets the time passed. */
    public void setMs(long ms) {
        start = System.currentTimeMillis() - ms;
    }
}
