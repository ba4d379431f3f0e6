/*
 * Carries three objects together, each fixed at construction and possibly null.
 */
package holders;

/**
 * Three related objects handed on together.
 */
public class RefTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public RefTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
