// Stand-in for a shrinker-renamed Glide class: LifecycleListener (start, stop and destroy of the
// host), handed on to the served interface.
package com.bumptech.glide.manager;

public interface i_2 extends LifecycleListener {
}
