/*
 * Predicate interface: match tests a raw HashMap and returns a boolean.
 */
package app.chat.model;

import java.util.HashMap;

public interface MapFilter {
    boolean match(HashMap map);
}
