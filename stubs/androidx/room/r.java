// Stand-in for a shrinker-renamed class in room's package: a name-keyed table of registered signatures.
package androidx.room;

import java.util.LinkedHashMap;
import java.util.Map;

public class r {
    public final Map<String, Object> a = new LinkedHashMap<>();
}
