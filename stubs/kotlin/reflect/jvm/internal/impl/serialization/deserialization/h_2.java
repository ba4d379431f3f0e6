// Stand-in for a shrinker-renamed kotlin-reflect class: ClassDataFinder, which finds the
// serialized data of a class by its id (G), or null.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface h_2 {
    g_2 G(ClassId classId);
}
