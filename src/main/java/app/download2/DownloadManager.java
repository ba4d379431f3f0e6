/*
 * Does two unrelated jobs, depending on which constructor built the instance. The no-argument
 * constructor, used by the lazily created singleton, sets up download tracking, while the
 * six-argument constructor holds the objects of one permission check. In download mode,
 * startOrResumeDownload derives an id, records the target path and size, queues the task on the
 * shared pool, and pushes an initial status through notifyListeners. notifyListeners caches the
 * latest event per id and either forwards it to listeners or, for a completion, first processes it
 * on a background thread. Each method casts the fields to the types its own mode stores, so it
 * must only be called on an instance built for that mode.
 */
package app.download2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.ui.listeners.ConversationMenuListener;

import com.chat.base.config.MediaUrlHelper;
import com.chat.uikit.chat.FileDetailActivity;
import com.downloader.Priority;
import com.downloader.Status;
import com.hjq.permissions.permission.PermissionType;

import app.upload.CallbackAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.sync2.ResultCallback;

import app.captcha.ContactRelationHelper;

import app.sync2.ChatHelper;

import app.helper.AmountFormatter;

import task.BackgroundTask;

import app.media.RaceCallback;
import database.AppDatabase;
import app.downloadcore.DownloadCore;
import app.downloadqueue.DownloadQueue;
import app.downloadqueue.TaskRunnable;
import app.downloadrequest.DownloadTask;
import app.downloadstatus.StatusProvider;
import json.JsonParams;
import app.permissions.PermissionItem;
import app.permissiontasks.DelayedActivityTask;
import app.permissionutils.MainHandler;
import app.permissionutils.PermissionSupport;

/**
 * 下载管理器单例类
 * 负责启动、管理和分发下载相关的事件。
 * 同一个类也承载权限检查流程，此时各字段保存的是权限流程所需的对象。
 */
public final class DownloadManager {
    /**
     * Volatile, so the double-checked getInstance publishes a fully built download-mode instance
     * to other threads.
     */
    public static volatile DownloadManager instance;

    // 下载流程：监听器列表；权限流程：发起请求的 Activity
    public final Object activityOrListeners;

    // 下载流程：downloadId -> SimpleEntry<目标文件路径, 目标文件大小>；权限流程：权限列表
    public final Serializable permissionsOrDownloads;

    // 下载流程：downloadId -> 最新的状态事件；权限流程：权限请求者
    public final Object requesterOrStatuses;

    // 下载流程：订阅集合；权限流程：结果监听器
    public final Object listenerOrDisposables;

    // 下载流程：下载目录名（按需初始化）；权限流程：AmountFormatter
    public Object formatterOrDirName;

    // 下载流程：Context（按需初始化）；权限流程：ContactRelationHelper
    public Object helperOrContext;

    /**
     * The thread-safe list, maps and CompositeDisposable let download callbacks on worker threads
     * and the main thread share them. The two remaining fields stay null until getDownloadDir
     * fills them.
     */
    public DownloadManager() {
        activityOrListeners = new CopyOnWriteArrayList<>();
        permissionsOrDownloads = new ConcurrentHashMap<>();
        requesterOrStatuses = new ConcurrentHashMap<>();
        listenerOrDisposables = new CompositeDisposable();
    }

    /**
     * Every argument is stored as given, so the permission list and the listener are the caller's
     * own objects, not copies.
     */
    public DownloadManager(Activity activity, ArrayList permissions, androidx.appcompat.view.menu.e requester,
            AmountFormatter formatter, ContactRelationHelper helper, ConversationMenuListener listener) {
        this.activityOrListeners = activity;
        permissionsOrDownloads = permissions;
        requesterOrStatuses = requester;
        formatterOrDirName = formatter;
        helperOrContext = helper;
        this.listenerOrDisposables = listener;
    }

