// Stand-in for emoji2's shrinker-renamed emoji-processing callback: handles each emoji found in a text and
// gives the result.
package androidx.emoji2.text;

public interface q_2 {
    Object e();

    boolean g(CharSequence sequence, int start, int end, d0_2 metadata);
}
