/*
 * Wraps one growing list of values, kept in the order they were added.
 */
package collect;

import java.util.ArrayList;

/**
 * Collects values as they are visited.
 */
public final class ValueCollector {
    public final ArrayList<Object> values = new ArrayList<>();
}
