/*
 * Tracks which checkable chips are checked, keyed by view id, and keeps checkedIds in step with
 * each chip's own checked flag. checkChip and uncheckChip change the set and the chip together and
 * return whether the set changed; getCheckedId and getCheckedChildIds read the set back. Before a
 * chip is checked, the chip reported by getCheckedId is unchecked, so in single-selection mode the
 * set holds at most one id. notifyCheckedChange reaches the owning ChipGroup's listener through
 * reflection.
 */
package com.google.android.material.internal;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.ChipGroup;

import app.chat.service.CallbackDelegate;
import app.download.ForwardingHandler;
import listeners.ChipGroupListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class ChipSelectionTracker {
    /**
     * Optional; while it is null, notifyCheckedChange does nothing.
     */
    public ForwardingHandler group;
    public final HashMap chipsById = new HashMap();
    public final HashSet checkedIds = new HashSet();
    public boolean singleSelection;
    public boolean selectionRequired;

    public final boolean checkChip(CheckableItem chip) {
        int id = chip.getId();
        HashSet hashSet = this.checkedIds;
        // Checking an id already in the set returns false and leaves the chip untouched.
        if (hashSet.contains(id)) {
            return false;
        }
        // In multi-selection mode getCheckedId returns -1, so the lookup uses -1 and usually finds
        // no chip to uncheck.
        CheckableItem checkedChip = (CheckableItem) this.chipsById.get(getCheckedId());
        if (checkedChip != null) {
            uncheckChip(checkedChip, false);
        }
        boolean add = hashSet.add(id);
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
        return add;
    }

    public final ArrayList getCheckedChildIds(ViewGroup viewGroup) {
        // Walks the children in layout order, so ids come back in child order. Checked ids that
        // belong to no CheckableItem child of this group are left out.
        HashSet hashSet = new HashSet(this.checkedIds);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if ((childAt instanceof CheckableItem) && hashSet.contains(childAt.getId())) {
                arrayList.add(Integer.valueOf(childAt.getId()));
            }
        }
        return arrayList;
    }

    public final int getCheckedId() {
        // With several ids in the set, the result is whichever one the HashSet iterates first. It
        // is -1 when multi-selection is on or nothing is checked.
        if (this.singleSelection) {
            HashSet hashSet = this.checkedIds;
            if (!hashSet.isEmpty()) {
                return ((Integer) hashSet.iterator().next()).intValue();
            }
        }
        return -1;
    }

    public final void notifyCheckedChange() {
        ForwardingHandler forwardingHandler = this.group;
        if (forwardingHandler != null) {
            new HashSet(this.checkedIds);
            ChipGroup chipGroup = (ChipGroup) forwardingHandler.target;
            ChipGroupListener chipGroupListener = (ChipGroupListener) checkedStateListener(chipGroup);
            if (chipGroupListener != null) {
                chipGroup.getCheckedChipIds();
                ChipGroup chipGroup2 = (ChipGroup) ((CallbackDelegate) (Object) chipGroupListener).getTarget();
                if (chipGroup2.isSingleSelection()) {
                    chipGroup2.getCheckedChipId();
                    // no single-selection listener is present, so this path always fails
                    throw null;
                }
            }
        }
    }

    public final boolean uncheckChip(CheckableItem chip, boolean keepSelection) {
        int id = chip.getId();
        HashSet hashSet = this.checkedIds;
        if (!hashSet.contains(id)) {
            return false;
        }
        // With keepSelection set, removing the last checked id is refused: the chip is forced back
        // to checked and false is returned.
        if (keepSelection && hashSet.size() == 1 && hashSet.contains(id)) {
            chip.setChecked(true);
            return false;
        }
        boolean remove = hashSet.remove(id);
        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return remove;
    }

    /** The group's checked-state listener, a private field of the served ChipGroup. */
    private static Object checkedStateListener(ChipGroup chipGroup) {
        try {
            // A missing or inaccessible field is rethrown as IllegalStateException.
            Field field = ChipGroup.class.getDeclaredField("onCheckedStateChangeListener");
            field.setAccessible(true);
            return field.get(chipGroup);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
