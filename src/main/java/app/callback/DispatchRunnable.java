/*
 * Holds one receiver object, two argument objects and an integer kind, and when run it switches on
 * the kind to do one small piece of work with them. The pieces are unrelated: forwarding media
 * events and errors, recording a connection's user and session, swapping observers, preparing
 * camera surfaces, starting an emoji font load, showing an animated popup, racing lookups for
 * server node information, and opening socket connections. All four fields are set once by the
 * constructor and never changed. Each branch casts the objects to the types it expects without
 * checking, so a caller must pass types that match the kind or run throws ClassCastException.
 */
package app.callback;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import analytics.PlaybackEventCollector;

import androidx.camera.camera2.internal.n1_2;
import androidx.camera.core.a1_2;
import androidx.camera.core.impl.v0_2;
import androidx.camera.core.z1_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.h0_2;

import app.captcha.ResultCallback;
import boot.BootCallback;

import com.chat.base.racing.models.BootInfo;
import com.chat.base.racing.models.OssInfo;
import com.chat.base.ui.components.ActionBarPopupWindow.ActionBarPopupWindowLayout;
import com.chat.base.views.DispatchAnimatorListener;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.h1_2;
import com.google.android.exoplayer2.j2_2;
import com.google.android.exoplayer2.q1_2;
import com.google.android.exoplayer2.Player;
import com.google.common.collect.ImmutableList;
import com.google.common.reflect.x_2;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.recents.gridimage.GridImageSynthesizer;
import com.lorvevan.wukongim.entity.WKSyncChat;
import com.lorvevan.wukongim.interfaces.ISyncConversationChatBack;
import com.lorvevan.wukongim.manager.ConversationManager;

import common.Holder;
import common.LoaderCallback;

import errors.ErrorListener;
import errors.ErrorTarget;

import events.EventTarget;

import gate.GateState;

import input.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a0_2;

import app.chat.listeners.MultiActionListener;

import logging.AppLog;

import lookup.OssAddresses;

import media.LoadInfo;
import media.PeriodKey;
import media.SourceEventListener;

import net.ClientSocket;
import net.ConnectAttempt;
import net.ConnectionClient;
import net.ConnectionManager;
import net.ConnectionTarget;
import net.NetTask;
import net.SessionState;

import org.xsocket.connection.NonBlockingConnection;

import popup.BasePopupWindow;

import preview.SurfaceCallback;
import preview.SurfacePreview;

import routing.ConnectHandler;
import routing.DispatchTask;
import app.routing.ServerIdManager;

import tasks.WorkItem;
import tasks.WorkListener;

import ui.ChatPanelHolder;
import ui.ContactSelectItem;
import ui.TaskListener;
import ui.TaskRunner;
import ui.UiExecutor;

