// Stand-in for a shrinker-renamed androidx.fragment class: FragmentManager.
package androidx.fragment.app;

/** The fragment manager a sticker store is built for. */
public class y0_2 {
}
