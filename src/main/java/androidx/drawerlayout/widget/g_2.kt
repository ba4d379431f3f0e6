/*
 * Runs one of many small tasks from a single Runnable: run() switches on a, casts b to the type
 * that task needs and acts on it. Several tasks reach private members of library classes through
 * the hidden and callHidden reflection helpers, so a renamed or removed member fails only when
 * that task runs. Some tasks post the same instance again: the sticky-view redraw every 16 ms, the
 * auto-scroll on each animation frame and the handler-pool cleanup every 30000 ms. One instance
 * can therefore run many times, which works only because a is fixed and b keeps pointing at the
 * same object. Task 2 goes through b(), which takes a read lock, opens a transaction and calls a()
 * to collect and reset the modification-log ids before passing them on.
 */
package androidx.drawerlayout.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.database.sqlite.SQLiteException
import android.media.MediaPlayer
import android.os.Handler
import android.os.Messenger
import android.os.Process
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import androidx.appcompat.view.menu.MenuBuilder
import androidx.camera.camera2.internal.e1_2
import androidx.constraintlayout.helper.widget.Carousel
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.i1_2
import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.d0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.room.m_2
import androidx.room.n_2
import androidx.viewpager.widget.ViewPager
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.impl.utils.futures.SettableFuture

import actionbar.ToolbarActionController

import audio.AudioProgressTracker

import cache.ActiveReferenceTracker

import com.bumptech.glide.c_2
import com.bumptech.glide.l_2
import com.chat.base.ui.components.TypeWriterView
import com.chat.base.views.RecyclerListView
import com.chat.base.views.scroll.ScrollHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.u_2
import com.google.common.util.concurrent.w
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView

import delegate.DelegateAction

import drag.DragHelper

import drawable.ToggleDrawable

import frames.FrameTicker

import app.image.DurationFormatter

import input.SelectionKeeper

import java.io.Closeable
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.logging.Level

import panel.PanelAnimatorListener
import panel.PanelProgressListener
import panel.PanelProperties
import panel.SlidePanel

import richinput.AutoScroller

import service.ConnectionRecord

import sheet.SheetSettler

import utils.AndroidUtilities
import utils.HandlerPool
import utils.PooledHandler

import views.ViewActions

import voice.VoicePlaybackListener

/**
 * Runnable whose task is picked by a, with b holding the object that task acts on; each branch
 * casts b to the type it needs, so a and b must be paired at construction.
 */
// Private and package-private members of the library classes that some kinds copy from, reached
// by reflection on their real names.
private fun hidden(owner: Any, cls: Class<*>, field: String): Any? =
    cls.getDeclaredField(field).apply { isAccessible = true }.get(owner)

/**
 * Picks the first method of cls whose name and parameter count match, so overloads with equal
 * counts are not told apart. It searches only the methods declared on cls, not its superclasses,
 * and first throws NoSuchElementException when nothing matches. Boxed arguments such as an Int are
 * unboxed by Method.invoke for primitive parameters.
 */
private fun callHidden(owner: Any, cls: Class<*>, method: String, vararg args: Any): Any? =
    cls.declaredMethods.first { it.name == method && it.parameterCount == args.size }
        .apply { isAccessible = true }.invoke(owner, *args)

/**
 * Any value of a outside 0 through 28 reaches the else branch, which casts b to DelegateAction and
 * executes it.
 */
class g_2 : Runnable {
    // selects which task run() performs
    val a: Int
    // Each branch of run() casts this value to its own type, so a mismatch with a fails with
    // ClassCastException only when run() executes.
    var b: Any? = null

    // Takes the target first and the task selector second, the reverse of the field order.
    constructor(o: Any?, i2: Int) {
        this.a = i2
        this.b = o
    }

    // Selects task 26 and leaves b null, so run() does nothing until b is assigned, because that
    // branch checks for null.
    constructor() {
        this.a = 26
    }

