// Stand-in for a shrinker-renamed Glide class: Lifecycle, which takes (a) and drops (c) listeners.
package com.bumptech.glide.manager;

public interface h_2 {
    void a(i_2 listener);

    void c(i_2 listener);
}