    /**
     * 获取 DownloadManager 的单例实例。
     *
     * @return DownloadManager 的实例。
     */
    public static DownloadManager getInstance() {
        // The outer null check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 启动权限请求流程。
     * 权限列表为空，或只含普通权限且不需要运行时请求时，直接执行 onGranted。
     *
     * @param context     发起请求的 Activity
     * @param permissions 需要请求的权限列表
     * @param requester   权限请求者
     * @param helper      权限工具处理器
     * @param onGranted   权限通过后执行的回调
     */
    public static void requestPermissions(Activity context, List permissions, androidx.appcompat.view.menu.e requester,
            ContactRelationHelper helper, Runnable onGranted) {
        // An empty list counts as granted at once, without calling the requester.
        if (permissions.isEmpty()) {
            onGranted.run();
            return;
        }

        // 检查是否有特殊权限
        PermissionType permissionType = PermissionType.DANGEROUS;
        // A single SPECIAL item marks the whole request as special. For example, two dangerous
        // items and one special item are requested together as SPECIAL.
        for (Object extraPermission : permissions) {
            if (((PermissionItem) extraPermission).getPermissionType() == PermissionType.SPECIAL) {
                permissionType = PermissionType.SPECIAL;
                break;
            }
        }

        // Only an all-dangerous request is short-circuited when runtime permissions are
        // unsupported. A special request still goes to the requester.
        if (permissionType == PermissionType.DANGEROUS && !PermissionSupport.isRuntimePermissionSupported()) {
            onGranted.run();
            return;
        }

        // 创建权限请求回调（最终处理权限结果）
        ResultCallback resultCallback = new ResultCallback();
        // The callback keeps the list and onGranted so the result handling can run onGranted
        // later. requester.d is then called with the list, the computed type and this callback.
        resultCallback.permissions = permissions;
        resultCallback.onGranted = onGranted;
        requester.d(permissions, permissionType, resultCallback);
    }


    /**
     * 检查权限结果，并在延迟后继续后续流程。
     */
    public void checkPermissionsAndStart() {
        // 1. Activity 不可用时不做任何处理
        Activity activity = (Activity) activityOrListeners;
        // Returns before anything is posted, so an unavailable activity gets neither the window
        // nor the delayed task.
        if (PermissionSupport.isActivityUnavailable(activity)) {
            return;
        }

        // 2. 权限状态检查：分离已授予和未授予的权限
        ArrayList permissions = (ArrayList) permissionsOrDownloads;
        List<PermissionItem> needRequest = new ArrayList<>(permissions.size());
        List<PermissionItem> rejectedPermission = new ArrayList<>(permissions.size());

        // Items that isGrantedPermission reports as granted go into needRequest, and all others
        // into rejectedPermission. For example, three items with two granted leave two in
        // needRequest and one in rejectedPermission.
        for (PermissionItem permission : (ArrayList<PermissionItem>) permissions) {
            if (permission.isGrantedPermission(activity, false)) {
                needRequest.add(permission);
            } else {
                rejectedPermission.add(permission);
            }
        }

        ConversationMenuListener listener = (ConversationMenuListener) listenerOrDisposables;

        // When every item is granted, showFindWindow runs, the delayed task is posted and the
        // method returns.
        if (needRequest.size() == permissions.size()) {
            AmountFormatter.showFindWindow(listener);
            DelayedActivityTask task = new DelayedActivityTask(activity, 0);
            MainHandler.handler.postDelayed(task, 100L);
            return;
        }
        // 依次查询未授予的权限是否被设为“不再询问”，遇到第一个即停止
        for (PermissionItem object : rejectedPermission) {
            if (object.isDoNotAskAgainPermission(activity)) {
                break;
            }
        }

        // In a mixed result, showFindWindow runs only if at least one item was granted. With none
        // granted it is skipped.
        if (!needRequest.isEmpty()) {
            AmountFormatter.showFindWindow(listener);
        }

        // Every path past the availability check ends by posting DelayedActivityTask of kind 0 to
        // the main handler 100 ms later.
        DelayedActivityTask task = new DelayedActivityTask(activity, 0);
        MainHandler.handler.postDelayed(task, 100L);
    }

    /**
     * 根据传入的子目录获取完整的下载目录路径。
     * 如果目录不存在，会尝试创建它。
     *
     * @param subDir 子目录名称。
     * @return 下载目录的路径，如果创建失败则返回应用私有 files 根目录。
     */
    public String getDownloadDir(String subDir) {
        // 未设置目录名时使用默认值
        if (TextUtils.isEmpty((String) formatterOrDirName)) {
            formatterOrDirName = MediaUrlHelper.getUserDirName();
        }
        // The application context is fetched from AppDatabase on first use and cached in the
        // field, so later calls skip the lookup.
        if (helperOrContext == null) {
            helperOrContext = AppDatabase.instance.getContext().getApplicationContext();
        }
        Context context = (Context) helperOrContext;

        // 构建完整的下载目录路径：context.getFilesDir() + "/" + 目录名 + "/file/" + subDir
        File dir = new File(context.getFilesDir(),
                (String) formatterOrDirName + File.separator + "file" + File.separator + subDir);
        // The normal result for user directory u and subDir img is filesDir/u/file/img. If mkdirs
        // fails, the bare files root is returned, so the returned path then lacks the
        // subdirectory.
        if (!dir.exists()) {
            boolean success = dir.mkdirs();
            if (success){
                return dir.getPath();
            }else {
                return context.getFilesDir().getPath();
            }
        } else {
            return dir.getPath();
        }
    }

    /**
     * 检查目标文件是否已存在于下载目录中，且文件大小与预期一致。
     *
     * @param fileSize 预期文件的大小 (字节)。
     * @param subDir   文件所在的子目录名称。
     * @param fileName 文件名（实际文件名带 "d_" 前缀）。
     * @return 如果文件存在且大小匹配，则返回 true；否则返回 false。
     */
    public boolean isFileDownloaded(long fileSize, String subDir, String fileName) {
        String dir = getDownloadDir(subDir); // 获取下载目录
        // The expected file name is built by f_2.A from the d_ literal and fileName, inside the
        // directory that getDownloadDir resolves (and may create).
        File finalDownloadedFile = new File(dir, android.support.v4.media.session.f_2.A("d_", fileName));

        // 检查文件是否存在且为普通文件
        if (finalDownloadedFile.exists() && finalDownloadedFile.isFile()) {
            // 检查文件大小是否与预期相符
            boolean sizeMatches = finalDownloadedFile.length() == fileSize;
            // The size must match exactly. A file that exists with 1024 bytes but is expected at
            // 1000 bytes returns false.
            if (!sizeMatches) {
                Log.d("DownloadManager", "isFileDownloaded: File size mismatch. Actual: " + finalDownloadedFile.length() + ", Expected: " + fileSize + " for " + finalDownloadedFile.getAbsolutePath());
            }
            return sizeMatches;
        } else {
            Log.d("DownloadManager", "isFileDownloaded: File does not exist or is not a file: " + finalDownloadedFile.getAbsolutePath());
            return false; // 文件不存在
        }
    }

    /**
     * 向监听器通知下载状态的变化，并记录该任务最新的状态事件。
     *
     * @param event 下载事件对象，包含任务 ID 和当前状态。
     */
    public void notifyListeners(DownloadEvent event) {
        // 存储最新状态
        ((ConcurrentHashMap) requesterOrStatuses).put(event.taskId, event);
        // The event is cached before it is dispatched, so a later startOrResumeDownload for a
        // running task can re-send it.
        Log.d("DownloadManager", "notifyListeners: Dispatching status " + event.getClass().getSimpleName() + " for ID " + event.taskId);

        // Any event other than a completion is delivered synchronously on the calling thread. Each
        // registered listener is cast to FileDetailActivity, so a listener of another type would
        // throw.
        if (event instanceof DownloadCompletedEvent) {
            // 完成事件先在后台处理，再分发结果
            BackgroundTask task = new BackgroundTask(event, 2);
            // BackgroundTask of kind 2 runs on the io scheduler. Its result reaches
            // CallbackAdapter 24 on the main thread, and errors reach RaceCallback 4 with this
            // manager and the event. The subscription is kept in the CompositeDisposable so it can
            // be disposed together with the others.
            LambdaObserver observer = (LambdaObserver) new ObservableFromCallable<>(task)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new CallbackAdapter(this, 24),
                            new RaceCallback(4, this, event), Functions.EMPTY_ACTION
                    );

            ((CompositeDisposable) listenerOrDisposables).add(observer);
        } else {
            // 通知当前所有注册的监听器
            for (DownloadListener listener : (CopyOnWriteArrayList<DownloadListener>) activityOrListeners) {
                ((FileDetailActivity) listener).updateStatus(event);
            }
        }
    }

