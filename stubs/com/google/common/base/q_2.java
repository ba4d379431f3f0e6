// Stand-in for a shrinker-renamed Guava class: Function, whose apply is renamed apply_2.
package com.google.common.base;

public interface q_2 {
    Object apply_2(Object input);
}
