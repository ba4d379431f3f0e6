/*
 * Binds the avatar screen's layout. inflate builds the view tree, finds the avatar image and wraps
 * both, and getRoot hands the tree to whoever sets the content.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.chat.uikit.R;

/**
 * The avatar screen's views: the large avatar image.
 */
public final class HeadPortraitBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatImageView avatarView;

    public HeadPortraitBinding(View rootView, AppCompatImageView avatarView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
    }

    public static HeadPortraitBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root comes back detached and its layout_
        // attributes are not applied. The caller attaches it.
        View view = inflater.inflate(R.layout.act_my_head_portrait_layout, null, false);
        // The lookup result is passed on unchecked; it is null if the layout has no avatarView.
        return new HeadPortraitBinding(view, view.findViewById(R.id.avatarView));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
