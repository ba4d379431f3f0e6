// Stand-in for an androidx.lifecycle class renamed by the shrinker: a mutable LiveData whose
// observers are swapped (see d0_2).
package androidx.lifecycle;

public class h0_2 extends d0_2 {
}
