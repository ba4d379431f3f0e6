/*
 * TimerTask that sends one queued forward per tick. It reads its position from a shared
 * one-element array and cancels the shared timer once the list is used up.
 */
package app.send;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Sends the next queued forward on each tick and stops its timer after the last one.
 */
public class SendTimerTask extends TimerTask {
    public final SendManager sender;
    /**
     * One-element arrays let the creator and this task share a mutable index and a timer set after
     * the task was built.
     */
    public final int[] index;
    public final List<ForwardMessage> messages;
    public final Timer[] timers;

    public SendTimerTask(SendManager sender, int[] index, List<ForwardMessage> messages, Timer[] timers) {
        this.sender = sender;
        this.index = index;
        this.messages = messages;
        this.timers = timers;
    }

    @Override
    public void run() {
        // The check comes before sending, so the tick after the last send is the one that cancels.
        // With 3 messages, ticks send indexes 0, 1 and 2, and the fourth tick cancels. timers[0]
        // must be set by then.
        if (index[0] >= messages.size()) {
            timers[0].cancel();
            return;
        }
        sender.send(messages.get(index[0]));
        index[0]++;
    }
}
