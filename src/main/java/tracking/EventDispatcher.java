/*
 * Stamps events with the elapsed realtime and hands each event to every registered listener
 * through the event's invoke. The listeners live in a copy-on-write list, so adding or removing
 * one during a send does not disturb the loop in progress.
 */
package tracking;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

import app.support.ListenerEvent;

/**
 * Sends playback analytics events to the registered listeners.
 */
public class EventDispatcher {
    public final Listeners listeners = new Listeners();

    /** The time events are stamped with: milliseconds since boot. */
    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    /** Delivers the event to every listener unless the set was released. */
    public void sendEvent(long eventTime, int eventFlag, ListenerEvent event) {
        // Once released stays true, events are dropped even if listeners are added again later.
        if (listeners.released) {
            return;
        }
        for (Object listener : listeners.items) {
            event.invoke(listener);
        }
    }

    /** The registered listeners; once released no more events are sent. */
    public static class Listeners {
        public final CopyOnWriteArrayList<Object> items = new CopyOnWriteArrayList<>();
        public boolean released;

        /**
         * Empties the list and sets the flag; nothing here sets released back to false.
         */
        public void release() {
            items.clear();
            released = true;
        }
    }
}
