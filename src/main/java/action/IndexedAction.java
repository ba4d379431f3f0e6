/*
 * Stores a kind number set at construction. load asks CameraX's DeviceQuirks for all current
 * quirks and returns those of the Quirk type.
 */
package action;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.impl.Quirk;

import java.util.List;

/**
 * A small action whose kind picks its job: kind 4 loads the device quirks for given quirk
 * settings.
 */
public final class IndexedAction {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    /** The quirks of this device. */
    public List<Quirk> load(Object settings) {
        return DeviceQuirks.getAll().getAll(Quirk.class);
    }
}
