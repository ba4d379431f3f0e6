/*
 * Immutable wrapper around one activity result value, set once in the constructor.
 */
package contract;

/**
 * A result delivered to a registered activity-result callback.
 */
public final class ResultHolder {
    public final Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }
}
