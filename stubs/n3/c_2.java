// Stand-in for Glide's shrinker-renamed pool of released write locks, kept for reuse up to ten.
package n3;

import java.util.ArrayDeque;

public class c_2 {
    private final ArrayDeque<b_2> pool = new ArrayDeque<>();

    public c_2(int initialSize) {
    }

    /** Takes a released lock back. */
    public void c(b_2 lock) {
        synchronized (pool) {
            if (pool.size() < 10) {
                pool.offer(lock);
            }
        }
    }
}
