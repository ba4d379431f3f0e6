// Stand-in for kotlin-reflect's binary class annotation finder, renamed by the shrinker.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

public class g_2 {
}
