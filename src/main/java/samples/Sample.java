/*
 * Immutable pair of an int order and a float value, set once at construction.
 */
package samples;

/**
 * A measured value and the order in which it was taken.
 */
public class Sample {
    public final int order;
    public final float value;

    public Sample(int order, float value) {
        this.order = order;
        this.value = value;
    }
}
