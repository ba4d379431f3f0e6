// Stand-in for a shrinker-renamed kotlin-reflect class: PackageFragmentProvider, which gives the
// fragments of a package by its name (a).
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.List;

public interface f0_2 {
    List<?> a(Object packageName);
}
