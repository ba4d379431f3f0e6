/*
 * Binds a chat screen layout with androidx data binding but holds no binding variables.
 * mapBindings collects the id-mapped views into a slot array, and the private constructor casts
 * selected slots into the ChatLayoutBinding superclass. dirtyFlags only records whether a rebind
 * is pending: invalidateAll sets it and requests a rebind, and executeBindings clears it because
 * there are no expressions to evaluate.
 */
package viewbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.base.ui.components.ContactEditText;
import com.chat.base.views.blurview.ShapeBlurView;
import com.chat.uikit.R;

public final class ActChatLayoutBinding extends ChatLayoutBinding {

    /**
     * Maps each view resource id to its slot in the array from mapBindings. Slots 0 and 1 have no
     * entry here, and 36 is the highest slot.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * 0 means nothing is pending and 1 means a full rebind is due; it is read and written under
     * the instance lock.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.topLayout, 2);
        viewIdMap.put(R.id.chatUnreadLayout, 3);
        viewIdMap.put(R.id.panel_switch_layout, 4);
        viewIdMap.put(R.id.content_view, 5);
        viewIdMap.put(R.id.imageView, 6);
        viewIdMap.put(R.id.blurView, 7);
        viewIdMap.put(R.id.recyclerView, 8);
        viewIdMap.put(R.id.recyclerViewContentLayout, 9);
        viewIdMap.put(R.id.pinnedLayout, 10);
        viewIdMap.put(R.id.pinnedIndicatorRv, 11);
        viewIdMap.put(R.id.pinnedMessagesIv, 12);
        viewIdMap.put(R.id.pinnedMessageVp, 13);
        viewIdMap.put(R.id.pinnedListIv, 14);
        viewIdMap.put(R.id.clearPinnedIv, 15);
        viewIdMap.put(R.id.noticeLayout, 16);
        viewIdMap.put(R.id.noticeTv, 17);
        viewIdMap.put(R.id.timeTv, 18);
        viewIdMap.put(R.id.followScrollView, 19);
        viewIdMap.put(R.id.bottomView, 20);
        viewIdMap.put(R.id.chatTopLayout, 21);
        viewIdMap.put(R.id.panelView, 22);
        viewIdMap.put(R.id.chatView, 23);
        viewIdMap.put(R.id.menuView, 24);
        viewIdMap.put(R.id.menuLayout, 25);
        viewIdMap.put(R.id.menuIv, 26);
        viewIdMap.put(R.id.emojiIv, 27);
        viewIdMap.put(R.id.editText, 28);
        viewIdMap.put(R.id.hitTv, 29);
        viewIdMap.put(R.id.flameIV, 30);
        viewIdMap.put(R.id.markdownIv, 31);
        viewIdMap.put(R.id.emotionView, 32);
        viewIdMap.put(R.id.sendIV, 33);
        viewIdMap.put(R.id.toolbarRecyclerView, 34);
        viewIdMap.put(R.id.panel_container, 35);
        viewIdMap.put(R.id.panel_emotion, 36);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction, invalidateAll has set 1, so this returns true
            // until executeBindings runs.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, while requestRebind runs after the lock is released.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object o) {
        // Returns true for any variable id and stores nothing, so setting a variable never changes
        // the views.
        return true;
    }

    public ActChatLayoutBinding(DataBindingComponent dataBindingComponent, View root) {
        // 37 slots cover indices 0 to 36. No included-layout info is passed, so title_bar is bound
        // separately with ViewBindingHelper.bind.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 37, null, viewIdMap));
    }

    private ActChatLayoutBinding(DataBindingComponent dataBindingComponent, View root, Object[] views) {
        // Each slot is cast to the type the superclass expects, so changing one of these views'
        // types in the layout fails here with ClassCastException.
        this(dataBindingComponent, root, (ShapeBlurView) views[7], (LinearLayout) views[2], new ChatLayoutViews(root), (AppCompatImageView) views[6], (ContactEditText) views[28], (View) views[5], (AppCompatImageView) views[27], (LinearLayout) views[25], (TextView) views[29], (RecyclerView) views[8], (LinearLayout) views[9], (AppCompatImageView) views[33], (ViewPager2) views[13], (RecyclerView) views[11], (RelativeLayout) views[16], (LinearLayout) views[20], (TextView) views[17], ViewBindingHelper.bind(root.findViewById(R.id.title_bar)));
        // Clears the layout tag after mapBindings has read it, and setRootTag stores this binding
        // on the root. invalidateAll comes last, so the first binding pass is scheduled only after
        // every field is set.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ActChatLayoutBinding(DataBindingComponent dataBindingComponent, View view, ShapeBlurView blurView, LinearLayout topLayout, ChatLayoutViews chatLayoutViews, AppCompatImageView imageView, ContactEditText editText, View contentView, AppCompatImageView emojiIv, LinearLayout menuLayout, TextView hitTv, RecyclerView recyclerView, LinearLayout recyclerViewContentLayout, AppCompatImageView sendIv, ViewPager2 pinnedMessageVp, RecyclerView pinnedIndicatorRv, RelativeLayout noticeLayout, LinearLayout bottomView, TextView noticeTv, ViewBindingHelper toolbarBinding) {
        super(dataBindingComponent, view, blurView, topLayout, chatLayoutViews, imageView, editText, contentView, emojiIv, menuLayout, hitTv, recyclerView, recyclerViewContentLayout, sendIv, pinnedMessageVp, pinnedIndicatorRv, noticeLayout, bottomView, noticeTv, toolbarBinding);
    }
}
