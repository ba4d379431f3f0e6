// Stand-in for a shrinker-renamed kotlin-reflect interface: visits the arguments of an annotation.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

import kotlin.reflect.jvm.internal.impl.name.b_2;
import kotlin.reflect.jvm.internal.impl.name.g_2;
import kotlin.reflect.jvm.internal.impl.resolve.constants.f_2;

/**
 * Visits an annotation's arguments: plain values (m), class literals (l), nested annotations (n),
 * enum entries (p), arrays (q), and the end (k).
 */
public interface q_2 {
    void m(g_2 name, Object value);

    void l(g_2 name, f_2 value);

    q_2 n(b_2 classId, g_2 name);

    void p(g_2 name, b_2 enumClassId, g_2 enumEntryName);

    r q(g_2 name);

    void k();
}
