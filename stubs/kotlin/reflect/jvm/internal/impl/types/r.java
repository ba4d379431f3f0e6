// Stand-in for a shrinker-renamed kotlin-reflect class: FlexibleType, a range from b to c.
package kotlin.reflect.jvm.internal.impl.types;

/** A type known only to lie between lower bound b and upper bound c, such as String! from Java. */
public class r extends x0 {
    public final a0_2 b;
    public final a0_2 c;

    public r(a0_2 lowerBound, a0_2 upperBound) {
        this.b = lowerBound;
        this.c = upperBound;
    }

    @Override
    public x0 Y(h0_2 newAttributes) {
        return new r(b.a0_3(newAttributes), c.a0_3(newAttributes));
    }

    @Override
    public boolean K() {
        return b.K();
    }

    @Override
    public Constructor H() {
        return b.H();
    }

    @Override
    public java.util.List<Object> C() {
        return b.C();
    }

    @Override
    public boolean isTypeParameter() {
        return b.isTypeParameter();
    }
}
