// Stand-in for a shrinker-renamed kotlin-reflect class: the Java-to-Kotlin class mapping (f gives
// the Kotlin class that a Java class maps to, or null).
package kotlin.reflect.jvm.internal.impl.builtins.jvm;

import kotlin.reflect.jvm.internal.impl.descriptors.e;

public interface q_2 {
    e f(e classDescriptor);
}
