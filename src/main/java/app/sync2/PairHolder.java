/*
 * A mutable, untyped pair; callers cast first and second back themselves.
 */
package app.sync2;

/**
 * Two values handed on together.
 */
public class PairHolder {
    public Object first;
    public Object second;
}
