// Stand-in for a shrinker-renamed kotlin-reflect class: the package-fragment helpers (i lists the
// fragments a provider has for a package).
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.ArrayList;
import java.util.List;

public final class q_2 {
    public static List<Object> i(f0_2 provider, Object packageName) {
        return new ArrayList<>(provider.a(packageName));
    }
}
