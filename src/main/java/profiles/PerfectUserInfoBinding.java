/*
 * Hand-written view binding for act_perfect_user_info_layout: inflate creates the root
 * LinearLayout without a parent, and the private constructor looks up each child by ID once,
 * including the nested avatar block, so screens hold typed views and getRoot supplies the root for
 * setContentView.
 */
package profiles;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.chat.login.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the first-login profile screen: avatar with its upload progress, name and confirm.
 */
public final class PerfectUserInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AvatarLayout avatarLayout;
    public final View progressView;
    public final AppCompatEditText nameEt;
    public final Button sureBtn;

    /** The avatar block: its frame and the image inside. */
    public static final class AvatarLayout {
        public final View rootView;
        public final ShapeableImageView avatarIv;

        AvatarLayout(View rootView) {
            this.rootView = rootView;
            // avatarIv is searched for inside the avatar block only, not across the whole screen.
            this.avatarIv = rootView.findViewById(R.id.avatarIv);
        }
    }

    private PerfectUserInfoBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The avatar block's root is found first and then wrapped, so its image is looked up
        // within that block.
        avatarLayout = new AvatarLayout(rootView.findViewById(R.id.avatarLayout));
        progressView = rootView.findViewById(R.id.progressView);
        nameEt = rootView.findViewById(R.id.nameEt);
        sureBtn = rootView.findViewById(R.id.sureBtn);
    }

    public static PerfectUserInfoBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout params are not resolved
        // against any container; the caller attaches the root.
        return new PerfectUserInfoBinding((LinearLayout) inflater.inflate(R.layout.act_perfect_user_info_layout, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
