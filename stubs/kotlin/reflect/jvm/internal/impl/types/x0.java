// Stand-in for a shrinker-renamed kotlin-reflect class: UnwrappedType.
package kotlin.reflect.jvm.internal.impl.types;

/** A type that is its own unwrapped form; Y() gives a copy with other attributes. */
public abstract class x0 extends w {
    @Override
    public x0 R() {
        return this;
    }

    public abstract x0 Y(h0_2 newAttributes);
}
