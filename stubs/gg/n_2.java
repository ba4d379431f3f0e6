// Stand-in for kotlin-reflect's shrinker-renamed function signature builder: the function name (a), the
// version its errors start from (b), the parameters (c) and the return type (d), each a JVM type name with
// its enhancement info; the return type is void until set.
package gg;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class n_2 {
    public final String a;
    public final String b;
    public final List<Pair<String, p_2>> c = new ArrayList<>();
    public Pair<String, p_2> d = new Pair<>("V", null);

    public n_2(Object owner, String functionName, String errorsSinceVersion) {
        this.a = functionName;
        this.b = errorsSinceVersion;
    }
}
