/*
 * Serves as two listener types at once and casts target to whichever type the called method needs.
 * As a Consumer it loads settings through an IndexedAction and stores the result as
 * CameraInitializer's quirks. As a chip listener it mirrors each chip's checked state into a
 * CheckableGroup, keyed by the chip's id.
 */
package callback;

import androidx.camera.core.impl.Quirks;
import androidx.core.util.Consumer;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.CheckableGroup;
import com.google.android.material.internal.MaterialCheckable;

import action.IndexedAction;
import app.camera.CameraInitializer;

/**
 * A callback whose kind picks its job: kind 9 turns new quirk settings into the camera quirks
 * that CameraInitializer holds; kind 29 passes a chip's check change to its chip group's records.
 */
public final class IndexedCallback implements Consumer, MaterialCheckable.OnCheckedChangeListener<Chip> {
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object settings) {
        // Each call replaces the shared static quirks, so the latest settings win. target must be
        // an IndexedAction, or the cast throws.
        CameraInitializer.cameraConfig = new Quirks(((IndexedAction) target).load(settings));
    }

    @Override
    public void onCheckedChanged(Chip chip, boolean isChecked) {
        // target must be a CheckableGroup of chips, or the cast throws.
        CheckableGroup<Chip> group = (CheckableGroup<Chip>) target;
        if (isChecked) {
            group.check(chip.getId());
        } else {
            group.uncheck(chip.getId());
        }
    }
}
