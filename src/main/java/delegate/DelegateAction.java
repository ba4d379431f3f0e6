/*
 * Single-method callback for work that whoever holds it runs later.
 */
package delegate;

/**
 * A deferred piece of work.
 */
public interface DelegateAction {
    void execute();
}
