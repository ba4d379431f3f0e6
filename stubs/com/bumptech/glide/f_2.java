// Stand-in for a shrinker-renamed Glide class: options keyed by class.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/**
 * Options keyed by class (a).
 */
public final class f_2 {
    public final Map<Class<?>, Object> a = new HashMap<>();
}
