/*
 * Static helpers. createTagView builds a fresh TextView on each call, with a rounded, bordered
 * background sized by screen density. paint is one shared anti-aliased TextPaint for measuring tag
 * text.
 */
package widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Builds the small rounded labels shown beside names, and holds the paint used to measure tag
 * text.
 */
public final class TagViewFactory {
    public static final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    private TagViewFactory() {
    }

    /** A label with the given fill, text and border colours. */
    public static TextView createTagView(int backgroundColor, int textColor, int borderColor, Context context, String text) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        // The border width truncates density but never drops below 1: density 0.75 gives 0, raised
        // to 1, and 2.75 gives 2.
        background.setStroke(Math.max(1, (int) density), borderColor);
        // 4 dp corners, so 12 px at density 3.
        background.setCornerRadius(4 * density);
        TextView tag = new TextView(context);
        tag.setText(text);
        tag.setTextColor(textColor);
        // Set in sp, so the label scales with the user's font size.
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tag.setGravity(Gravity.CENTER);
        // Horizontal padding only, 4 dp truncated: 11 px at density 2.75.
        tag.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        tag.setBackground(background);
        return tag;
    }
}
