/*
 * Wraps one object and a kind number into a Runnable that, when run, casts the object to the type
 * that kind expects and performs one deferred action on it. These actions range from finishing
 * activities and showing dialogs to app start-up setup and starting a constraint-tracked worker.
 * The constructor only stores both values, and run() switches on kind; a target of any other type
 * fails at the cast. Most kinds are a single call, while kind 23 does the emoji, native library
 * and crash handler setup, kind 28 goes through startConstraintTracking, and call() reaches
 * library methods by reflection.
 */
package com.lorvevan.wukongim.message.timer

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.Xml
import android.view.Window
import android.view.WindowManager
import androidx.viewpager.widget.e
import androidx.work.impl.u_2
import androidx.work.impl.utils.futures.a_2
import work.ConstraintTrackingWorker
import loadmore.LoadMoreHolder
import app.callback.ActionDispatcher
import collections.CollectionUtils
import com.chat.base.ui.components.AnimatedTextView
import com.chat.login.ui.InputLoginAuthVerifCodeActivity
import com.chat.login.ui.WKLoginActivity
import com.chat.login.ui.WKRegisterActivity
import com.chat.uikit.group.ChooseVideoCallMembersActivity
import com.chat.uikit.group.DeleteGroupMemberActivity
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.tencent.qcloud.tuikit.tuicallkit.manager.feature.CallingBellFeature
import com.tencent.qcloud.tuikit.tuicallkit.manager.observer.CallEngineObserver
import com.tencent.qcloud.tuikit.tuicallkit.view.component.floatwindow.FloatWindowView
import com.tencent.qcloud.tuikit.tuicallkit.view.component.hint.CallHintView
import com.lorvevan.tsdd.demo.TSApplication
import core.AppContext
import dialog.DelayedAction
import dialog.LoadingDialog
import dialog.LoadingHolder
import dialog.PopupController
import dialog.PopupDialog
import dispatch.DualDispatchRunnable
import app.download2.DownloadManager
import emoji.EmojiCache
import emoji.EmojiGroupsParser
import emoji.EmojiManager
import app.chatmsg.RedEnvelopeOpenCallback
import app.chat.model.ChatEvent
import event.MenuClickListener
import io.reactivex.rxjava3.android.MainThreadDisposable
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.regex.Pattern
import model.MainThread
import org.xml.sax.SAXException
import runner.QueuedAction
import runner.ScheduledAction
import messaging.MessageSender
import tasks.CountdownTask
import tracking.EventDispatcher
import app.media.TypedCallback
import util.CrashHandler
import app.captcha.DensityUtils
import app.captcha.ListUtils
import work.FailureResult
import work.LogcatLogger
import work.Logger
import work.RetryResult
import workers.WorkerTags

/**
 * Runs one of several deferred actions on [target]; [kind] selects the action.
 */
class DispatchRunnable(target: Any, kind: Int) : Runnable {
    /**
     * The object the action works on; its expected type depends on kind, and nothing checks it
     * before run() casts it.
     */
    @JvmField
    val target: Any
    /**
     * Picks the branch in run(); values 0 to 28 have their own branch, and every other value takes
     * the last one.
     */
    @JvmField
    val kind: Int

    /**
     * Only stores the two values, so a wrong target type shows up when run() is called, not at
     * construction.
     */
    init {
        this.target = target
        this.kind = kind
    }

