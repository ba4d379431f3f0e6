// Stand-in for ExoPlayer's shrinker-renamed extension constructor supplier: finds the constructor of an
// optional extension class, throwing ClassNotFoundException when it is absent.
package s6;

import java.lang.reflect.Constructor;

public interface p_2 {
    Constructor<?> e() throws Exception;
}
