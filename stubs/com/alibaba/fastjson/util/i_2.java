// Stand-in for a shrinker-renamed fastjson interface: a one-argument function.
package com.alibaba.fastjson.util;

/** Maps one value to another. */
public interface i_2 {
    Object apply_2(Object obj);
}