    /**
     * Creates the delegate worker named in the input data and starts it once its constraints are met.
     */
    private fun startConstraintTracking() {
        // Only kind 28 reaches this method, so target must be a ConstraintTrackingWorker here.
        val worker = target as ConstraintTrackingWorker
        // Nothing to do once the future has been cancelled
        if (worker.h.a !is a_2) {
            // The delegate's class name is read from the worker's input data under this fixed key.
            val argument = worker.b.inputData.values.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
            // A value that is not a String is treated as missing, which leads to the failure
            // branch below.
            val className: String? = if (argument is String) argument else null
            val logger = Logger.get()
            // A null or empty class name fails with an error-level log, while a factory that
            // returns no worker fails with only a debug-level log.
            if (className != null && className.length != 0) {
                worker.i = worker.b.workerFactory.createWorker(worker.a, className, worker.e)
                if (worker.i == null) {
                    logger.debug(WorkerTags.TAG, "No worker to delegate to.")
                    worker.h.j(FailureResult())
                } else {
                    val workManager = u_2.b(worker.a)
                    val workSpecDao = workManager.c.t()
                    // The work spec is looked up by the worker's id string, and a missing spec
                    // ends in FailureResult.
                    val workSpec = workSpecDao.getWorkSpec(worker.b.id.toString())
                    if (workSpec == null) {
                        worker.h.j(FailureResult())
                    } else {
                        // The tracker is given a list holding just this spec and is then asked, by
                        // the same id, whether its constraints hold; a no leads to RetryResult
                        // rather than failure.
                        val tracker = top.zibin.luban.io.a_2(workManager.j_3, worker)
                        tracker.A(CollectionUtils.listOf(workSpec))
                        if (tracker.j(worker.b.id.toString())) {
                            logger.debug(WorkerTags.TAG, "Constraints met for delegate " + className)
                            try {
                                val future = worker.i!!.startWork()
                                // The delegate's future is handed on together with a
                                // DualDispatchRunnable of kind 10 that holds the worker and that
                                // future, using the worker's background executor.
                                future.b(DualDispatchRunnable(10, worker, future), worker.b.backgroundExecutor)
                            } catch (exception: Throwable) {
                                val message = e.m("Delegated worker ", className, " threw exception in startWork.")
                                // The stack trace is logged only when the logger's minimum level
                                // is at most 3, which is the value of android.util.Log.DEBUG.
                                if ((logger as LogcatLogger).minimumLevel <= 3) {
                                    Log.d(WorkerTags.TAG, message, exception)
                                }
                                // The result is set while holding the lock on f: RetryResult when
                                // g is true, otherwise FailureResult.
                                synchronized(worker.f) {
                                    if (worker.g) {
                                        logger.debug(WorkerTags.TAG, "Constraints were unmet, Retrying.")
                                        worker.h.j(RetryResult())
                                    } else {
                                        worker.h.j(FailureResult())
                                    }
                                }
                            }
                        } else {
                            // Unmet constraints are not an error here; the worker asks to be
                            // retried.
                            logger.debug(WorkerTags.TAG, "Constraints not met for delegate " + className + ". Requesting retry.")
                            worker.h.j(RetryResult())
                        }
                    }
                }
            } else {
                logger.error(WorkerTags.TAG, "No worker to delegate to.")
                worker.h.j(FailureResult())
            }
        }
    }

