/*
 * Looks up four title views by id under one root at construction. Any id missing from that root
 * leaves its field null.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chat.uikit.R;

/**
 * The chat screen's title views: the back icon, the centre title block, the right-hand buttons
 * and the floating unread bar below the title.
 */
public final class ChatLayoutViews {
    public final ImageView backIcon;
    public final View titleLayout;
    public final View rightLayout;
    public final FrameLayout floatLayout;

    public ChatLayoutViews(View root) {
        this.backIcon = root.findViewById(R.id.backIv);
        this.titleLayout = root.findViewById(R.id.centerView);
        this.rightLayout = root.findViewById(R.id.rightView);
        // The unread bar is looked up under the same root, so that root must contain it too.
        this.floatLayout = root.findViewById(R.id.chatUnreadLayout);
    }
}
