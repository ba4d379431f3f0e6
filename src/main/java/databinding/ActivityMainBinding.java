/*
 * View binding for the launcher screen, whose getRoot returns the RelativeLayout at the top of the
 * layout.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the launcher screen (activity_main): the root and the splash image.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AppCompatImageView imageView;

    /**
     * Takes views that are already inflated and only stores them.
     */
    public ActivityMainBinding(RelativeLayout rootView, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
