// Stand-in for a shrinker-renamed kotlin-reflect class: a simple name.
package kotlin.reflect.jvm.internal.impl.name;

/**
 * A simple name.
 */
public final class g_2 {
    public final String name;

    public g_2(String name) {
        this.name = name;
    }

    /** The name as text. */
    public String b() {
        return name;
    }
}
