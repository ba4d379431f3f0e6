// Stand-in for a shrinker-renamed class of kotlin-reflect's shaded protobuf (ByteString, whose
// rope parts the served jar keeps package-private): a byte sequence made of one or more pieces.
package kotlin.reflect.jvm.internal.impl.protobuf;

public abstract class d_2 {
    public abstract int size();

    /** Whether the piece is balanced; a flat piece always is. */
    public abstract boolean o();
}
