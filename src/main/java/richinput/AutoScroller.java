/*
 * Base for scrolling a ListView on behalf of a target view while a touch stays near the list's
 * edge. Subclasses decide through shouldAnimate whether scrolling can go on. The shared flags
 * record whether an animation runs and whether a reset or a cancel is still pending. The speed
 * comes from the nested Ramp.
 */
package richinput;

import android.view.View;
import android.widget.ListView;

/**
 * Scrolls a list while a touch stays near its edge, faster the longer it stays.
 */
public abstract class AutoScroller {
    public final View target;
    public final ListView listView;
    /**
     * Each scroller owns one Ramp for its whole life, so its timings carry over between touches
     * unless they are reset.
     */
    public final Ramp ramp = new Ramp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    /** The speed ramp: from startTime up, and down again for rampDownDuration after stopTime. */
    public static final class Ramp {
        public long startTime;
        /**
         * A negative stopTime means the ramp has not been stopped, so getValueAt stays on the
         * rising branch.
         */
        public long stopTime = -1;
        public long deltaTime;
        public float stopValue;
        public int rampUpDuration = 500;
        public int rampDownDuration = 500;
        public float targetVelocityY;

        /** The ramp's value (0 to 1) at a time. */
        public float getValueAt(long time) {
            // Before startTime the value is always 0.
            if (time < startTime) {
                return 0f;
            }
            if (stopTime < 0 || time < stopTime) {
                // Rising branch, capped at 0.5: with startTime 1000 and rampUpDuration 500, time
                // 1250 gives min(1, 0.5) * 0.5 = 0.25, and any time from 1500 gives 0.5.
                return Math.min(1f, (time - startTime) / (float) rampUpDuration) * 0.5f;
            }
            // After stopTime: with stopValue 0.25, stopTime 2000 and rampDownDuration 500, time
            // 2250 gives 0.75 + 0.25 * 0.5 = 0.875.
            return (1f - stopValue) + stopValue * Math.min(1f, (time - stopTime) / (float) rampDownDuration);
        }
    }

    protected AutoScroller(View target, ListView listView) {
        this.target = target;
        this.listView = listView;
    }

    /** Whether the list can still scroll in the direction of the touch. */
    public abstract boolean shouldAnimate();
}
