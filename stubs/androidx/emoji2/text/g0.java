// Stand-in for emoji2's shrinker-renamed spannable builder: the text that emoji spans are added to.
package androidx.emoji2.text;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class g0 extends SpannableStringBuilder {
    public g0(Spannable text) {
        super(text);
    }
}
