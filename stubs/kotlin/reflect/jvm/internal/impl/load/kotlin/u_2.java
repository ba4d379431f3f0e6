// Stand-in for kotlin-reflect's shrinker-renamed signature helper: a turns a JVM type name into its
// descriptor form, "java/lang/String" into "Ljava/lang/String;", a one-letter primitive staying as is.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

import kotlin.jvm.functions.Function1;

public final class u_2 {
    public static final Function1<String, CharSequence> a = type -> type.length() > 1 ? "L" + type + ";" : type;

    private u_2() {
    }
}
