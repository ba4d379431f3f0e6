// Stand-in for kotlin-reflect's MemberSignature, renamed by the shrinker: a member's name and
// descriptor.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

public class t_2 {
    public final String signature;

    public t_2(String signature) {
        this.signature = signature;
    }
}