    /**
     * Any kind outside 0 to 28, negative values included, falls to the last branch. That branch
     * treats target as an EventDispatcher, sends event 1028 with a TypedCallback(14) at the
     * current event time, and then releases its listeners.
     */
    override fun run() {
        when (kind) {
            0 -> NetworkChecker.runCheck(target as NetworkChecker)
            1 -> (target as ChooseVideoCallMembersActivity).finish()
            2 -> {
                ((target as com.google.android.material.navigation.NavCallback).target as ChooseVideoCallMembersActivity).loadMembers()
            }
            3 -> {
                ((target as com.google.android.material.navigation.NavCallback).target as DeleteGroupMemberActivity).loadMembers()
            }
            // -1 is Activity.RESULT_OK, so the caller sees a successful result before the activity
            // closes.
            4 -> {
                (target as InputLoginAuthVerifCodeActivity).setResult(-1)
                (target as InputLoginAuthVerifCodeActivity).finish()
            }
            5 -> {
                // The entries registered under login_menus are looked up through MessageSender,
                // and their listeners are clicked before the login screen finishes.
                val loginMenus =
                    MessageSender.instance.query(
                        (target as WKLoginActivity).application,
                        "login_menus"
                    )
                if (ListUtils.isNotEmpty(
                        loginMenus
                    )
                ) {
                    for (chatEvent in loginMenus as ArrayList<ChatEvent>) {
                        // An entry with a null listener is skipped; the others are clicked in list
                        // order.
                        val baseAction = chatEvent.listener as MenuClickListener?
                        baseAction?.onClick()
                    }
                }
                (target as WKLoginActivity).finish()
            }
            6 -> {
                // Same as kind 5, but for the register screen.
                val loginMenus =
                    MessageSender.instance.query(
                        (target as WKRegisterActivity).application,
                        "login_menus"
                    )
                if (ListUtils.isNotEmpty(
                        loginMenus
                    )
                ) {
                    for (chatEvent in loginMenus as ArrayList<ChatEvent>) {
                        val baseAction = chatEvent.listener as MenuClickListener?
                        baseAction?.onClick()
                    }
                }
                (target as WKRegisterActivity).finish()
            }
            7 -> {
                // Each run takes one from remaining under the timer's lock, and a completed timer
                // is left untouched. For example, remaining 1 becomes 0 and complete() is called.
                // If the timer is still not completed when remaining is already 0, it becomes -1
                // and fail() gets an IllegalStateException.
                val timer: CountdownTask = target as CountdownTask
                synchronized(timer.lock) {
                    if (!timer.completed) {
                        timer.remaining--
                        if (timer.remaining <= 0L) {
                            if (timer.remaining < 0L) {
                                timer.fail(IllegalStateException())
                            } else {
                                timer.complete()
                            }
                        }
                    }

                }
            }
            // onDispose is invoked by reflection through call().
            8 -> call(MainThreadDisposable::class.java, target as MainThreadDisposable, "onDispose")
            9 -> (target as ActionDispatcher).removeStateObserver()
            10 -> CallingBellFeature.b(target as CallingBellFeature)
            11 -> CallEngineObserver.a(target as CallEngineObserver)
            12 -> {
                // With no load-more listener set, this kind does nothing.
                (target as LoadMoreHolder).listener?.onLoadMore()
            }
            // The dialog is shown only if it is not already showing, and any exception thrown by
            // show() is discarded here.
            13 -> if (!(target as PopupDialog).isShowing) {
                try {
                    (target as PopupDialog).show()
                } catch (ignored: Exception) {
                }
            }
            14 -> {
                // The width is the smaller of 356dp and the screen width minus 56dp, plus the
                // background's left and right padding. For example, on a 1080px screen where dp2px
                // gives 168 and 1068, min(1068, 912) = 912 plus the padding.
                val width = DensityUtils.displayMetrics.widthPixels
                (target as PopupController).dialog.screenWidth = width
                val maxWidth: Int = width - DensityUtils.dp2px(56f)
                val suggestedWidth: Int = DensityUtils.dp2px(356f)
                val window: Window? = (target as PopupController).dialog.getWindow()
                val attributes: WindowManager.LayoutParams = WindowManager.LayoutParams()
                // The window's current attributes are copied first, so only the width differs when
                // they are set back.
                attributes.copyFrom(window?.getAttributes())
                attributes.width =
                    (Math.min(suggestedWidth, maxWidth) + (target as PopupController).dialog.backgroundPadding.left + (target as PopupController).dialog.backgroundPadding.right)
                try {
                    window?.setAttributes(attributes)
                } catch (ignored: Throwable) {
                }
            }
            15 -> {
                val animateLayout: AnimatedTextView = target as AnimatedTextView
                // A pending text is applied once with its saved animate flag and then cleared, so
                // running this again does nothing.
                if (animateLayout.pendingText != null) {
                    animateLayout.setText(animateLayout.pendingText, animateLayout.pendingAnimate)
                    animateLayout.pendingText = null
                    animateLayout.pendingAnimate = false
                }
            }
            16 -> (target as LoadingDialog).dismiss()
            17 -> {
                // The holder's dialog must be a LoadingDialog, and exceptions from its cleanup are
                // discarded.
                val loadingDialog = (target as LoadingHolder).dialog as LoadingDialog
                try {
                    loadingDialog.cleanup()
                } catch (ignored: Exception) {
                }
            }
            18 -> {
                // Exceptions thrown by the delayed action are discarded, so they do not reach the
                // thread running this Runnable.
                try {
                    (target as DelayedAction).action.perform()
                } catch (ignore: Exception) {
                }
            }
            19 -> (target as QueuedAction).execute()
            20 -> (target as ScheduledAction).execute()
            21 -> (target as DownloadManager).checkPermissionsAndStart()
            22 -> FloatWindowView.c(target as FloatWindowView)
            23 -> {
                // Start-up setup, run in this order: parse the emoji groups from assets, build the
                // group-name pattern and cache, load the native library, set the main-thread
                // handler, and install the crash handler.
                val app1 = target as TSApplication
                val manager = EmojiManager.instance
                val context: Context = AppContext.instance.getContext()
                val emojiGroupsParser = EmojiGroupsParser(manager)
                var inputStream: InputStream? = null
                try {
                    // EmojiGroupsParser fills the manager while the XML is read; a read or parse
                    // error is only printed, and setup goes on with whatever was parsed.
                    inputStream = context.assets.open("emoji/emoji.xml")
                    Xml.parse(inputStream, Xml.Encoding.UTF_8, emojiGroupsParser)
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: SAXException) {
                    e.printStackTrace()
                } finally {
                    try {
                        // The stream is closed in finally whether parsing succeeded or not; a
                        // close error is only printed.
                        if (null != inputStream) {
                            inputStream.close()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
                // Builds an alternation of all group names, e.g. "(a|b|c)"
                if (TextUtils.isEmpty(manager.groupNames)) {
                    val groupNameString: StringBuilder =
                        StringBuilder("(")
                    val groups = manager.groups
                    var i: Int = 0
                    val size: Int = groups.size
                    while (i < size) {
                        // The separator goes before every name except the first, found by the
                        // builder still ending with "(". For example, groups a and b give "(a|b)",
                        // and no groups give "()".
                        if (!groupNameString.toString().endsWith("(")) {
                            groupNameString.append("|")
                        }
                        groupNameString.append(groups[i].name)
                        i++
                    }
                    groupNameString.append(")")
                    manager.groupNames = groupNameString.toString()
                }
                // The pattern is compiled every time this kind runs, whether the names were just
                // built or already set.
                manager.pattern = (
                        Pattern.compile(
                            manager.groupNames
                        )
                        )
                // The manager gets a new EmojiCache(1024) on each run of this kind.
                manager.cache = (
                        EmojiCache(
                            1024
                        )
                        )

                // A missing native library (UnsatisfiedLinkError) is printed too, so start-up goes
                // on without animated stickers.
                try {
                    System.loadLibrary("rlottie")
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                app1.applicationContext

                val density = app1.applicationContext.resources.displayMetrics.density

                // MainThread.handler is bound to the application's main looper.
                MainThread.handler = Handler(app1.applicationContext.mainLooper)

                val default = CrashHandler.instance
                // The crash handler holds the application only through a weak reference.
                default.contextRef = (WeakReference<Context>(app1))
                // The previous default handler is saved before this one replaces it process-wide.
                default.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler(default)
            }
            // stopScrubbing is invoked by reflection with false as its one argument.
            24 -> call(DefaultTimeBar::class.java, target as DefaultTimeBar, "stopScrubbing", false)
            // updateProgress is invoked by reflection with no arguments.
            25 -> call(StyledPlayerControlView::class.java, target as StyledPlayerControlView, "updateProgress")
            // Clears the provider's requesting flag.
            26 -> (target as RedEnvelopeOpenCallback).provider.requesting = false
            27 -> CallHintView.c(target as CallHintView)
            28 -> startConstraintTracking()
            else -> {
                (target as EventDispatcher).sendEvent(
                    (target as EventDispatcher).currentEventTime(),
                    1028,
                    TypedCallback(14)
                )
                (target as EventDispatcher).listeners.release()
            }
        }
    }

    /** Calls a library class's own method, private there (8, 24, 25), by its name. */
    private fun call(type: Class<*>, owner: Any, name: String, vararg args: Any?): Any? {
        // The method is matched by name and argument count only, so among overloads with the same
        // count the first one declared wins; if there is no match, first() throws
        // NoSuchElementException.
        val method = type.declaredMethods.first { it.name == name && it.parameterCount == args.size }
        // This is needed because the target method is private to its library class.
        method.isAccessible = true
        // An exception thrown by the method arrives wrapped in InvocationTargetException, and
        // every caller in run() ignores the returned value.
        return method.invoke(owner, *args)
    }
}
