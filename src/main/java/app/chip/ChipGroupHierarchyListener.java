/*
 * Keeps a ChipGroup's private selection tracker in step with the chips that are added to or
 * removed from the group, then passes each event on to the previously installed hierarchy
 * listener. When a Chip is added, it gets a generated id if it has none and is registered in the
 * tracker's id-keyed map. A chip that is already checked is also recorded as checked, and the chip
 * gets an internal checked-change callback built on the tracker. When a Chip is removed, the
 * callback is cleared and the chip's id is dropped from both the map and the checked-id set. The
 * private members are reached by reflection.
 */
package app.chip;

import android.view.View;
import android.view.ViewGroup.OnHierarchyChangeListener;

import androidx.core.view.i1_2;

import callback.IndexedCallback;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.internal.CheckableGroup;
import com.google.android.material.internal.MaterialCheckable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ChipGroupHierarchyListener implements OnHierarchyChangeListener {
    public final ChipGroup chipGroup;
    /**
     * Called after this listener's own handling; while it is null, events are not forwarded
     * anywhere.
     */
    public OnHierarchyChangeListener previousListener;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup chipGroup=this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            int id = child.getId();
            // -1 is View.NO_ID. The tracker's map is keyed by id, so a chip without one would have
            // no usable key.
            if (id == -1) {
                // reading the static field makes sure i1_2 is initialized
                WeakHashMap viewMap = i1_2.a;
                id = View.generateViewId();
                child.setId(id);
            }
            CheckableGroup<Chip> chipSelectionTracker = (CheckableGroup<Chip>) field(ChipGroup.class, chipGroup, "checkableGroup");
            Chip chip = (Chip) child;
            ((Map<Integer, Chip>) field(CheckableGroup.class, chipSelectionTracker, "checkables")).put(id, chip);
            // A chip added in the checked state is recorded through checkInternal so the tracker's
            // checked ids include it.
            if (chip.isChecked()) {
                checkInternal(chipSelectionTracker, chip);
            }
            // The callback wraps the tracker, which ties this chip's check changes to it;
            // onChildViewRemoved clears it again.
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
            CheckableGroup<Chip> chipSelectionTracker = (CheckableGroup<Chip>) field(ChipGroup.class, chipGroup, "checkableGroup");
            Chip item = (Chip) child;
            // The callback is cleared before the records are dropped, so a removed chip no longer
            // reaches the tracker.
            item.setInternalOnCheckedChangeListener(null);
            ((Map<Integer, Chip>) field(CheckableGroup.class, chipSelectionTracker, "checkables")).remove(Integer.valueOf(item.getId()));
            ((Set<Integer>) field(CheckableGroup.class, chipSelectionTracker, "checkedIds")).remove(item.getId());
        }
        OnHierarchyChangeListener onHierarchyChangeListener = this.previousListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }

    /** Reads a private field of the served chip classes by its real name. */
    private static Object field(Class<?> owner, Object target, String name) {
        try {
            // getDeclaredField finds only fields declared on owner itself, so owner must be the
            // declaring class; a missing field surfaces as IllegalStateException.
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Marks chip checked in the group's records without telling the group's listener. */
    private static void checkInternal(CheckableGroup<Chip> group, Chip chip) {
        try {
            // The lookup matches the exact parameter type MaterialCheckable, not Chip.
            Method method = CheckableGroup.class.getDeclaredMethod("checkInternal", MaterialCheckable.class);
            method.setAccessible(true);
            method.invoke(group, chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
