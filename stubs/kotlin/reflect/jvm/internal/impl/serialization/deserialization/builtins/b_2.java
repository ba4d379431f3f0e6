// Stand-in for a shrinker-renamed kotlin-reflect class: BuiltInsPackageFragment, a package of the
// built-in classes whose data its class data finder (i) gives out.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.h_2;

public class b_2 {
    public final h_2 i;

    public b_2(h_2 classDataFinder) {
        i = classDataFinder;
    }
}
