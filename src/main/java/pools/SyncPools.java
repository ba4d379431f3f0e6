/*
 * Factory for x_2 pools; create passes the pool size and a method reference to the factory's
 * create.
 */
package pools;

import com.google.common.reflect.x_2;

import common.PoolFactory;

/**
 * Makes thread-safe pools of reusable objects: x_2's A() takes one (made by the factory when none
 * is free), Z() gives it back, up to the pool's size.
 */
public final class SyncPools {
    private SyncPools() {
    }

    public static x_2 create(int size, PoolFactory factory) {
        return new x_2(size, factory::create);
    }
}
