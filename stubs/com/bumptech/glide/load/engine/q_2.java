// Stand-in for a shrinker-renamed Glide class: an engine job made from its keys, listeners and pool.
package com.bumptech.glide.load.engine;

import com.google.common.reflect.x_2;

import o3.ResourceKey;

/**
 * An engine job: four resource keys, two listeners and a pool.
 */
public final class q_2 {
    public final ResourceKey firstKey;
    public final ResourceKey secondKey;
    public final ResourceKey thirdKey;
    public final ResourceKey fourthKey;
    public final m_2 firstListener;
    public final m_2 secondListener;
    public final x_2 pool;

    public q_2(ResourceKey firstKey, ResourceKey secondKey, ResourceKey thirdKey, ResourceKey fourthKey, m_2 firstListener, m_2 secondListener, x_2 pool) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.thirdKey = thirdKey;
        this.fourthKey = fourthKey;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        this.pool = pool;
    }
}
