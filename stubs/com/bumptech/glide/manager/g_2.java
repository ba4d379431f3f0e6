// Stand-in for a shrinker-renamed Glide interface: told of a fragment that requests are tied to.
package com.bumptech.glide.manager;

/**
 * Told of the fragment that image requests are tied to.
 */
public interface g_2 {
    void a(androidx.fragment.app.FragmentActivity target);
}
