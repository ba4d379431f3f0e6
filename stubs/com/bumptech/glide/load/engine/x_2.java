// Stand-in for a shrinker-renamed Glide interface: Resource, extending the served one.
package com.bumptech.glide.load.engine;

/** A loaded resource with its size in bytes. */
public interface x_2<Z> extends Resource<Z> {
}
