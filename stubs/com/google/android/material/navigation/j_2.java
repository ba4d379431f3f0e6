// Stand-in for a shrinker-renamed Material interface: a listener told which item type was clicked.
package com.google.android.material.navigation;

/**
 * Told which item type was clicked.
 */
public interface j_2 {
    void onClick(int type);
}
