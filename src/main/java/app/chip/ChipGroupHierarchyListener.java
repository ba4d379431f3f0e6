package app.chip;

import android.view.View;
import android.view.ViewGroup.OnHierarchyChangeListener;

import androidx.core.view.i1_2;

import callback.IndexedCallback;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.internal.a_2;

import java.util.WeakHashMap;

/**
 * Keeps the group's chip records in step as chips are added and removed, then always forwards the
 * event to any listener set in previousListener.
 */
public final class ChipGroupHierarchyListener implements OnHierarchyChangeListener {
    public final ChipGroup chipGroup;
    public OnHierarchyChangeListener previousListener;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup chipGroup=this.chipGroup;
        // Only direct Chip children of this group are tracked; other views and nested views are
        // only forwarded.
        if (parent == chipGroup && (child instanceof Chip)) {
            int id = child.getId();
            // A chip with no id (-1) gets a generated one, because the chip is stored under its
            // id.
            if (id == -1) {
                // reading the static field makes sure i1_2 is initialized
                WeakHashMap viewMap = i1_2.a;
                id = View.generateViewId();
                child.setId(id);
            }
            a_2 chipSelectionTracker = chipGroup.h;
            Chip chip = (Chip) child;
            chipSelectionTracker.a.put(id, chip);
            // A chip that is checked when added is passed to the group's tracker straight away.
            if (chip.isChecked()) {
                chipSelectionTracker.a(chip);
            }
            chip.setInternalOnCheckedChangeListener(new IndexedCallback(chipSelectionTracker, 29));
        }
        OnHierarchyChangeListener onHierarchyChangeListener = this.previousListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup chipGroup=this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            a_2 chipSelectionTracker = chipGroup.h;
            Chip item = (Chip) child;
            // The chip's internal listener is removed before its records are dropped by id, so a
            // detached chip no longer reports check changes to the group.
            item.setInternalOnCheckedChangeListener(null);
            chipSelectionTracker.a.remove(Integer.valueOf(item.getId()));
            chipSelectionTracker.b.remove(item.getId());
        }
        OnHierarchyChangeListener onHierarchyChangeListener = this.previousListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
