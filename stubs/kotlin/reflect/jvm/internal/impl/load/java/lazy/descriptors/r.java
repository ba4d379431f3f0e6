// Stand-in for a shrinker-renamed kotlin-reflect class: only the members the app code calls.
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.e;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.i_2;

/**
 * A package fragment of Java classes (LazyJavaPackageFragment): k holds its scope, whose resolver d
 * finds classes by name.
 */
public final class r {
    public final Scope k;

    public r(Scope scope) {
        this.k = scope;
    }

    /** The scope of the package, with its class resolver. */
    public static final class Scope {
        public final Resolver d;

        public Scope(Resolver resolver) {
            this.d = resolver;
        }
    }

    /** Finds the class descriptor for a Java class by name. */
    public interface Resolver {
        e v(Object name, i_2 javaClass);
    }
}
