/*
 * A mutable holder. SpringForce reuses one instance for every step.
 */
package animation;

/**
 * A value and a velocity, as one spring step gives them.
 */
public final class FloatPair {
    public float first;
    public float second;
}
