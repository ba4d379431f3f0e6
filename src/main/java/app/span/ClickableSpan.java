/*
 * A ClickableSpan subclass: taps go to the given listener, and drawing uses the given colour and
 * underline setting. content is stored but not read here.
 */
package app.span;

import android.text.TextPaint;
import android.view.View;

import com.chat.base.ui.components.NormalClickableContent;

/**
 * A tappable part of a message text (a link or a mention) in its colour, optionally underlined;
 * a tap goes to the listener.
 */
public class ClickableSpan extends android.text.style.ClickableSpan {
    public final boolean underline;
    public final int color;
    public final NormalClickableContent content;
    public final View.OnClickListener listener;

    public ClickableSpan(boolean underline, int color, NormalClickableContent content, View.OnClickListener listener) {
        this.underline = underline;
        this.color = color;
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // listener is required; a null one throws NullPointerException on a tap.
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Overrides the framework default, which draws in the link colour with an underline. Both
        // are replaced with this span's own values.
        paint.setColor(color);
        paint.setUnderlineText(underline);
    }
}
