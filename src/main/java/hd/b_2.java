/*
 * Pairs an owner object with a member signature; both are fixed at construction.
 */
package hd;

/**
 * Visits the annotations of one member, found by its signature.
 */
public class b_2 {
    public final Object owner;
    public final kotlin.reflect.jvm.internal.impl.load.kotlin.t_2 signature;

    public b_2(Object owner, kotlin.reflect.jvm.internal.impl.load.kotlin.t_2 signature) {
        this.owner = owner;
        this.signature = signature;
    }
}