/**
 * Runs one of several small tasks; {@code kind} selects which one and how the
 * three captured objects are used.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run; every value from 0 to 20 has its own case, and any other value
     * goes to the default branch.
     */
    public final int kind;
    /**
     * The object each branch acts on or reads state from; its required type depends entirely on
     * kind.
     */
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The parameter order (receiver first, then kind) differs from the field order, so callers
     * must pass arguments in this order; the objects are stored as given.
     */
    public DispatchRunnable(Object receiver, int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18:
                ((SourceEventListener) firstArg).onEvent(((EventTarget) receiver).index, (PeriodKey) ((EventTarget) receiver).period, (LoadInfo) secondArg);
                return;
            case 20: {
                // Copies the user onto the listener's connection target, then records the socket's
                // session by local port only when the socket has one.
                MultiActionListener listener = ((ConnectAttempt) receiver).listener;
                String user = (String) firstArg;
                ConnectionTarget listenTo = (ConnectionTarget) listener.target;
                listenTo.user = user;
                ClientSocket socket = (ClientSocket) secondArg;
                SessionState sslState = socket.session();
                ConnectionClient parentClient = listenTo.client;
                // With no session, the port map and hasSession are left unchanged, but proceed
                // still runs on the next step either way.
                if (sslState != null) {
                    ConnectionManager manager = parentClient.manager;
                    int port = socket.getLocalPort();
                    manager.sessions.byPort.put(port, sslState);
                    parentClient.hasSession = true;
                }
                parentClient.proceed();
                return;
            }
            case 12:
                GridImageSynthesizer.b((String) receiver, (GridImageSynthesizer) firstArg, (GridImageSynthesizer.GridImageData) secondArg);
                return;
            case 6: {
                // Builds the queue, copies it into the tracker, and when it is non-empty takes its
                // first entry as e and secondArg as f; the getClass calls throw
                // NullPointerException when given null.
                List queue = ((ImmutableList.Builder) firstArg).build();
                PlaybackEventCollector mPlayer = ((h1_2) receiver).c;
                Player innerExoPlayer = mPlayer.player;
                n1_2 mediaSourceFactory = mPlayer.queueTracker;
                e0_2 exoPlayer = (e0_2) innerExoPlayer;
                mediaSourceFactory.getClass();
                mediaSourceFactory.b = ImmutableList.copyOf(queue);
                // An empty queue leaves e and f holding whatever they held before.
                if (!queue.isEmpty()) {
                    mediaSourceFactory.e = (PeriodKey) queue.get(0);
                    PeriodKey mediaSourceList = (PeriodKey) secondArg;
                    mediaSourceList.getClass();
                    mediaSourceFactory.f = mediaSourceList;
                }
                // d is computed from the player, the copied list, e and a only while it is still
                // null, so a value set earlier is kept.
                if (((PeriodKey) mediaSourceFactory.d) == null) {
                    mediaSourceFactory.d = n1_2.c(innerExoPlayer, mediaSourceFactory.b, (PeriodKey) mediaSourceFactory.e, (j2_2) mediaSourceFactory.a);
                }
                mediaSourceFactory.i(exoPlayer.y1());
                return;
            }
            case 17:
                a0_2 self = (a0_2) receiver;
                self.getClass();
                // Logs the finished request and then drops the future in secondArg from the
                // receiver's collection b.
                Log.d("RequestMonitor", "RequestListener " + ((androidx.camera.camera2.internal.n_2) firstArg) + " done " + self);
                self.b.remove((androidx.concurrent.futures.k_2) secondArg);
                return;
            case 1:
                ((x_2) receiver).G((ResultCallback) firstArg, (Map.Entry) secondArg);
                return;
            case 7:
                ((q1_2) ((Holder) receiver).second).h.onError((Integer) ((Pair) firstArg).first, (PeriodKey) ((Pair) firstArg).second, (Exception) secondArg);
                return;
            case 4: {
                androidx.emoji2.text.o_2 self2 = (androidx.emoji2.text.o_2) receiver;
                LoaderCallback callback = (LoaderCallback) firstArg;
                // Looks up a loader configuration from the receiver's field a, installs the
                // executor on the loader while holding its lock d, then starts loading with a
                // callback that wraps both the caller's callback and the executor.
                ThreadPoolExecutor executor = (ThreadPoolExecutor) secondArg;
                self2.getClass();
                try {
                    androidx.emoji2.text.h_2 loaderConfig = com.bumptech.glide.c_2.i(self2.a);
                    // A null configuration becomes an exception so that it reaches the same catch
                    // block as any other failure.
                    if (loaderConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.w loader = (androidx.emoji2.text.w) loaderConfig.b;
                    synchronized (loader.d) {
                        loader.f = executor;
                    }
                    loaderConfig.b.a(new androidx.emoji2.text.n_2(callback, executor));
                } catch (Throwable t) {
                    // Any Throwable from lookup or from starting the load is reported to the
                    // callback, and the executor is shut down so its threads do not stay alive.
                    callback.onFailed(t);
                    executor.shutdown();
                }
                return;
            }
            case 2:
                ((androidx.camera.camera2.internal.compat.e) receiver).a.onSurfacePrepared((CameraCaptureSession) firstArg, (Surface) secondArg);
                return;
            case 0:
                // Exactly one of the two Runnables runs, chosen by the receiver's active flag;
                // kind 5 does the same using a GateState's open flag.
                if (((SwitchState) receiver).active) {
                    ((Runnable) firstArg).run();
                    return;
                } else {
                    ((Runnable) secondArg).run();
                    return;
                }
            case 5:
                if (((GateState) receiver).open) {
                    ((Runnable) firstArg).run();
                    return;
                } else {
                    ((Runnable) secondArg).run();
                    return;
                }
            case 3:
                // The old observer wrapper is removed first, and only when it is non-null; the new
                // one is then passed to f even if it is null.
                d0_2 liveData = (h0_2) ((Holder) receiver).first;
                v0_2 observerWrapper = (v0_2) firstArg;
                if (observerWrapper != null) {
                    liveData.i(observerWrapper);
                }
                v0_2 newObserverWrapper = (v0_2) secondArg;
                liveData.f(newObserverWrapper);
                return;
            case 8:
                ConversationManager.saveSyncedConversations((WKSyncChat) firstArg, (ISyncConversationChatBack) secondArg, (ConversationManager) receiver);
                return;
            case 9: {
                SurfaceCallback h = ((SurfacePreview) receiver).surfaceCallback;
                // Any earlier pending request is cancelled before the new one is looked at.
                h.cancelPrevious();
                z1_2 request = (z1_2) firstArg;
                // rejectNext rejects exactly one request, because it is cleared here; that request
                // gets c() and i.a(null) and is not stored.
                if (h.rejectNext) {
                    h.rejectNext = false;
                    request.c();
                    request.i.a(null);
                } else {
                    h.request = request;
                    h.listener = (ActionDispatcher) secondArg;
                    Size size = request.b;
                    h.targetSize = size;
                    // The stored request, listener and target size replace the old ones, and
                    // surfaceProvided is reset so a surface must be supplied again for this
                    // request.
                    h.surfaceProvided = false;
                    // When the request cannot be completed right away, the SurfaceView's holder is
                    // fixed to the requested size and the branch waits for a new surface to be
                    // created.
                    if (!h.tryComplete()) {
                        a1_2.a("SurfaceViewImpl", "Wait for new Surface creation.");
                        h.owner.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    }
                }
                return;
            }
            case 15: {
                RequestCallback requestCallback = (RequestCallback) receiver;
                requestCallback.getClass();
                EditText editText = (EditText) firstArg;
                editText.requestFocus();
                editText.setFocusableInTouchMode(true);
                ((InputMethodManager) ((Context) secondArg).getSystemService("input_method")).showSoftInput(editText, 2);
                return;
            }
            case 16: {
                ContactSelectItem contactSelectItem = (ContactSelectItem) receiver;
                ChatPanelHolder expDrawerHolderPlus = contactSelectItem.popupWindow;
                if (expDrawerHolderPlus != null) {
                    ActionBarPopupWindowLayout topLayout = null;
                    // The entry animation is set up only when animateShow is on and no show
                    // animator exists yet, so a second run does not restart it.
                    if (expDrawerHolderPlus.animateShow && expDrawerHolderPlus.showAnimator == null) {
                        ViewGroup viewGroup = (ViewGroup) expDrawerHolderPlus.getContentView();
                        // The layout is either the content view itself or one of its direct
                        // children; if several children match, the loop keeps the last one.
                        if (viewGroup instanceof ActionBarPopupWindowLayout) {
                            topLayout = (ActionBarPopupWindowLayout) viewGroup;
                        } else {
                            int i = 0;
                            while (i < viewGroup.getChildCount()) {
                                if (viewGroup.getChildAt(i) instanceof ActionBarPopupWindowLayout) {
                                    topLayout = (ActionBarPopupWindowLayout) viewGroup.getChildAt(i);
                                }
                                i++;
                            }
                        }
                        topLayout.setTranslationY(0.0f);
                        topLayout.setAlpha(1.0f);
                        topLayout.setPivotX(topLayout.getMeasuredWidth());
                        topLayout.setPivotY(0.0f);
                        int itemsCount = topLayout.getItemsCount();
                        HashMap positions = topLayout.itemPositions;
                        positions.clear();
                        // visible items are numbered in order for the staggered entry animation
                        int c = 0;
                        // Every item starts fully transparent, but only visible items (visibility
                        // 0 is View.VISIBLE) get a sequence number; with items visible, gone and
                        // visible, the numbers are 0 and 1 and c ends at 2.
                        for (int i2 = 0; i2 < itemsCount; i2++) {
                            View child = topLayout.itemContainer.getChildAt(i2);
                            child.setAlpha(0.0f);
                            if (child.getVisibility() == 0) {
                                positions.put(child, c);
                                c++;
                            }
                        }
                        if (topLayout.startFromEnd) {
                            topLayout.startChildIndex = itemsCount - 1;
                        } else {
                            topLayout.startChildIndex = 0;
                        }
                        // Without a swipe-back view the back layer scales up to 1.0; with one, its
                        // state is reset and the layout's swipeBackScale is used instead.
                        float backScaleTo = 1.0f;
                        if (topLayout.getSwipeBack() != null) {
                            topLayout.getSwipeBack().resetState();
                            backScaleTo = topLayout.swipeBackScale;
                        }
                        expDrawerHolderPlus.showAnimator = new AnimatorSet();
                        expDrawerHolderPlus.showAnimator.playTogether(ObjectAnimator.ofFloat(topLayout, "backScaleY", 0.0f, backScaleTo), ObjectAnimator.ofInt(topLayout, "backAlpha", 0, 255));
                        // The duration grows with the number of visible items: 5 visible items
                        // give 5 × 16 + 150 = 230 ms, and none give 150 ms.
                        expDrawerHolderPlus.showAnimator.setDuration(((long) c) * 16 + 150);
                        expDrawerHolderPlus.showAnimator.addListener(new DispatchAnimatorListener(expDrawerHolderPlus, 9));
                        expDrawerHolderPlus.showAnimator.start();
                    }
                    // The popup is shown whenever it is non-null, whether or not an animation was
                    // started above.
                    BasePopupWindow popupWindow = contactSelectItem.popupWindow;
                    float[] fArr = (float[]) secondArg;
                    // secondArg must hold at least two floats, x then y; Math.round rounds halves
                    // up, so 10.5 becomes 11.
                    int x = Math.round(fArr[0]);
                    int y2 = Math.round(fArr[1]);
                    // 8388659 is Gravity.TOP | Gravity.START, so the coordinates are measured from
                    // the top-start corner of the window.
                    popupWindow.showAtLocation((View) firstArg, 8388659, x, y2);
                }
                return;
            }
            case 13: {
                Bitmap bm = (Bitmap) secondArg;
                GridImageSynthesizer.a((GridImageSynthesizer) receiver, (String) firstArg, bm);
                return;
            }
            case 10: {
                final ServerIdManager serverIdManager = (ServerIdManager) receiver;
                final BootCallback callback = (BootCallback) secondArg;
                String str = (String) firstArg;
                AtomicBoolean racing = serverIdManager.racing;
                Handler mainHandler = serverIdManager.mainHandler;
                // racing stays true for the whole lookup and is cleared in the finally block,
                // including when an exception escapes.
                racing.set(true);
                final BootInfo bootInfo = new BootInfo();
                bootInfo.setId(str);
                // start is the reference point for both the DNS timing logged here and the total
                // time logged in the finally block.
                long start = System.currentTimeMillis();
                // DNS-resolved addresses are tried first, the built-in ones as fallback;
                // the callback is posted whether or not the race succeeds
                try {
                    List dnsAddresses = OssAddresses.fromDns();
                    long curr = System.currentTimeMillis();
                    AppLog.info("ServerIDManager", "dns解析耗时：" + (curr - start));
                    ThreadPoolExecutor thread = serverIdManager.racingExecutor;
                    if (dnsAddresses != null && !dnsAddresses.isEmpty()) {
                        AppLog.info("ServerIDManager", "dns解析出来的从oss获取节点信息地址数量：" + dnsAddresses.size());
                        ArrayList urls = ServerIdManager.buildUrls(str, dnsAddresses);
                        AppLog.info("ServerIDManager", "dns解析出来的从oss获取节点信息地址：" + dnsAddresses.toString());
                        long start2 = System.currentTimeMillis();
                        // Builds one URL per address for this id and keeps the result from
                        // fetchFromFastestNode run on the racing executor.
                        OssInfo info = ServerIdManager.fetchFromFastestNode(thread, str, urls);
                        long end = System.currentTimeMillis();
                        AppLog.info("ServerIDManager", "获取节点信息总耗时：" + (end - start2));
                        bootInfo.setOssInfo(info);
                        // A result counts as usable only when it is non-null, reports that the id
                        // exists, and has a non-null endpoint list; only then are its addresses
                        // resolved.
                        if (info == null || !info.isIdExist() || info.getEndpoints() == null) {
                            List fallbackAddresses = OssAddresses.builtIn();
                            ArrayList fallbackUrls = ServerIdManager.buildUrls(str, fallbackAddresses);
                            AppLog.info("ServerIDManager", "dns解析出来的未成功，从内置地址获取节点信息地址：" + fallbackAddresses.toString());
                            OssInfo info2 = ServerIdManager.fetchFromFastestNode(thread, str, fallbackUrls);
                            // The fallback result overwrites the first one in bootInfo even when
                            // it is also unusable, so a failed DNS result is never kept.
                            bootInfo.setOssInfo(info2);
                            if (info2 != null && info2.isIdExist() && info2.getEndpoints() != null) {
                                ServerIdManager.resolveAddresses(info2, thread, bootInfo);
                            }
                        } else {
                            ServerIdManager.resolveAddresses(info, thread, bootInfo);
                        }
                    } else {
                        List builtInAddresses = OssAddresses.builtIn();
                        AppLog.info("ServerIDManager", "内置的从oss获取节点信息地址数量：" + builtInAddresses.size());
                        ArrayList builtInUrls = ServerIdManager.buildUrls(str, builtInAddresses);
                        AppLog.info("ServerIDManager", "dns解析失败，从内置地址获取节点信息，地址内容：" + builtInAddresses.toString());
                        OssInfo info3 = ServerIdManager.fetchFromFastestNode(thread, str, builtInUrls);
                        bootInfo.setOssInfo(info3);
                        if (info3 != null && info3.isIdExist() && info3.getEndpoints() != null) {
                            ServerIdManager.resolveAddresses(info3, thread, bootInfo);
                        }
                    }
                } finally {
                    // The callback is posted with whatever bootInfo holds at this point, which may
                    // have no OssInfo or an unusable one; an exception from the try block still
                    // propagates after the post.
                    AppLog.info("ServerIDManager", "竞速完成开始回调");
                    racing.set(false);
                    AppLog.info("ServerIDManager", "竞速总耗时：" + (System.currentTimeMillis() - start));
                    mainHandler.post(new DispatchTask(callback, bootInfo));
                }
                return;
            }
            case 14: {
                final TaskRunner self3 = (TaskRunner) receiver;
                self3.getClass();
                Runnable task = (Runnable) firstArg;
                // The task runs on the current thread, and the listener is notified through
                // UiExecutor only after it returns; if the task throws, nothing is posted.
                task.run();
                final TaskListener taskListener = (TaskListener) secondArg;
                UiExecutor.post(new DispatchTask(12, self3, taskListener));
                return;
            }
            case 11: {
                String str2 = (String) receiver;
                ConcurrentHashMap serverMap = (ConcurrentHashMap) firstArg;
                ArrayBlockingQueue resultQueue = (ArrayBlockingQueue) secondArg;
                try {
                    // The receiver is a "host:port" string, so "host:443" gives host "host" and
                    // port 443; with more colons only the first two parts are used.
                    String[] split = str2.split(":");
                    // The ConnectHandler receives the shared map, the address string and the
                    // result queue, so the outcome of this connection is handled there rather than
                    // here.
                    new NonBlockingConnection(split[0], Integer.parseInt(split[1]), new ConnectHandler(serverMap, str2, resultQueue));
                    return;
                } catch (Exception e) {
                    AppLog.error("ServerIDManager", str2 + " 连接创建失败");
                    return;
                }
            }
            case 19:
                ((ErrorListener) firstArg).onError(((ErrorTarget) receiver).index, ((ErrorTarget) receiver).period, (Exception) secondArg);
                return;
            default:
                // Any kind without its own case lands here: the work item runs on the current
                // thread, and then a follow-up for the listener is posted with no delay; if the
                // item throws, nothing is posted.
                TaskRunner runner = (TaskRunner) receiver;
                runner.getClass();
                WorkItem workItem = (WorkItem) firstArg;
                workItem.run();
                LoaderCallback.postDelayed(new NetTask(2, runner, (WorkListener) secondArg), 0L);
                return;
        }
    }
}
