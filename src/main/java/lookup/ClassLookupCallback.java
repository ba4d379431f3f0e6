package lookup;

import kotlin.reflect.jvm.internal.impl.name.b_2;

/**
 * Told each time a class is looked up by id.
 */
public interface ClassLookupCallback {
    void invoke(b_2 classId);
}