    /**
     * 构建下载请求并加入下载队列，启动或恢复下载。
     *
     * @param url      下载链接。
     * @param subDir   下载目录下的子目录名称。
     * @param fileName 文件保存的最终文件名。
     * @param fileSize 预期文件的大小 (bytes)。
     * @return 下载任务的 downloadId。
     */
    public int startOrResumeDownload(String url, String subDir, String fileName, long fileSize) {
        String dir = getDownloadDir(subDir); // 获取完整的下载目录路径
        ChatHelper request = new ChatHelper(); // 创建下载请求构建器
        // The builder's four fields carry priority, URL, directory and file name into the
        // DownloadTask that buildConfig creates.
        request.quaternary = Priority.MEDIUM;
        request.primary = url;
        request.secondary = dir;
        request.tertiary = fileName;

        DownloadTask task = request.buildConfig();

        // 用 URL、目录和文件名的 MD5 生成任务 ID
        String idString = JsonParams.newBuilder(task.url) // 基础 URL
                .append(File.separator)  // 文件分隔符
                .append(task.dirPath) // 保存目录
                .append(File.separator)
                .append(task.fileName) // 目标文件名
                .toString();
        // The id is the String hashCode of the lowercase hex MD5 of url, dir and fileName joined
        // by separators. Calling again with the same three values gives the same id and replaces
        // the entries stored under it.
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digest = messageDigest.digest(idString.getBytes("UTF-8"));

            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                int i = b & 0xff; // Convert byte to an unsigned integer
                if (i < 0x10) { // If the integer is less than 16
                    sb.append("0"); // Append a leading zero
                }
                sb.append(Integer.toHexString(i)); // Append the hexadecimal representation
            }
            task.downloadId = sb.toString().hashCode(); // 设置哈希后的 ID

        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5 and UTF-8, so these rethrows wrap checked
            // exceptions that a conforming runtime does not raise.
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }

        int downloadId = task.downloadId;
        Log.d("DownloadManager", "startOrResumeDownload: Attempting to start/resume ID " + downloadId + " for " + fileName);

        // 存储下载任务对应的最终文件路径和大小
        String targetPathKey = new File(dir, fileName).getAbsolutePath();
        ((ConcurrentHashMap) permissionsOrDownloads).put(downloadId, new AbstractMap.SimpleEntry<>(targetPathKey, Long.valueOf(fileSize)));

        // Pause and cancel each get their own StatusListener. Progress and start use different
        // ModelLoader constructors that take the same values in a different argument order, so
        // swapping the two calls changes which overload runs.
        task.pauseListener = new StatusListener(this, downloadId);
        task.cancelListener = new StatusListener(this, downloadId);

        task.progressListener = new ModelLoader(this, downloadId, dir, fileName, fileSize);
        task.startListener = new ModelLoader(this, dir, fileName, downloadId, fileSize);

        // 将任务添加到下载队列并启动
        DownloadQueue tasks = DownloadQueue.getInstance();
        ((ConcurrentHashMap) tasks.tasks).put(task.downloadId, task);
        task.status = Status.QUEUED; // 设置任务状态为排队
        // The queue's shared counter gives each task an increasing sequence number, assigned after
        // the task is already in the map.
        task.sequenceNumber = tasks.sequence.incrementAndGet(); // 设置任务顺序

        DownloadCore.getInstance().executors.pool.submit(new TaskRunnable(task));
        // The status is read right after submission, when the task may not have started yet. The
        // branches below push exactly one event so that listeners get an initial state.
        Status prdStatus = StatusProvider.getStatus(downloadId);
        Log.d("DownloadManager", "startOrResumeDownload: Initial PRD Status for ID " + downloadId + " is " + prdStatus);

        // 根据当前状态和缓存的状态事件，重新发送一次状态以同步初始状态
        if (prdStatus == Status.RUNNING) {
            // Only a cached running event is re-sent as is. Any other cached event, or none, is
            // replaced by a pending event.
            DownloadEvent lastStatus = (DownloadEvent) ((ConcurrentHashMap) requesterOrStatuses).get(downloadId);
            // 如果缓存的是运行中状态，则发送；否则发送一个 Pending 状态作为占位
            if (lastStatus instanceof DownloadRunningEvent) {
                this.notifyListeners(lastStatus);
            } else {
                this.notifyListeners(new DownloadPendingEvent(downloadId));
            }
        } else if (prdStatus == Status.COMPLETED) {
            String completedDirPath = new File(dir, fileName).getAbsolutePath(); // 使用最终文件路径
            // The reported size is measured from the file on disk, which File.length gives as 0
            // when the file is missing.
            long completedSize = new File(completedDirPath).length();

            notifyListeners(new DownloadCompletedEvent(downloadId, completedSize, completedDirPath));
        } else if (prdStatus == Status.PAUSED) {
            this.notifyListeners(new DownloadPausedEvent(downloadId));
        } else {
            // 其他状态
            this.notifyListeners(new DownloadPendingEvent(downloadId));
        }

        return downloadId; // 返回 downloadId
    }

}
