// Stand-in for a shrinker-renamed kotlin-reflect class: ClassId.
package kotlin.reflect.jvm.internal.impl.name;

/** A class's id: a its package, b its name within the package ("Outer.Inner"). */
public final class b_2 {
    public final FqName a;
    public final FqName b;

    public b_2(FqName packageFqName, FqName relativeClassName) {
        this.a = packageFqName;
        this.b = relativeClassName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && a.equals(((b_2) other).a) && b.equals(((b_2) other).b);
    }

    @Override
    public int hashCode() {
        return 31 * a.hashCode() + b.hashCode();
    }

    @Override
    public String toString() {
        return a.a.c() ? b.toString() : a + "/" + b;
    }

    /** A dotted name; a holds its text. */
    public static final class FqName {
        public final FqNameUnsafe a;

        public FqName(String name) {
            this.a = new FqNameUnsafe(name);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof FqName && a.a.equals(((FqName) other).a.a);
        }

        @Override
        public int hashCode() {
            return a.a.hashCode();
        }

        @Override
        public String toString() {
            return a.a;
        }
    }

    /** The text of a dotted name; c() tells whether it is the empty root name. */
    public static final class FqNameUnsafe {
        public final String a;

        public FqNameUnsafe(String name) {
            this.a = name;
        }

        public boolean c() {
            return a.isEmpty();
        }
    }
}
