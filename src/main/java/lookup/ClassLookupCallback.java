/*
 * Single-method callback that receives the ClassId of each lookup.
 */
package lookup;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * Told each time a class is looked up by id.
 */
public interface ClassLookupCallback {
    void invoke(ClassId classId);
}
