// Stand-in for a class renamed by the shrinker (a request monitor): the requests it still tracks.
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import java.util.HashSet;

public class a0_2 {
    public final HashSet<Object> b = new HashSet<>();
}
