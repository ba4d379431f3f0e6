// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader, renamed by the shrinker: loads the emoji
// metadata and reports to the callback (a).
package androidx.emoji2.text;

public interface k_2 {
    void a(n_2 callback);
}
