/*
 * Holds a LinearLayout root and the image view inside it, and returns that root from getRoot. Both
 * references are final and set once by the constructor.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageRootBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final AppCompatImageView imageView;

    public ImageRootBinding(LinearLayout rootView, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
