/*
 * Has separate methods for a result and for a Throwable.
 */
package u;

/**
 * Receives the outcome of an asynchronous operation: its result or its failure.
 */
public interface FailureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
