// Stand-in for a shrinker-renamed AndroidX interface: marks a ContentInfoCompat builder backed by the platform.
package androidx.core.view;

/**
 * A content builder backed by the platform's ContentInfo.Builder.
 */
public interface d_2 extends f_2 {
}
