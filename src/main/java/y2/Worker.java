/*
 * An immutable holder of one int kind, set at construction.
 */
package y2;

/**
 * A background worker of the given kind.
 */
public final class Worker {
    public final int kind;

    public Worker(int kind) {
        this.kind = kind;
    }
}
