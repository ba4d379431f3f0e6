// Stand-in for a shrinker-renamed one-argument function type.
package mf;

public interface l_2 {
    Object invoke(Object value);
}
