/*
 * View binding for the add-friends layout. It keeps the root view and looks up the search EditText
 * once, when the binding is made. inflate builds the view tree and wraps it.
 */
package searchbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.chat.uikit.R;

/**
 * Views of the add-friends screen: its search box and the list of users found.
 */
public final class AddFriendsBinding implements ViewBinding {
    public final View rootView;
    public final EditText searchEt;

    public AddFriendsBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout has no view with this id, and searchEt then
        // stays null.
        this.searchEt = rootView.findViewById(R.id.searchEt);
    }

    public static AddFriendsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root is not attached and its layout params are not
        // taken from any parent; the caller must add it to a view or set it as content.
        return new AddFriendsBinding(inflater.inflate(R.layout.act_add_friends_layout, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
