/*
 * Wraps a single a0_2 delegate and rebuilds itself around any new delegate or new attributes, so
 * the wrapper persists through those changes. It answers true for A and false for K. Z_2(true) is
 * the only call that hands back the delegate's own result instead of this. k takes a replacement's
 * R() value and, when either v0_2 check holds, rewraps it, or rewraps both bounds of an r.
 */
package app.types.nonnull

import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.jvm.internal.impl.types.a0_2
import kotlin.reflect.jvm.internal.impl.types.c_2
import kotlin.reflect.jvm.internal.impl.types.h0_2
import kotlin.reflect.jvm.internal.impl.types.l_2
import kotlin.reflect.jvm.internal.impl.types.o_2
import kotlin.reflect.jvm.internal.impl.types.r
import kotlin.reflect.jvm.internal.impl.types.v0_2
import kotlin.reflect.jvm.internal.impl.types.w
import kotlin.reflect.jvm.internal.impl.types.x0

class NonNullSimpleType(delegate: a0_2) : o_2(), l_2 {
    @JvmField
    val delegate: a0_2

    init {
        this.delegate = delegate
    }

    override fun d0(): a0_2 {
        return delegate
    }

    /**
     * Only the delegate is carried, so this is the same as constructing a new wrapper around the
     * given value.
     */
    override fun l0(delegate: a0_2): o_2 {
        return NonNullSimpleType(delegate)
    }

    override fun A(): Boolean {
        return true
    }

    override fun K(): Boolean {
        return false
    }

    /**
     * With false the wrapper is returned as is. With true the call goes to the delegate, and its
     * result replaces this wrapper.
     */
    override fun Z_2(nullable: Boolean): a0_2 {
        return if (nullable) delegate.Z_2(true) else this
    }

    /**
     * Both attribute overloads apply the attributes to the delegate, not to the wrapper, and then
     * wrap the result again.
     */
    override fun Y(newAttributes: h0_2): x0 {
        return NonNullSimpleType(delegate.a0_3(newAttributes))
    }

    override fun a0_3(newAttributes: h0_2): a0_2 {
        return NonNullSimpleType(delegate.a0_3(newAttributes))
    }

    override fun k(replacement: w): x0 {
        val refined =
            replacement.R()
        if (!v0_2.f(refined) && !v0_2.e(refined)) {
            // neither check holds: the replacement is used unchanged
            return refined
        }
        return when (refined) {
             is a0_2 -> {
                 val nullable = refined
                 val result: a0_2 = nullable.Z_2(false)


                 // wrapped again only when the first check holds for the original type
                 if (v0_2.f(nullable)) NonNullSimpleType(result) else result
             }
              is r -> {
                  val definitelyNotNull = refined

                  // Bound b feeds lower and c feeds upper. The single var bound is reused for
                  // both, so lower must be built before bound is reassigned.
                  var bound: a0_2 = definitelyNotNull.b.Z_2(false)


                  val lower =
                      if (v0_2.f(definitelyNotNull.b)) NonNullSimpleType(
                          bound
                      ) else bound
                  bound = definitelyNotNull.c.Z_2(false)



                  val upper =
                      if (v0_2.f(definitelyNotNull.c)) NonNullSimpleType(
                          bound
                      ) else bound
                  // both bounds are combined again and take over the original's extra data
                  c_2.F(
                      c_2.e(lower, upper),
                      c_2.f(refined)
                  )
              }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
