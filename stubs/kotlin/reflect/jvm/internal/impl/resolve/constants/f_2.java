// Stand-in for a shrinker-renamed kotlin-reflect class: a class literal used as an argument value.
package kotlin.reflect.jvm.internal.impl.resolve.constants;

/**
 * An argument value that is a class literal.
 */
public final class f_2 {
}
