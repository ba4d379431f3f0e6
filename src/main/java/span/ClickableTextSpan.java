/*
 * ClickableSpan that paints its text in a fixed color, with or without an underline. It passes
 * clicks on to an optional listener and keeps a content object for callers to read.
 */
package span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A coloured, clickable piece of text that hands the click to a listener; content says what the
 * text stands for.
 */
public class ClickableTextSpan extends ClickableSpan {
    public final boolean underline;
    public final int color;
    public final Object content;
    public final View.OnClickListener listener;

    public ClickableTextSpan(boolean underline, int color, Object content, View.OnClickListener listener) {
        this.underline = underline;
        this.color = color;
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // A null listener makes the click do nothing.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Color and underline are applied each time the text is drawn, overriding the default link
        // style.
        paint.setColor(color);
        paint.setUnderlineText(underline);
    }
}
