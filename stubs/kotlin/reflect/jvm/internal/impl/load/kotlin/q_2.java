// Stand-in for a shrinker-renamed kotlin-reflect interface: visits the arguments of an annotation.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.f_2;

/**
 * Visits an annotation's arguments: plain values (m), class literals (l), nested annotations (n),
 * enum entries (p), arrays (q), and the end (k).
 */
public interface q_2 {
    void m(Name name, Object value);

    void l(Name name, f_2 value);

    q_2 n(ClassId classId, Name name);

    void p(Name name, ClassId enumClassId, Name enumEntryName);

    r q(Name name);

    void k();
}
