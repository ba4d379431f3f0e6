/*
 * Binds the resizable web window layout. inflate builds window_resize_shared_web with no parent,
 * and the constructor resolves each control once. Window code can then attach listeners to the
 * buttons and put the page into windowWebContent. Unlike the list bindings, the root is kept as a
 * plain View, so the layout's root may be any view type and no cast is made.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.chat.base.R;

/**
 * Views of the web page window (window_resize_shared_web): the page container, the navigation
 * and size buttons, the drag tip and the progress bar.
 */
public final class WindowResizeSharedWebBinding implements ViewBinding {
    public final View rootView;
    public final FrameLayout windowWebContent;
    public final ImageView ivWindowWebBack;
    public final ImageView ivWindowWebForward;
    public final ImageView ivWindowWebClose;
    public final ImageView ivWindowWebMinimize;
    public final ImageView ivWindowWebLager;
    public final ImageView ivWindowWebSmaller;
    public final TextView tvWindowDragTip;
    public final ProgressBar progress;

    private WindowResizeSharedWebBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id that is missing from the layout, so the matching
        // field is then null.
        this.windowWebContent = rootView.findViewById(R.id.window_web_content);
        this.ivWindowWebBack = rootView.findViewById(R.id.iv_window_web_back);
        this.ivWindowWebForward = rootView.findViewById(R.id.iv_window_web_forward);
        this.ivWindowWebClose = rootView.findViewById(R.id.iv_window_web_close);
        this.ivWindowWebMinimize = rootView.findViewById(R.id.iv_window_web_minimize);
        this.ivWindowWebLager = rootView.findViewById(R.id.iv_window_web_lager);
        this.ivWindowWebSmaller = rootView.findViewById(R.id.iv_window_web_smaller);
        this.tvWindowDragTip = rootView.findViewById(R.id.tv_window_drag_tip);
        this.progress = rootView.findViewById(R.id.progress);
    }

    /**
     * The result is not attached to any parent, so getRoot() must be added to a container before
     * anything shows.
     */
    public static WindowResizeSharedWebBinding inflate(LayoutInflater inflater) {
        return new WindowResizeSharedWebBinding(inflater.inflate(R.layout.window_resize_shared_web, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
