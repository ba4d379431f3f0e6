package work;

/**
 * A work result: the work failed and is not retried.
 */
public class FailureResult {
}
