/*
 * Records one registered observer: its target, its value, and whether it was disposed or notified.
 */
package listeners;

/**
 * One registered observer: what it observes, whether it was disposed and whether it was told.
 */
public final class ObserverEntry {
    public final Target target;
    public final Object value;
    public volatile boolean disposed;
    /**
     * Both flags are volatile, so a write on one thread is seen on others.
     */
    public volatile boolean notified;

    /** Told an event. */
    public interface Target {
        void onEvent(int event);
    }

    public ObserverEntry(Target target, Object value) {
        this.target = target;
        this.value = value;
    }
}
