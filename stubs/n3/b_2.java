// Stand-in for Glide's shrinker-renamed disk-cache write lock: the lock and how many threads want it (b).
package n3;

import java.util.concurrent.locks.ReentrantLock;

public class b_2 {
    public final ReentrantLock a = new ReentrantLock();
    public int b;
}
