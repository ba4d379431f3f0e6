/*
 * A mutable bag of display settings. context and compact are fixed at construction, while the
 * flags and colours start as false and 0 until something sets them.
 */
package util;

import android.content.Context;
import android.view.View;

/**
 * Display options of a drawn list: title, dividers and labels with their colours; view is the
 * view drawn with them, once it exists.
 */
public class StyleOptions {
    public final Context context;
    public final boolean compact;
    public boolean showTitle;
    public boolean showDivider;
    public boolean showLabels;
    public int backgroundColor;
    public int dividerColor;
    public int labelColor;
    /**
     * Null until a view has been drawn with these options.
     */
    public View view;

    public StyleOptions(Context context, boolean compact) {
        this.context = context;
        this.compact = compact;
    }
}
