/*
 * Gathers unrelated callbacks behind four untyped slots, `primary` to `quaternary`, and each
 * method casts the slots it reads to the type it needs. An instance is therefore usable only for
 * the methods whose casts match what it was built with. The roles are: a chat notification,
 * installing or downloading an update apk, updating a remark name, choosing a weighted base url,
 * reading and writing SystemIdInfo rows, and forwarding media and DRM events. The rest are a
 * class-proto lookup, annotation forwarding, download task setup and ViewPager2 page actions. The
 * media handlers first call refreshSession, which may replace the dispatchers held in `secondary`
 * and `tertiary`, and only then read them.
 */
package app.sync2

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Environment
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import androidx.camera.camera2.internal.l1_2
import androidx.core.view.i1_2
import androidx.fragment.app.FragmentActivity
import androidx.room.RoomSQLiteQuery
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase_Impl
import base.ActionListener
import app.captcha.ListUtils
import app.captcha.ToastHelper
import binary.BinaryVersion
import callback.SyncCallback
import collect.ValueCollector
import com.chat.base.net.entity.CommonResponse
import com.chat.uikit.chat.ChatActivity
import com.downloader.Priority
import com.google.common.collect.Iterables
import com.google.common.collect.Iterators
import com.google.common.reflect.x_2
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import config.NotificationSettings
import db.CursorUtils
import app.delegate.TypedDelegate
import descriptor.AnnotationDescriptor
import deserialize.NameResolver
import dispatch.MediaEventDispatcher
import app.downloadrequest.DownloadTask
import drm.DrmEventDispatcher
import drm.DrmEventListener
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.jvm.internal.impl.descriptors.m0_2
import kotlin.reflect.jvm.internal.impl.descriptors.p0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.q_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.r
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.a_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.f_2
import lookup.ClassLookupCallback
import notification.BigTextStyle
import app.notification.NotificationBuilder
import app.net.RequestListener
import app.callback.MultiCallback
import settings.DownloadSettings
import source.CompositeMediaSource
import source.LoadEventInfo
import source.MediaLoadData
import source.MediaPeriodId
import source.MediaSourceEventListener
import streaming.BaseUrl
import update.UpdateManager
import math.MathUtils
import viewpager.AccessibilityDelegate

/**
 * A slot holds a different type depending on which method uses it, so a wrong type at construction
 * only fails, with a ClassCastException, when that method runs.
 */
