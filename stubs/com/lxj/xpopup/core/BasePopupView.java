// Stand-in for XPopup's BasePopupView (XPopup is not served): a view shown over the activity's content.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup: q() builds it from getImplLayoutId() once, runs onCreate() and lays it over the
 * activity; d() or dismiss() takes it away. a holds its options.
 */
public class BasePopupView extends FrameLayout {
    public od.o_2 a = new od.o_2();
    public boolean created;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(view -> {
            if (Boolean.TRUE.equals(a.b)) {
                d();
            }
        });
    }

    /** The layout of the popup's content, 0 for none. */
    public int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the content is inflated. */
    public void onCreate() {
    }

    public View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    /** Shows the popup. */
    public void q() {
        if (!created) {
            created = true;
            int layout = getImplLayoutId();
            if (layout != 0) {
                View content = LayoutInflater.from(getContext()).inflate(layout, this, false);
                content.setClickable(true);
                addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                        android.view.Gravity.CENTER));
            }
            onCreate();
        }
        Activity activity = activityOf(getContext());
        // The popup goes straight onto the decor view with no show animation or dimmed background,
        // whereas XPopup animates the content and shade in.
        if (getParent() == null && activity != null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void d() {
        dismiss();
    }

    public void dismiss() {
        // The view is removed at once, whereas XPopup plays a dismiss animation first.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isShow() {
        return getParent() != null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
