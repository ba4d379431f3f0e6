// Stand-in for a shrinker-renamed kotlin-reflect class: only the members the app code calls.
package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

/**
 * A Java class read through reflection (ReflectJavaClass): the class (a), its qualified name (d)
 * and simple name (f).
 */
public final class i_2 {
    public final Class<?> a;

    public i_2(Class<?> klass) {
        this.a = klass;
    }

    /** The qualified name; null for local and anonymous classes. */
    public FqName d() {
        String name = a.getCanonicalName();
        return name == null ? null : new FqName(name);
    }

    public String f() {
        return a.getSimpleName();
    }

    /** A dotted qualified name; b is the name of its package or outer part. */
    public static final class FqName {
        public final String value;

        public FqName(String value) {
            this.value = value;
        }

        public FqName b() {
            int dot = value.lastIndexOf('.');
            // The empty root name gives itself here, where kotlin-reflect's FqName.parent throws.
            return new FqName(dot < 0 ? "" : value.substring(0, dot));
        }
    }
}
