// Stand-in for a shrinker-renamed Room interface: an observer told which tables changed.
package androidx.room;

import java.util.Set;

/** Told the ids of the tables that were invalidated. */
public interface m_2 {
    void a(Set<Integer> tableIds);
}
