// Stand-in for emoji2's shrinker-renamed emoji metadata: c holds its flags (bit 4: leave the emoji as text).
package androidx.emoji2.text;

public class d0_2 {
    public int c;
}
