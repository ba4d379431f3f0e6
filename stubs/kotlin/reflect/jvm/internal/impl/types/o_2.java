// Stand-in for a shrinker-renamed kotlin-reflect class: DelegatingSimpleType.
package kotlin.reflect.jvm.internal.impl.types;

/** A simple type that answers through the type d0() gives. */
public abstract class o_2 extends a0_2 {
    public o_2() {
        super(null, false, false, h0_2.c);
    }

    public abstract a0_2 d0();

    /** The same wrapper around another delegate. */
    public abstract o_2 l0(a0_2 delegate);

    @Override
    public a0_2 Z_2(boolean nullable) {
        return l0(d0().Z_2(nullable));
    }

    @Override
    public a0_2 a0_3(h0_2 newAttributes) {
        return l0(d0().a0_3(newAttributes));
    }

    @Override
    public boolean K() {
        return d0().K();
    }

    @Override
    public Constructor H() {
        return d0().H();
    }

    @Override
    public java.util.List<Object> C() {
        return d0().C();
    }

    @Override
    public boolean isTypeParameter() {
        return d0().isTypeParameter();
    }

    @Override
    public String toString() {
        return String.valueOf(d0());
    }
}
