/*
 * Two untyped public fields holding related objects, which readers must cast.
 */
package common;

/**
 * A pair of related objects.
 */
public class Holder {
    public Object first;
    public Object second;
}