class ChatHelper(
    @JvmField var primary: Any? = null,
    @JvmField var secondary: Any? = null,
    @JvmField var tertiary: Any? = null,
    @JvmField var quaternary: Any? = null
) : SyncCallback, q_2, kotlin.reflect.jvm.internal.impl.serialization.deserialization.h_2, ActionListener,
    MediaSourceEventListener, DrmEventListener, RequestListener {

    /**
     * Reads the context from `primary`, the channel from `secondary`, and the title and body text
     * from `tertiary` and `quaternary`; the intent targets ChatActivity and carries the channel's
     * id and type as extras.
     */
    override fun showDownloadNotification(bitmap: Bitmap?) {
        val context = primary as Context
        val intent = Intent(context, ChatActivity::class.java).apply {
            putExtra("channelId", (secondary as WKChannel).channelID)
            putExtra("channelType", (secondary as WKChannel).channelType)
        }
        val config = NotificationSettings.channel
        val title = tertiary as String?
        val content = quaternary as String?
        val notification = ListUtils.createNotificationBuilder(context, config, title, content, intent).apply {
            // The big-text style shows the same body text as the collapsed content, so long text
            // can be expanded; a null bitmap is passed on as the large icon unchanged.
            setStyle(BigTextStyle().apply { bigText = NotificationBuilder.textOf(content) })
            setLargeIcon(bitmap)
            this.notification.icon = NotificationSettings.smallIcon
        }.build()
        ListUtils.showNotification(context, 1, notification)
    }

    override fun logPlaceholder() {
        ToastHelper.toast(".....")
    }

    /**
     * Returns false when the archive belongs to another package, when either signature array is
     * null or empty, or when the signature sets differ.
     */
    private fun hasSameSigner(context: Context, info: PackageInfo): Boolean {
        if (info.packageName != context.packageName) {
            return false
        }
        val own = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        val archived = info.signatures
        if (own.isNullOrEmpty() || archived.isNullOrEmpty()) {
            return false
        }
        // Comparing sets makes the order of signatures irrelevant, and duplicate entries count
        // only once.
        return own.toSet() == archived.toSet()
    }

    // Installs the apk already in Downloads when it matches the version and this app's signer, otherwise starts the download.
    override fun onResult(resultCode: Boolean) {
        val version = primary as String?
        if (TextUtils.isEmpty(version)) {
            return
        }
        // A failure to create the directory is only printed; the method goes on, and the existence
        // check below then decides the path.
        val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        if (downloadDir != null && !downloadDir.exists()) {
            try {
                downloadDir.mkdirs()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        // The file name is the version with its dots removed, so "2.1.0" becomes "210.apk" in the
        // Downloads folder.
        val file = File(downloadDir, version!!.replace("\\.".toRegex(), "") + ".apk")
        val installer = quaternary as UpdateManager
        installer.apkFile = file
        val exists = file.exists()
        val context = secondary as FragmentActivity
        var isInstalled = false
        if (exists) {
            try {
                val info = context.packageManager.getPackageArchiveInfo(file.absolutePath, 5 or PackageManager.GET_SIGNATURES)
                val existingVersion = Integer.valueOf(info!!.versionName.replace("\\.".toRegex(), ""))
                // Both versions are compared as integers with their dots stripped; a null archive
                // info or a non-numeric version throws, and the catch leaves the flag false.
                if (Integer.valueOf(version.replace("\\.".toRegex(), "").trim()) >= existingVersion && hasSameSigner(context, info)) {
                    isInstalled = true
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        val url = tertiary as String?
        installer.downloadUrl = url
        // The flag alone is not enough: the file must still exist here, otherwise the download
        // path runs.
        if (isInstalled && installer.apkFile != null && (installer.apkFile as File).exists()) {
            installer.installApk((installer.apkFile as File), url)
            return
        }
        // A download already in progress is not started again; the user gets a toast and nothing
        // else changes.
        if (installer.isDownloading) {
            ToastHelper.showToast(3, "下载任务已经存在，可在通知栏中查看状态")
            return
        }
        // The flag is set before the download starts, so a second call made meanwhile takes the
        // toast branch above.
        installer.isDownloading = true
        x_2.J(installer.apkFile as File)
        installer.startDownload(context, installer.apkFile as File, url)
    }

    /**
     * Applies the remark change locally with the ids held in `primary`, `secondary` and
     * `tertiary`, then passes the response status and message to the callback in `quaternary`.
     */
    override fun onSuccess(result: Any?) {
        val response = result as CommonResponse
        val channelMembersManager = WKIM.getInstance().channelMembersManager
        channelMembersManager.updateRemarkName(primary as String?, 2.toByte(), secondary as String?, tertiary as String?)
        (quaternary as MultiCallback).onResult(response.status, response.msg)
    }

    /**
     * Returns null when every url is excluded; otherwise it picks among the urls that share the
     * first url's priority after sorting, with chance proportional to weight.
     */
    fun pickWeighted(urls: List<BaseUrl>): BaseUrl? {
        val sampledUrls = filterAvailable(urls)
        // If less than two urls, then ranking is irrelevant.
        if (sampledUrls.size < 2) {
            // With zero urls this yields null, with one url it yields that url.
            return Iterators.getNext(sampledUrls.iterator(), null)
        }
        // Collect the urls that share the highest priority.
        Collections.sort(sampledUrls, l1_2(23))
        val candidates = ArrayList<Pair<*, *>>()
        // The loop takes the leading run of urls whose priority equals the first url's, storing
        // each as a (serviceLocation, weight) pair.
        val highestPriority = sampledUrls[0].priority
        var i = 0
        while (i < sampledUrls.size) {
            val url = sampledUrls[i]
            if (highestPriority == url.priority) {
                candidates.add(Pair(url.serviceLocation, url.weight))
                i++
                continue
            }
            // A single candidate followed by a different priority is returned at once, without
            // touching the cache in `tertiary`.
            if (candidates.size == 1) {
                return sampledUrls[0]
            }
            break
        }
        // Reuse the earlier pick for the same set of candidates.
        val previousPicks = tertiary as HashMap<Any, BaseUrl?>
        // The key is the list of pairs, which compares by content, so the same locations with the
        // same weights in the same order reuse the stored pick.
        var selected = previousPicks[candidates]
        if (selected == null) {
            // The candidates are a prefix of the sorted list, so the first candidates.size urls
            // are exactly the ones that were collected.
            val sampledUrlsSublist = sampledUrls.subList(0, candidates.size)
            var totalWeight = 0
            for (j in sampledUrlsSublist.indices) {
                totalWeight += sampledUrlsSublist[j].weight
            }
            // Example: weights 3 and 1 give a total of 4, so a draw of 0, 1 or 2 selects the first
            // url and a draw of 3 selects the second; a total of 0 makes nextInt throw
            // IllegalArgumentException.
            val randomNumber: Int = (quaternary as Random).nextInt(totalWeight)
            var sum = 0
            var index = 0
            while (true) {
                if (index >= sampledUrlsSublist.size) {
                    // Reached only if the running sum never exceeds the draw; the last candidate
                    // is then used.
                    selected = Iterables.getLast(sampledUrlsSublist)
                    break
                }
                selected = sampledUrlsSublist[index]
                sum += selected.weight
                if (randomNumber < sum) {
                    break
                }
                index++
            }
            // The pick is stored, so later calls with the same candidates return the same url
            // until the map entry is removed.
            previousPicks[candidates] = selected
            return selected
        }
        return selected
    }

    /**
     * `primary` maps service locations and `secondary` maps priorities to expiry times on the
     * elapsedRealtime clock.
     */
    fun filterAvailable(urls: List<BaseUrl>): ArrayList<BaseUrl> {
        val nowMs = SystemClock.elapsedRealtime()
        val exclusionList = primary as HashMap<String, Long>
        // Expired entries are purged before filtering, so an exclusion stops applying once its
        // time is reached.
        removeExpired(nowMs, exclusionList)
        val priorityExclusionList = secondary as HashMap<Int, Long>
        removeExpired(nowMs, priorityExclusionList)
        val availableUrls = ArrayList<BaseUrl>()
        for (i in urls.indices) {
            val url = urls[i]
            // A url is kept only if neither its location nor its priority is excluded.
            if (!exclusionList.containsKey(url.serviceLocation) && !priorityExclusionList.containsKey(url.priority)) {
                availableUrls.add(url)
            }
        }
        return availableUrls
    }

    /**
     * The database comes from `primary` and the insert adapter from `secondary`; the call must run
     * off the main thread.
     */
    fun saveSystemIdInfo(systemIdInfo: SystemIdInfo) {
        val workDatabase = primary as WorkDatabase_Impl
        workDatabase.assertNotMainThread()
        workDatabase.beginTransaction()
        try {
            val insertAdapter = secondary as SystemIdInfoInsertAdapter
            insertAdapter.insert(systemIdInfo)
            workDatabase.setTransactionSuccessful()
        } finally {
            // Ending the transaction without setTransactionSuccessful rolls the insert back, so a
            // failing insert leaves no partial write.
            workDatabase.endTransaction()
        }
    }

    /**
     * Returns the row matching both id and generation, or null when there is none.
     */
    fun querySystemIdInfo(workSpecId: WorkGenerationId): SystemIdInfo? {
        val sql = "SELECT * FROM SystemIdInfo WHERE " +
                "work_spec_id=? AND generation=?"
        var input = workSpecId.workSpecId
        val acquire = RoomSQLiteQuery.acquire(sql, 2)
        // A null id binds SQL NULL, and `work_spec_id=NULL` matches no row, so the result is then
        // null.
        if (input == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, input)
        }
        acquire.bindLong(2, workSpecId.generation.toLong())
        val database = primary as WorkDatabase_Impl
        database.assertNotMainThread()
        var query: Cursor = database.query(acquire, null)
        try {
            val workSpecIdIndex = CursorUtils.getColumnIndex(query, "work_spec_id")
            val generationIndex = CursorUtils.getColumnIndex(query, "generation")
            val systemIdIndex = CursorUtils.getColumnIndex(query, "system_id")
            var systemIdInfo: SystemIdInfo? = null
            // Only the first row is read; any further matches are ignored.
            if (query.moveToFirst()) {
                input = if (query.isNull(workSpecIdIndex)) null else query.getString(workSpecIdIndex)
                val generation = query.getInt(generationIndex)
                systemIdInfo = SystemIdInfo(input, generation, query.getInt(systemIdIndex))
            }
            return systemIdInfo
        } finally {
            // The cursor is closed and the query released even when reading throws.
            query.close()
            acquire.release()
        }
    }

    /**
     * Each media and DRM handler below follows the same pattern: refreshSession maps the ids and
     * may replace the dispatcher, and the event is dropped when it returns false. The dispatcher
     * is read only afterwards, so it is the refreshed one.
     */
    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (refreshSession(windowIndex, mediaPeriodId)) {
            (secondary as MediaEventDispatcher).loadStarted(loadEventInfo, offsetTimes(mediaLoadData))
        }
    }

    override fun onLoadError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
        if (refreshSession(windowIndex, mediaPeriodId)) {
            (secondary as MediaEventDispatcher).loadError(loadEventInfo, offsetTimes(mediaLoadData), error, wasCanceled)
        }
    }

    override fun onCompleted(windowIndex: Int, mediaItem: MediaPeriodId?) {
        if (refreshSession(windowIndex, mediaItem)) {
            (tertiary as DrmEventDispatcher).dispatchCompleted()
        }
    }

    override fun onError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, exception: Exception?) {
        if (refreshSession(windowIndex, mediaPeriodId)) {
            (tertiary as DrmEventDispatcher).dispatchError(exception)
        }
    }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (refreshSession(windowIndex, mediaPeriodId)) {
            (secondary as MediaEventDispatcher).loadCompleted(loadEventInfo, offsetTimes(mediaLoadData))
        }
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (refreshSession(windowIndex, mediaPeriodId)) {
            (secondary as MediaEventDispatcher).loadCanceled(loadEventInfo, offsetTimes(mediaLoadData))
        }
    }

    override fun onSeekTo(windowIndex: Int, mediaPeriodId: MediaPeriodId?, offset: Int) {
        if (refreshSession(windowIndex, mediaPeriodId)) {
            (tertiary as DrmEventDispatcher).dispatchSeekTo(offset)
        }
    }

    override fun onStarted(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        if (refreshSession(windowIndex, mediaPeriodId)) {
            (tertiary as DrmEventDispatcher).dispatchStarted()
        }
    }

    override fun onStopped(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        if (refreshSession(windowIndex, mediaPeriodId)) {
            (tertiary as DrmEventDispatcher).dispatchStopped()
        }
    }

    /**
     * Returns null when `quaternary` has no proto for the id; otherwise the callback in `tertiary`
     * is told about the id before the result is built from the resolver and binary version.
     */
    override fun G(classId: ClassId): kotlin.reflect.jvm.internal.impl.serialization.deserialization.g_2? {
        val classProto = (quaternary as LinkedHashMap<ClassId, ProtoBuf.Class>)[classId] ?: return null
        (tertiary as ClassLookupCallback).invoke(classId)
        return kotlin.reflect.jvm.internal.impl.serialization.deserialization.g_2(
            primary as NameResolver, classProto, secondary as BinaryVersion, m0_2.E0
        )
    }

    /**
     * Walks the chain formed by `primary` references, comparing each link's `secondary` with
     * `equals`; reaching a null `primary` ends the walk with false.
     */
    fun hasSameDescriptor(descriptor: p0_2): Boolean {
        val secondaryDescriptor = secondary as p0_2?
        if (secondaryDescriptor == descriptor) {
            return true
        }
        // Each link adds one recursive call, so the stack depth grows with the length of the
        // chain.
        val parentHelper = primary as ChatHelper?
        return parentHelper != null && parentHelper.hasSameDescriptor(descriptor)
    }

    override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        if (refreshSession(windowIndex, mediaPeriodId)) {
            (secondary as MediaEventDispatcher).upstreamDiscarded(offsetTimes(mediaLoadData))
        }
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        if (refreshSession(windowIndex, mediaPeriodId)) {
            (secondary as MediaEventDispatcher).downstreamFormatChanged(offsetTimes(mediaLoadData))
        }
    }

    fun notifyResultReceived(requestId: Int, result: String) {
        (quaternary as MultiCallback).onResult(requestId, result)
    }

    /**
     * Copies url, directory, file name and priority from the four slots into a new task.
     */
    fun buildConfig(): DownloadTask {
        val config = DownloadTask()
        config.url = primary as String?
        config.dirPath = secondary as String?
        config.fileName = tertiary as String?
        config.priority = quaternary as Priority

        // The read timeout defaults to 20000 the first time it is found to be 0; the second check
        // inside the lock keeps two racing threads from both writing it.
        val settings = DownloadSettings.instance
        if (settings.readTimeout == 0) {
            synchronized(DownloadSettings::class.java) {
                if (settings.readTimeout == 0) {
                    settings.readTimeout = 20000
                }
            }
        }
        config.readTimeout = settings.readTimeout
        config.connectTimeout = DownloadTask.defaultConnectTimeout()
        config.userAgent = null
        return config
    }

    /**
     * First passes the call to `secondary`, then adds one wrapped annotation to the collector in
     * `tertiary`; `single()` throws unless `quaternary` holds exactly one element.
     */
    override fun k() {
        (secondary as q_2).k()
        ((tertiary as ValueCollector).values as ArrayList<Any?>)
            .add(a_2((quaternary as ArrayList<*>).single() as AnnotationDescriptor))
    }

    /**
     * This method and the four after it only pass their arguments on to the object in `primary`.
     */
    override fun m(argument: Name, v2: Any?) {
        (primary as q_2).m(argument, v2)
    }

    override fun l(argument: Name, v: f_2) {
        (primary as q_2).l(argument, v)
    }

    override fun n(classId: ClassId, source: Name): q_2 {
        return (primary as q_2).n(classId, source)
    }

    override fun p(argument: Name, enumClassId: ClassId, enumEntryName: Name) {
        (primary as q_2).p(argument, enumClassId, enumEntryName)
    }

    override fun q(argument: Name): r {
        return (primary as q_2).q(argument)
    }

    // Maps the child's window and period to this source and refreshes the dispatchers when they differ.
    fun refreshSession(windowIndex: Int, mediaPeriodId: MediaPeriodId?): Boolean {
        // `primary` is the child source's key and `quaternary` the composite source that maps its
        // ids and times.
        val compositeMediaSource = quaternary as CompositeMediaSource
        val window = primary
        var mediaPeriodId = mediaPeriodId
        if (mediaPeriodId != null) {
            mediaPeriodId = compositeMediaSource.mapMediaPeriodId(window, mediaPeriodId)
            // A period the composite cannot map returns false, so the caller drops the event.
            if (mediaPeriodId == null) {
                return false
            }
        }
        val windowIndex = compositeMediaSource.mapWindowIndex(windowIndex, window)
        val eventDispatcher = secondary as MediaEventDispatcher
        // Dispatchers are rebuilt only when the mapped window index or period changes, so repeated
        // events for the same period reuse the ones already held.
        if (eventDispatcher.windowIndex != windowIndex || !MathUtils.areEqual(eventDispatcher.mediaPeriodId as MediaPeriodId?, mediaPeriodId)) {
            secondary = MediaEventDispatcher(compositeMediaSource.eventDispatcher.listeners as CopyOnWriteArrayList<*>, windowIndex, mediaPeriodId, 7)
        }
        val eventDispatcher2 = tertiary as DrmEventDispatcher
        if (eventDispatcher2.windowIndex != windowIndex || !MathUtils.areEqual(eventDispatcher2.mediaPeriodId, mediaPeriodId)) {
            tertiary = DrmEventDispatcher(compositeMediaSource.drmEventDispatcher.listeners, windowIndex, mediaPeriodId)
        }
        // Returning true means `secondary` and `tertiary` now match the mapped window and period.
        return true
    }

    // Returns the load data unchanged when the mapped media times are the same.
    fun offsetTimes(mediaLoadData: MediaLoadData): MediaLoadData {
        // Start and end times are each mapped through the composite source using the child key in
        // `primary`.
        val compositeMediaSource = quaternary as CompositeMediaSource
        val window = primary
        val startTimeMs: Long = compositeMediaSource.mapMediaTime(mediaLoadData.mediaStartTimeMs, window)
        val endTimeMs: Long = compositeMediaSource.mapMediaTime(mediaLoadData.mediaEndTimeMs, window)
        return if (startTimeMs == mediaLoadData.mediaStartTimeMs && endTimeMs == mediaLoadData.mediaEndTimeMs) {
            mediaLoadData
        } else {
            // Only the two times change; type, track, format and selection fields are copied as
            // they are.
            MediaLoadData(
                mediaLoadData.dataType,
                mediaLoadData.trackType,
                mediaLoadData.trackFormat as com.google.android.exoplayer2.n0_2?,
                mediaLoadData.trackSelectionReason,
                mediaLoadData.trackSelectionData,
                startTimeMs,
                endTimeMs
            )
        }
    }

    /**
     * ViewPager2 orientation 0 is horizontal, and layout direction 1 is right-to-left.
     */
    fun updateAccessibilityActions() {
        val viewPager = quaternary as ViewPager2
        i1_2.p(android.R.id.accessibilityActionPageLeft, viewPager)
        i1_2.k(0, viewPager)
        i1_2.p(android.R.id.accessibilityActionPageRight, viewPager)
        i1_2.k(0, viewPager)
        i1_2.p(android.R.id.accessibilityActionPageUp, viewPager)
        i1_2.k(0, viewPager)
        i1_2.p(android.R.id.accessibilityActionPageDown, viewPager)
        i1_2.k(0, viewPager)
        // All four page actions are cleared first. That way a null adapter, an empty adapter or a
        // false isUserInputEnabled leaves no stale actions.
        if (viewPager.adapter == null) return
        val pageCount = viewPager.adapter!!.itemCount
        // Zero pages or disabled user input end the method here, with no page actions added.
        if (pageCount == 0 || !viewPager.isUserInputEnabled) return
        val orientation = viewPager.orientation
        val accessibilityDelegate = secondary as AccessibilityDelegate
        val accessibilityProvider = primary as TypedDelegate
        if (orientation == 0) {
            // In a right-to-left layout the next page lies to the left, so page-left and
            // page-right swap meaning.
            val isRtl = viewPager.layoutDirection == 1
            val nextPageId = if (isRtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
            val previousPageId = if (isRtl) android.R.id.accessibilityActionPageRight else android.R.id.accessibilityActionPageLeft
            // Example: with 3 pages, item 0 gets only the forward action, item 2 only the backward
            // one and item 1 both; forward actions go with `primary`, backward ones with
            // `secondary`.
            if (viewPager.currentItem < pageCount - 1) {
                i1_2.r(viewPager, AccessibilityActionCompat(nextPageId, null as String?), null, accessibilityProvider)
            }
            if (viewPager.currentItem > 0) {
                i1_2.r(viewPager, AccessibilityActionCompat(previousPageId, null as String?), null, accessibilityDelegate)
            }
        } else {
            if (viewPager.currentItem < pageCount - 1) {
                i1_2.r(viewPager, AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, null as String?), null, accessibilityProvider)
            }
            if (viewPager.currentItem > 0) {
                i1_2.r(viewPager, AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, null as String?), null, accessibilityDelegate)
            }
        }
    }

    companion object {
        @JvmStatic
        fun <K> removeExpired(nowMs: Long, exclusionList: HashMap<K, Long>) {
            // Keys are collected first and removed afterwards, because removing entries while
            // iterating the HashMap would throw ConcurrentModificationException.
            val childrenToRemove = ArrayList<K>()
            for ((k, v) in exclusionList) {
                if (v <= nowMs) {
                    childrenToRemove.add(k)
                }
            }

            // Example: at nowMs 1000, entries expiring at 900 and 1000 are removed and one at 1500
            // is kept, since the test is "at or before now".
            for (i in childrenToRemove.indices) {
                exclusionList.remove(childrenToRemove[i])
            }
        }
    }
}
