// Stand-in for a shrinker-renamed class: where the next sample sits in a sample queue.
package androidx.camera.core.impl;

/**
 * The sample's size (a), offset (b) and crypto data (c).
 */
public final class w {
    public int a;
    public long b;
    public Object c;
}
