package listeners;

import com.google.android.material.chip.ChipGroup;

/**
 * Told when the set of checked chips of a chip group changes.
 */
public interface ChipGroupListener extends ChipGroup.OnCheckedStateChangeListener {
}
