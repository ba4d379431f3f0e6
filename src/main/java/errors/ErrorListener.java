/*
 * Callback receiving the window index, period id and exception of a failure.
 */
package errors;

/**
 * Told about a load error of one media period.
 */
public interface ErrorListener {
    void onError(int windowIndex, Object periodId, Exception error);
}
