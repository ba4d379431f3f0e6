// Stand-in for a shrinker-renamed Glide class: the parts an engine job is built from.
package com.bumptech.glide.load.engine;

/**
 * Four resource keys (a-d), two listeners (e, f) and a pool (g).
 */
public final class l_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