    // Does nothing if n_2.a() is false, if the flag e was not true, or if the database is already
    // in a transaction; every early return still passes through the finally that releases the read
    // lock.
    private fun b() {
        val tracker = this.b as n_2
        // The read lock is held for the whole query-and-reset step and released before the ids are
        // handed out, so the callbacks run without it.
        val lock = tracker.a.h.readLock()
        lock.lock()
        val invalidatedTableIds: Set<Int> = try {
            if (!tracker.a()) {
                return
            }
            // compareAndSet clears the flag atomically, so if several runs are posted for one set
            // flag, only the first does the work.
            if (!tracker.e.compareAndSet(true, false)) {
                return
            }
            if (tracker.a.g().E().isInTransaction()) {
                return
            }
            val database = tracker.a.g().E()
            // a() runs inside this transaction; setTransactionSuccessful is reached only if a()
            // returns normally, and endTransaction runs either way.
            database.beginTransaction()
            try {
                val ids = a()
                database.setTransactionSuccessful()
                ids
            } finally {
                database.endTransaction()
            }
        } catch (e: IllegalStateException) {
            // On a failure the result becomes an empty set, so no entry of tracker.i is called for
            // this run.
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
            emptySet()
        } catch (e: SQLiteException) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
            emptySet()
        } finally {
            lock.unlock()
        }
        if (invalidatedTableIds.isNotEmpty()) {
            // The ids go to the value of each entry under the tracker.i monitor, so entries can't
            // be added or removed by code that locks the same object while this loop runs.
            synchronized(tracker.i) {
                val iterator = tracker.i.iterator()
                while (iterator.hasNext()) {
                    ((iterator.next() as Map.Entry<*, *>).value as m_2).a(invalidatedTableIds)
                }
            }
        }
    }

    // Reads column 0 of every row with invalidated = 1 into a set, so duplicate ids collapse; an
    // empty result skips the update statement.
    fun a(): Set<Int> {
        val b = this.b as n_2
        val build = buildSet<Int> {
            val cursor = b.a.k(u_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 2), null)
            try {
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            } catch (e: Throwable) {
                // On a failure, c_2.g is given the cursor and the throwable and the throwable is
                // then rethrown; on success it gets the cursor and null.
                try {
                    throw e
                } finally {
                    c_2.g(cursor, e)
                }
            }
            c_2.g(cursor, null)
        }
        if (build.isNotEmpty()) {
            // If b.g is null, checkNotNull throws IllegalStateException; when called from b(),
            // that is caught and logged and the transaction is not marked successful.
            checkNotNull(b.g)
            requireNotNull(b.g).executeUpdateDelete()
        }
        return build
    }

    // i2 is a shared loop index, used by task 0 to walk the children and by task 24 to walk the
    // idle handlers.
    override fun run() {
        var i2 = 0
        when (this.a) {
            0 -> {
                val b = this.b as h_2
                val edgeSize = b.b.edgeSize
                val gravity = b.a
                // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT.
                val leftEdge = gravity == 3
                val view = b.d
                val drawer: View?
                val targetLeft: Int
                if (leftEdge) {
                    drawer = view.d(3)
                    // For the left edge the target shows edgeSize pixels of the drawer: width 300
                    // and edgeSize 20 give a target left of -280.
                    targetLeft = (if (drawer != null) -drawer.width else 0) + edgeSize
                } else {
                    drawer = view.d(5)
                    // For the right edge the drawer's left goes edgeSize pixels in from the right
                    // side: a width of 1080 and an edgeSize of 20 give 1060.
                    targetLeft = view.width - edgeSize
                }
                // The slide starts only while the drawer is hidden further than the target, left
                // below -280 or above 1060 in the examples, and only when view.g(drawer) returns
                // 0.
                if (drawer != null && (leftEdge && drawer.left < targetLeft || !leftEdge && drawer.left > targetLeft)
                    && view.g(drawer) == 0
                ) {
                    val layoutParams = drawer.layoutParams as DrawerLayout.LayoutParams
                    b.b.smoothSlideViewTo(drawer, targetLeft, drawer.top)
                    // The layout params are marked as peeking once smoothSlideViewTo has started
                    // the slide, and invalidate() then schedules a redraw.
                    layoutParams.isPeeking = true
                    view.invalidate()
                    val otherDrawer = view.d(if (gravity == 3) 5 else 3)
                    if (otherDrawer != null) {
                        view.b(otherDrawer, true)
                    }
                    // The flag r ensures that the ACTION_CANCEL event (action 3) reaches every
                    // child only once, however often the peek runs.
                    if (!view.r) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                        val childCount = view.childCount
                        while (i2 < childCount) {
                            view.getChildAt(i2).dispatchTouchEvent(obtain)
                            i2++
                        }
                        obtain.recycle()
                        view.r = true
                    }
                }
                return
            }
            1 -> {
                val b2 = this.b as d0_2
                // The pending value is swapped with d0_2.k under the lock, and j receives it after
                // the lock is released.
                val obj = synchronized(b2.a) {
                    val pending = b2.f
                    b2.f = d0_2.k
                    pending
                }
                b2.j(obj)
                return
            }
            2 -> {
                b()
                return
            }
            3 -> {
                val viewPager = this.b as ViewPager
                // The argument 0 is ViewPager.SCROLL_STATE_IDLE, and populate runs after the state
                // is reset.
                callHidden(viewPager, ViewPager::class.java, "setScrollState", 0)
                callHidden(viewPager, ViewPager::class.java, "populate")
                return
            }
            4 -> {
                val adapter = this.b as androidx.viewpager2.adapter.f_2
                // h is cleared before c() runs, so c() sees it as false.
                adapter.h = false
                adapter.c()
                return
            }
            5 -> {
                val worker = this.b as Worker
                // The future is read before doWork, so a missing field throws out of run() before
                // any work runs.
                val future = hidden(worker, Worker::class.java, "mFuture") as SettableFuture<ListenableWorker.Result>
                // Any throwable from the work is passed to the future instead of escaping the
                // thread.
                try {
                    val result = worker.doWork()
                    future.set(result)
                    return
                } catch (e: Throwable) {
                    future.setException(e)
                    return
                }
            }
            6 -> {
                val manager = this.b as l_2
                // The object is passed to the method of its own field c.
                manager.c.a(manager)
                return
            }
            7 -> {
                // A value of 10 is Process.THREAD_PRIORITY_BACKGROUND, and it stays on the current
                // thread after the wrapped runnable returns.
                Process.setThreadPriority(10)
                (this.b as Runnable).run()
                return
            }
            8 -> {
                val tracker = this.b as ActiveReferenceTracker
                // Runs until the thread ends: each reference taken from the queue is cleaned, and
                // an interrupt is re-set on the thread and the loop ends.
                while (true) {
                    try {
                        while (true) {
                            // ReferenceQueue.remove() blocks until a reference is enqueued.
                            tracker.cleanupReference(
                                (tracker.referenceQueue as ReferenceQueue<*>).remove() as com.bumptech.glide.load.engine.a_2
                            )
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            9 -> {
                this.b as RecyclerListView
                throw NullPointerException()
            }
            10 -> {
                val mMethod = ScrollHelper.interceptMethod
                val recyclerView = this.b as RecyclerView
                // Nothing happens unless the RecyclerView's tag is the string
                // "InterceptRequestLayout".
                if ("InterceptRequestLayout" != recyclerView.getTag()) {
                    return
                }
                try {
                    // Calls the private stopInterceptRequestLayout(false) found by its exact
                    // signature.
                    val method = RecyclerView::class.java.getDeclaredMethod("stopInterceptRequestLayout", java.lang.Boolean.TYPE)
                    method.setAccessible(true)
                    method.invoke(recyclerView, java.lang.Boolean.FALSE)
                    return
                } catch (e: Exception) {
                    // reflection failures are ignored
                    return
                }
            }
            11 -> {
                val settler = this.b as SheetSettler
                // The flag is cleared before anything else, so it already reads false if
                // continueSettlingToState or setStateInternal runs.
                settler.settlingPosted = false
                val dragHelper = hidden(settler.behavior, BottomSheetBehavior::class.java, "viewDragHelper") as ViewDragHelper?
                // While the drag helper is still moving, settling continues toward the same
                // target; once it stops and the state is 2 (settling), the target state is set.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    settler.continueSettlingToState(settler.targetState)
                    return
                }
                val bottomSheetBehavior = settler.behavior as BottomSheetBehavior<*>
                if (bottomSheetBehavior.state == 2) {
                    callHidden(bottomSheetBehavior, BottomSheetBehavior::class.java, "setStateInternal", settler.targetState)
                }
                return
            }
            12 -> {
                val endLayout = hidden(this.b as TextInputLayout, TextInputLayout::class.java, "endLayout")!!
                // Looks up endIconView on the runtime class of endLayout, since getDeclaredField
                // sees only fields declared on that exact class.
                val g4 = hidden(endLayout, endLayout.javaClass, "endIconView") as View
                g4.performClick()
                // Drawable state changes from the click show at once instead of animating.
                g4.jumpDrawablesToCurrentState()
                return
            }
            13 -> {
                try {
                    (this.b as Closeable).close()
                    return
                } catch (e: IOException) {
                    // Only IOException and RuntimeException are logged at WARNING; Errors still
                    // leave run().
                    w.a.log(Level.WARNING, "thrown by close()", e as Throwable)
                    return
                } catch (e: RuntimeException) {
                    w.a.log(Level.WARNING, "thrown by close()", e as Throwable)
                    return
                }
            }
            14 -> {
                val actionBar = this.b as ToolbarActionController
                val callback = actionBar.windowCallback
                val callbacksSet = actionBar.menuCallbackSet
                val toolbar = actionBar.toolbar
                if (!callbacksSet) {
                    // The two callbacks are set only once per controller, which is guarded by
                    // menuCallbackSet.
                    toolbar.setMenuCallbacks(e1_2(actionBar, 6), com.google.android.material.internal.CallbackDispatcher(actionBar, 7))
                    actionBar.menuCallbackSet = true
                }
                val menu = toolbar.menu
                // Menu updates are suspended with stopDispatchingItemsChanged() and always resumed
                // with startDispatchingItemsChanged() in finally, even if a callback throws.
                val menuBuilder = if (menu is MenuBuilder) menu as MenuBuilder else null
                menuBuilder?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    // onPreparePanel is called only if onCreatePanelMenu returns true; if either
                    // returns false, the menu is cleared again and the toolbar shows no items.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                    return
                } finally {
                    menuBuilder?.startDispatchingItemsChanged()
                }
            }
            15 -> {
                val stickyNestedScrollView = this.b as StickyNestedScrollView
                val sticky = StickyNestedScrollView::class.java
                // With no sticking view, only the next post of 16 ms is made.
                val view2 = hidden(stickyNestedScrollView, sticky, "currentlyStickingView") as View?
                if (view2 != null) {
                    val v = callHidden(stickyNestedScrollView, sticky, "getLeftForViewRelativeOnlyChild", view2) as Int
                    var view3: View = view2
                    var bottom = view3.bottom
                    // The top sums the bottom of the view and of each ancestor up to the one whose
                    // parent is the first child: a view bottom of 120 inside a container with
                    // bottom 600 gives 720.
                    while (view3.parent != null && view3.parent !== stickyNestedScrollView.getChildAt(0)) {
                        view3 = view3.parent as View
                        bottom += view3.bottom
                    }
                    // The bottom is scrollY plus the view height plus stickyViewTopOffset: 300 +
                    // 80 + 0.0 gives 380.
                    stickyNestedScrollView.invalidate(v, bottom, callHidden(stickyNestedScrollView, sticky, "getRightForViewRelativeOnlyChild", view2) as Int, (stickyNestedScrollView.getScrollY().toFloat() + ((view2.height + hidden(stickyNestedScrollView, sticky, "stickyViewTopOffset") as Float).toFloat())).toInt())
                }
                // The task reposts itself on every run, so the redraw repeats about every 16 ms.
                stickyNestedScrollView.postDelayed(this, 16)
                return
            }
            16 -> {
                val toggleDrawable = this.b as ToggleDrawable
                toggleDrawable.setActive(true)
                toggleDrawable.invalidateSelf()
                return
            }
            17 -> {
                val autoScroller = this.b as AutoScroller
                if (autoScroller.animating) {
                    val ramp = autoScroller.ramp
                    // A reset starts the ramp now; a stopTime of -1 means not stopping, and
                    // deltaTime begins at startTime so the first delta uses the time since the
                    // start.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false
                        ramp.startTime = AnimationUtils.currentAnimationTimeMillis()
                        ramp.stopTime = -1L
                        ramp.deltaTime = ramp.startTime
                        ramp.stopValue = 0.5f
                    }
                    // Animation ends once the ramp-down after a stop has elapsed, or when
                    // shouldAnimate() is false; no frame is posted in either case.
                    if (ramp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration) {
                        autoScroller.animating = false
                        return
                    } else if (!autoScroller.shouldAnimate()) {
                        autoScroller.animating = false
                        return
                    } else {
                        val target = autoScroller.target
                        // A single ACTION_CANCEL (action 3) goes to the target so it drops its own
                        // touch handling while auto-scrolling runs.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false
                            val uptimeMillis2 = SystemClock.uptimeMillis()
                            val obtain2 = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0)
                            target.onTouchEvent(obtain2)
                            obtain2.recycle()
                        }
                        // A deltaTime of 0 means the ramp was never started.
                        if (ramp.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        val value = ramp.getValueAt(currentAnimationTimeMillis)
                        val elapsed = currentAnimationTimeMillis - ramp.deltaTime
                        ramp.deltaTime = currentAnimationTimeMillis
                        // The factor 4v − 4v² peaks at 1 when v is 0.5 and is 0 at v = 1; with 16
                        // ms elapsed, v = 0.5 and a velocity of 0.2, the delta is 3.2, truncated
                        // to 3.
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * ramp.targetVelocityY).toInt()
                        autoScroller.listView.scrollListBy(delta)
                        i1_2.a
                        // Posting on the next animation frame keeps the scroll going until one of
                        // the end checks above returns.
                        target.postOnAnimation(this)
                        return
                    }
                }
                return
            }
            18 -> {
                val selectionKeeper = this.b as SelectionKeeper
                val selection = selectionKeeper.selectionIndex
                // A stored index of -1 puts the cursor at the end of the text.
                if (selection != -1) {
                    // An index past the end is clamped: with 5 characters, an index of 8 selects
                    // 5.
                    if (selection > selectionKeeper.editText.getText().length) {
                        selectionKeeper.editText.setSelection(selectionKeeper.editText.getText().length)
                    } else {
                        selectionKeeper.editText.setSelection(selectionKeeper.selectionIndex)
                    }
                } else {
                    selectionKeeper.editText.setSelection(selectionKeeper.editText.getText().length)
                }
                // pending is cleared only after the selection is applied.
                selectionKeeper.pending = false
                return
            }
            19 -> {
                (this.b as DragHelper).setDragState(0)
                return
            }
            20 -> {
                val panel = this.b as SlidePanel
                // The show runs only if the panel still holds this instance as its pending show,
                // so a replaced or cleared runnable does nothing.
                if (panel.pendingShowRunnable === this) {
                    val hiding = panel.hiding
                    if (!hiding) {
                        panel.pendingShowRunnable = null
                        if (!hiding) {
                            panel.contentView.setVisibility(View.VISIBLE)
                            val container = panel.container
                            if (panel.useHardwareLayer) {
                                container.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                            }
                            val requestContext = panel.contentView
                            // The content starts below its place by its height, the bottom inset,
                            // dp(10) and an optional offset: 600 + 40 + 30 gives 670, which then
                            // animates to 0.
                            val i9 = (if (requestContext == null) 0 else requestContext.measuredHeight) + container.bottomInset
                            requestContext.setTranslationY((AndroidUtilities.dp(10f) + i9 + (if (panel.includeOffset) panel.bottomOffset() else 0)).toFloat())
                            val animator = panel.progressAnimator
                            // Any earlier progress animation is cancelled, so the new one starts
                            // from the current progress toward 1.
                            animator?.cancel()
                            val progressAnimator = ValueAnimator.ofFloat(panel.progress, 1f)
                            panel.progressAnimator = progressAnimator
                            progressAnimator.addUpdateListener(PanelProgressListener(panel, 1))
                            val showAnimator = AnimatorSet()
                            panel.showAnimator = showAnimator
                            // Translation, alpha, background level and progress all run together;
                            // the background level reaches dimLevel only when dimming is enabled,
                            // and 0 otherwise.
                            showAnimator.playTogether(
                                ObjectAnimator.ofFloat(panel.contentView, View.TRANSLATION_X, 0f),
                                ObjectAnimator.ofFloat(panel.contentView, View.ALPHA, 1f),
                                ObjectAnimator.ofFloat(panel.contentView, View.TRANSLATION_Y, 0f),
                                ObjectAnimator.ofInt(panel.dimTarget, PanelProperties.BACKGROUND_LEVEL, if (panel.dimEnabled) panel.dimLevel else 0),
                                progressAnimator
                            )
                            // The set runs for 400 ms after a 20 ms delay, using the panel's
                            // interpolator.
                            showAnimator.setDuration(400L)
                            val interpolator = panel.interpolator
                            showAnimator.setInterpolator(interpolator)
                            showAnimator.setStartDelay(20L)
                            showAnimator.setInterpolator(interpolator)
                            showAnimator.addListener(PanelAnimatorListener(panel, 0))
                            showAnimator.start()
                        }
                    }
                }
                return
            }
            21 -> {
                this.b as TypeWriterView
                return
            }
            22 -> {
                (this.b as FrameTicker).tick()
                return
            }
            23 -> {
                val carousel = this.b as Carousel
                (hidden(carousel, Carousel::class.java, "mMotionLayout") as MotionLayout).setProgress(0.0f)
                hidden(carousel, Carousel::class.java, "mAdapter")
                throw NullPointerException()
            }
            24 -> {
                val pool = this.b as HandlerPool
                // Only idle handlers are checked, and the 30000 ms threshold is measured on the
                // elapsedRealtime clock.
                if (!pool.idleHandlers.isEmpty()) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    var size = pool.idleHandlers.size
                    while (i2 < size) {
                        val pooledHandler = pool.idleHandlers[i2] as PooledHandler
                        // A handler idle for more than 30000 ms has its looper stopped and is
                        // removed, and the pool count drops by one.
                        if (pooledHandler.lastUseTime < elapsedRealtime - 30000) {
                            pooledHandler.handler.getLooper().quit()
                            // After removeAt, both size and i2 are lowered so the item moved into
                            // this slot is checked next: in [old A, fresh B], removing A makes B
                            // the one checked at index 0.
                            pool.idleHandlers.removeAt(i2)
                            pool.count--
                            size--
                            i2--
                        }
                        i2++
                    }
                }
                // Cleanup stops rescheduling only when both lists are empty; otherwise it runs
                // again in 30000 ms on the UI thread.
                if (pool.idleHandlers.isEmpty() && pool.activeHandlers.isEmpty()) {
                    pool.cleanupScheduled = false
                    return
                }
                AndroidUtilities.runOnUIThread(this, 30000)
                pool.cleanupScheduled = true
                return
            }
            25 -> {
                val basePopupView = (this.b as DurationFormatter).popupView as BasePopupView
                // The slide is skipped for position, attach and bubble-attach popups, and for
                // full-screen popups whose content has transient state.
                if (basePopupView !is PositionPopupView && basePopupView !is AttachPopupView && basePopupView !is BubbleAttachPopupView && (basePopupView !is FullScreenPopupView || !basePopupView.getPopupContentView().hasTransientState())) {
                    // Moves the content back to translationY 0 over 100 ms at a constant rate.
                    basePopupView.getPopupContentView().animate().translationY(0f).setInterpolator(LinearInterpolator()).setDuration(100).start()
                }
                return
            }
            26 -> {
                val it = this.b as View?
                if (it != null) {
                    ViewActions.handle(it)
                }
                return
            }
            27 -> {
                val tracker = this.b as AudioProgressTracker
                // Progress is the fraction of the current position over the duration: 1500 of 6000
                // ms gives 0.25.
                tracker.position = (tracker.player as MediaPlayer).getCurrentPosition()
                val duration = (tracker.player as MediaPlayer).getDuration()
                var index = 0
                while (index < (tracker.listeners as ArrayList<*>).size) {
                    val listener = (tracker.listeners as ArrayList<*>)[index] as VoicePlaybackListener
                    val key = tracker.playingKey as String
                    val progress = tracker.position.toFloat() / duration
                    val item = listener.item
                    // Only listeners whose item's clientMsgNO equals the playing key are updated;
                    // the others are left as they are.
                    if (key == item.msg.clientMsgNO) {
                        listener.progressView.setProgress(progress)
                        listener.holder.refresh()
                        item.progressUpdated = true
                    }
                    index++
                }
                (tracker.handler as Handler).postDelayed(tracker.progressRunnable as g_2, 100L)
                return
            }
            28 -> {
                val record = this.b as ConnectionRecord
                // Removes the entry keyed by the binder of the callbacks' messenger.
                record.owner.connections.remove((record.callbacks.messenger as Messenger).binder)
                return
            }
            else -> {
                (this.b as DelegateAction).execute()
                return
            }
        }
    }

}
