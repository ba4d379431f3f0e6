// Stand-in for a shrinker-renamed AndroidX class: ContentInfoCompat, wrapping its content (a).
package androidx.core.view;

/**
 * Content received by a view, wrapping its compat content.
 */
public final class i_2 {
    public final h_2 a;

    public i_2(h_2 content) {
        this.a = content;
    }
}
