package work;

/**
 * A work result: the work is tried again later.
 */
public class RetryResult {
}
