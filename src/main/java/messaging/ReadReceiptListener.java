/*
 * Single-method endpoint type that MessageSender stores and then calls by id or by category.
 */
package messaging;

/**
 * An endpoint registered under a name: invoke receives the caller's argument and returns its
 * answer, or null when it has none.
 */
public interface ReadReceiptListener {
    Object invoke(Object value);
}
