/*
 * Abstract data-binding base for the chat screen that keeps every view in a final field. Most
 * views are handed to the constructor. The pinned-message bar, its list button, the empty
 * placeholder and the panel container are instead looked up by id under the root during
 * construction. All references are fixed once the binding exists.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.base.ui.components.ContactEditText;
import com.chat.base.views.blurview.ShapeBlurView;
import com.chat.uikit.R;

/**
 * The chat screen's views: title, message list, pinned-message bar, notice, input row and
 * toolbar.
 */
public abstract class ChatLayoutBinding extends ViewDataBinding {
    public final ShapeBlurView blurView;
    public final LinearLayout topLayout;
    /**
     * The title views, gathered by ChatLayoutViews from its own root.
     */
    public final ChatLayoutViews titleBar;
    public final AppCompatImageView imageView;
    public final ContactEditText editText;
    public final View contentView;
    public final AppCompatImageView emojiIv;
    public final LinearLayout menuLayout;
    public final TextView hitTv;
    public final RecyclerView recyclerView;
    public final LinearLayout recyclerViewContentLayout;
    public final AppCompatImageView sendIv;
    /** The pinned-message pager; viewPager is the same view. */
    public final ViewPager2 pinnedPager;
    public final ViewPager2 viewPager;
    public final RecyclerView pinnedIndicatorRv;
    public final RelativeLayout noticeLayout;
    public final LinearLayout bottomView;
    public final TextView noticeTv;
    public final ViewBindingHelper toolbarBinding;
    /** The pinned-message bar, its list button, and the space shown when nothing is pinned. */
    public final View pinnedMsgView;
    public final View pinnedListView;
    public final View noPinnedView;
    /** The bottom panel's container. */
    public final PanelViews panel;

    /** The views of the bottom panel. */
    public static final class PanelViews {
        public final FrameLayout container;

        public PanelViews(FrameLayout container) {
            this.container = container;
        }
    }

    /**
     * Each argument is stored as given, with no null checks. pinnedPager fills both pager fields.
     */
    public ChatLayoutBinding(DataBindingComponent dataBindingComponent, View view, ShapeBlurView blurView, LinearLayout topLayout, ChatLayoutViews titleBar, AppCompatImageView imageView, ContactEditText editText, View contentView, AppCompatImageView emojiIv, LinearLayout menuLayout, TextView hitTv, RecyclerView recyclerView, LinearLayout recyclerViewContentLayout, AppCompatImageView sendIv, ViewPager2 pinnedPager, RecyclerView pinnedIndicatorRv, RelativeLayout noticeLayout, LinearLayout bottomView, TextView noticeTv, ViewBindingHelper toolbarBinding) {
        // The 0 tells ViewDataBinding there are no observable local fields to track. The component
        // is cast to Object to match the super constructor's parameter.
        super((Object) dataBindingComponent, view, 0);
        this.blurView = blurView;
        this.topLayout = topLayout;
        this.titleBar = titleBar;
        this.imageView = imageView;
        this.editText = editText;
        this.contentView = contentView;
        this.emojiIv = emojiIv;
        this.menuLayout = menuLayout;
        this.hitTv = hitTv;
        this.recyclerView = recyclerView;
        this.recyclerViewContentLayout = recyclerViewContentLayout;
        this.sendIv = sendIv;
        this.pinnedPager = pinnedPager;
        // Both fields point at one pager, so code using either name sees the same view.
        this.viewPager = pinnedPager;
        this.pinnedIndicatorRv = pinnedIndicatorRv;
        this.noticeLayout = noticeLayout;
        this.bottomView = bottomView;
        this.noticeTv = noticeTv;
        this.toolbarBinding = toolbarBinding;
        // These are found by id under the root rather than passed in. findViewById returns null
        // when the layout lacks the id, so code using these fields must allow for null.
        this.pinnedMsgView = view.findViewById(R.id.pinnedLayout);
        this.pinnedListView = view.findViewById(R.id.pinnedListIv);
        this.noPinnedView = view.findViewById(R.id.noPinnedView);
        // Wraps whatever the panel_container lookup returns, possibly null. panel itself is
        // therefore never null.
        this.panel = new PanelViews(view.findViewById(R.id.panel_container));
    }
}
