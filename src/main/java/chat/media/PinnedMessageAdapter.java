/*
 * Pager adapter that takes its page count from the count field. Each page is an empty View, added
 * to the container when created and removed when destroyed.
 */
package chat.media;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of the chat's pinned-message bar, one per pinned message; count is set before each
 * refresh.
 */
public class PinnedMessageAdapter extends PagerAdapter {
    /**
     * After changing this, call notifyDataSetChanged; a ViewPager throws when the count changes
     * without that call.
     */
    public int count;

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is its own key, because instantiateItem returns the view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = new View(container.getContext());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
