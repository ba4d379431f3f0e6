/*
 * Base for animations that keep their float state in public fields and leave showing it to
 * subclasses through applyValue. minValue starts at the lowest float, so no lower bound applies at
 * first.
 */
package animation;

import java.util.ArrayList;

/**
 * An animated float value: its current value, lower bound, run state and end listeners.
 */
public abstract class ValueAnimation implements AnimationTarget {
    public float value;
    public float minValue = -Float.MAX_VALUE;
    public long lastUpdateTime;
    public boolean animating;
    public boolean running;
    public final ArrayList listeners = new ArrayList();

    /** Shows the value on whatever this animation drives. */
    public abstract void applyValue(float value);
}
