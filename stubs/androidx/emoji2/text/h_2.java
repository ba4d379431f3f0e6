// Stand-in for emoji2's EmojiCompat.Config, renamed by the shrinker: b is its metadata loader.
package androidx.emoji2.text;

public class h_2 {
    public final k_2 b;

    public h_2(k_2 loader) {
        this.b = loader;
    }
}
