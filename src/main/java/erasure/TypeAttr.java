/*
 * Mutable holder of the fallback type and the visited set; both fields start null.
 */
package erasure;

import java.util.Set;

/**
 * Attributes a type is erased under: the type to fall back on and the type parameters already
 * visited (to stop on cyclic bounds).
 */
public class TypeAttr {
    public Object defaultType;
    public Set<?> visited;
}
