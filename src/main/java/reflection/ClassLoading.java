/*
 * Wraps Class.forName so that it returns null instead of throwing.
 */
package reflection;

/**
 * Loads classes without failing on missing ones.
 */
public final class ClassLoading {
    private ClassLoading() {
    }

    /** The class of that binary name, not initialised; null when the loader has none. */
    public static Class<?> tryLoadClass(String name, ClassLoader loader) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
