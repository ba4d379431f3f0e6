// Stand-in for a shrinker-renamed kotlin-reflect class: KotlinType. A small model of types, not the compiler's.
package kotlin.reflect.jvm.internal.impl.types;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.q0_2;

/**
 * A type; R() gives it unwrapped, K() tells whether it is marked nullable, H() its constructor and
 * C() its type arguments.
 */
public abstract class w {
    public abstract Constructor H();

    public abstract List<Object> C();

    public abstract x0 R();

    public abstract boolean K();

    /** Whether this type is a type parameter, such as T. */
    public abstract boolean isTypeParameter();

    /** A class or type parameter a type is made from; a() gives its original declaration. */
    public interface Classifier {
        Object a();
    }

    /** What a type is made from: its classifier (a()) and that classifier's type parameters. */
    public static final class Constructor {
        public final Classifier classifier;
        public final List<q0_2> parameters;

        public Constructor(Classifier classifier, List<q0_2> parameters) {
            this.classifier = classifier;
            this.parameters = parameters;
        }

        public Classifier a() {
            return classifier;
        }
    }
}
