// Stand-in for a shrinker-renamed Kotlin stdlib interface: Lazy.
package kotlin;

/** A value computed on first use. */
public interface c_2<T> {
    T getValue();
}
