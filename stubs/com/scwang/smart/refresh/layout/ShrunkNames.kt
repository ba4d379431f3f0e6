// Stand-in for the shrinker-renamed members of SmartRefreshLayout (the served 2.1.0 layout is the real
// class): each short name hands on to the layout's own field or method, for the refresh kernel code
// that names them so.
package com.scwang.smart.refresh.layout

import android.animation.ValueAnimator
import android.graphics.Paint
import android.view.animation.Interpolator
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshContent
import com.scwang.smart.refresh.layout.constant.RefreshState

var SmartRefreshLayout.b: Int
    get() = mSpinner
    set(value) { mSpinner = value }
val SmartRefreshLayout.k1 get() = mRefreshHeader
val SmartRefreshLayout.l1 get() = mRefreshFooter
val SmartRefreshLayout.m1 get() = mRefreshContent
var SmartRefreshLayout.n1: Paint?
    get() = mPaint
    set(value) { mPaint = value }
val SmartRefreshLayout.q1 get() = mState
val SmartRefreshLayout.r1 get() = mViceState
var SmartRefreshLayout.t1: Int
    get() = mHeaderBackgroundColor
    set(value) { mHeaderBackgroundColor = value }
var SmartRefreshLayout.u1: Int
    get() = mFooterBackgroundColor
    set(value) { mFooterBackgroundColor = value }
val SmartRefreshLayout.Z0: Int get() = mHeaderHeight
val SmartRefreshLayout.b1: Int get() = mFooterHeight
val SmartRefreshLayout.d1: Int get() = mHeaderInsetStart
val SmartRefreshLayout.e1: Int get() = mFooterInsetStart
val SmartRefreshLayout.f1: Float get() = mHeaderMaxDragRate
val SmartRefreshLayout.g1: Float get() = mFooterMaxDragRate
val SmartRefreshLayout.h1: Float get() = mHeaderTriggerRate
val SmartRefreshLayout.i1: Float get() = mFooterTriggerRate
val SmartRefreshLayout.j: Float get() = mLastTouchX
val SmartRefreshLayout.s: Int get() = mHeaderTranslationViewId
val SmartRefreshLayout.t: Int get() = mFooterTranslationViewId
val SmartRefreshLayout.reboundInterpolator: Interpolator get() = mReboundInterpolator
val SmartRefreshLayout.f: Int get() = mReboundDuration
val SmartRefreshLayout.B: Boolean get() = mEnableRefresh
val SmartRefreshLayout.C: Boolean get() = mEnableLoadMore
val SmartRefreshLayout.D: Boolean get() = mEnableClipHeaderWhenFixedBehind
val SmartRefreshLayout.E: Boolean get() = mEnableClipFooterWhenFixedBehind
val SmartRefreshLayout.F: Boolean get() = mEnableHeaderTranslationContent
val SmartRefreshLayout.G: Boolean get() = mEnableFooterTranslationContent
val SmartRefreshLayout.H: Boolean get() = mEnableFooterFollowWhenNoMoreData
val SmartRefreshLayout.T: Boolean get() = mFooterNoMoreData
val SmartRefreshLayout.U: Boolean get() = mFooterNoMoreDataEffective

/** The layout's default margins, for children without margin layout params. */
val smartRefreshDefaultMargins get() = SmartRefreshLayout.sDefaultMarginLP

fun SmartRefreshLayout.m(enable: Boolean): Boolean = isEnableRefreshOrLoadMore(enable)
fun SmartRefreshLayout.n(enable: Boolean, component: RefreshComponent?): Boolean = isEnableTranslationContent(enable, component)
fun SmartRefreshLayout.p(state: RefreshState) = notifyStateChanged(state)
fun SmartRefreshLayout.g(end: Int, startDelay: Int, interpolator: Interpolator, duration: Int): ValueAnimator? =
    animSpinner(end, startDelay, interpolator, duration)
fun SmartRefreshLayout.setViceState(state: RefreshState) = setViceState(state)
fun SmartRefreshLayout.setStateRefreshing(notify: Boolean) = setStateRefreshing(notify)
fun SmartRefreshLayout.setStateLoading(notify: Boolean) = setStateLoading(notify)

fun RefreshComponent.e(): Boolean = isSupportHorizontalDrag
/**
 * This takes the pixel offset first and passes it second, matching onHorizontalDrag(percentX,
 * offsetX, offsetMax).
 */
fun RefreshComponent.h(offsetX: Int, offsetPercentX: Float, width: Int) = onHorizontalDrag(offsetPercentX, offsetX, width)
fun RefreshComponent.i(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) =
    onMoving(isDragging, percent, offset, height, maxDragHeight)
