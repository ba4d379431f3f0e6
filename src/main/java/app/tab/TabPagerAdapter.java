/*
 * Pager adapter serving Fragments from a replaceable list, with each position's item id taken from
 * its fragment's hashCode. setFragments, which both constructors call, rebuilds the id list and
 * redraws the pager.
 */
package app.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.f_2;

import com.chat.uikit.TabActivity;

import java.util.ArrayList;
import java.util.HashSet;

public final class TabPagerAdapter extends f_2 {

    public ArrayList fragments;
    /**
     * setFragments keeps this list the same length and order as fragments; getItemId and
     * containsItem read only this list.
     */
    public final ArrayList itemIds = new ArrayList<>();
    public final HashSet knownIds = new HashSet<>();

    public TabPagerAdapter(TabActivity activity, ArrayList fragments) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        setFragments(fragments);
    }

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList fragments) {
        super(fragmentManager, lifecycle);
        setFragments(fragments);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public final boolean containsItem(long itemId) {
        // The long argument is boxed to Long, matching the Long values stored in itemIds.
        return itemIds.contains(itemId);
    }

    @Override
    public final long getItemId(int position) {
        return (long) itemIds.get(position);
    }

    /**
     * value must be non-null, since its size is read unconditionally.
     */
    public final void setFragments(ArrayList value) {
        // Clears the old list in place before swapping, unless the caller passes that same list
        // back.
        if (fragments != null && fragments != value) {
            fragments.clear();
        }

        fragments = value;
        itemIds.clear();
        for (int index = 0; index < value.size(); index++) {
            itemIds.add((long) value.get(index).hashCode());
        }
        // The whole list is redrawn, so a longer or shorter list is shown as it is.
        notifyDataSetChanged();
    }
}
