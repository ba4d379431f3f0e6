/*
 * Gives one object several unrelated jobs, chosen by the integer kind; the context and object2
 * fields hold whatever collaborators that job needs, and each method casts them to the types it
 * expects. The constructors fix those types: kind 1 is a camera manager with a thread config, 2 a
 * Rect with a ViewPager, 7 a byte buffer with a data stream, 9 a lazy value with a memoized
 * function, 10 an LRU cache with a digest pool, and 11 two lookup maps. The onSuccess and onFail
 * callbacks branch on kind, with the caller supplying both fields through the general constructor.
 * Calling a method on an instance built for another kind fails with a ClassCastException. The
 * companion object holds a lazily created shared instance and two video helpers.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.impl.utils.executor.l_2
import androidx.core.view.b0_2
import androidx.core.view.i1_2
import androidx.core.view.s2_2
import androidx.viewpager.widget.ViewPager
import holders.ContextHolder
import appstate.CurrentContext
import com.chat.base.base.WKBaseActivity
import cache.CacheKey
import chatlaunch.ChatOptions
import camera.CameraThreadConfig
import msgitem.ChatMsgItem
import chatitem.ReplyItemProvider
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.o_2
import com.bumptech.glide.util.LruCache
import com.chat.base.act.WKWebViewActivity
import com.chat.base.config.UserSession
import com.chat.base.entity.UserInfoEntity
import com.chat.base.msg.ChatAdapter
import com.chat.base.net.entity.CommonResponse
import com.chat.login.entity.ThirdLoginResult
import com.chat.scan.R
import com.chat.scan.entity.ScanResult
import com.chat.uikit.chat.ChatActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.e0_2
import com.google.android.exoplayer2.Player
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.db.MsgDbManager
import com.lorvevan.wukongim.entity.WKChannelMember
import com.lorvevan.wukongim.entity.WKMsg
import com.lorvevan.wukongim.interfaces.IChannelMemberListResult
import com.lorvevan.wukongim.msgmodel.WKReply
import common.CollectionChecks
import common.PoolFactory
import common.StorageDirs
import app.captcha.ToastHelper
import emoji.EmojiText
import erasure.ErasureOptions
import erasure.TypeAttr
import errortypes.ErroneousType
import app.group.GroupModel
import app.image.DurationFormatter
import kotlin.reflect.jvm.internal.impl.descriptors.q0_2
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.a0_2
import kotlin.reflect.jvm.internal.impl.types.f0_2
import kotlin.reflect.jvm.internal.impl.types.n0_2
import kotlin.reflect.jvm.internal.impl.types.o0_2
import kotlin.reflect.jvm.internal.impl.types.r
import kotlin.reflect.jvm.internal.impl.types.t0_2
import kotlin.reflect.jvm.internal.impl.types.w
import kotlin.reflect.jvm.internal.impl.types.x0
import lambdas.EraserFunction
import lambdas.EraserSupplier
import login.LoginResultListener
import media.FileTypeEntry
import app.chat.model.FilterTask
import metadata.EventMessageData
import callback.SyncCallback
import org.json.JSONObject
import pools.SyncPools
import messaging.MessageSender
import app.image.DigestWrapper
import util.ClassTripleKey
import util.ErrorRecordingStream
import util.HexChars
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Every field is typed Any?, so methods cast context and object2 back to concrete types; the
 * suppression covers the unchecked generic casts such as HashMap<String, Any?> and ArrayMap<Any,
 * Any>.
 */
@Suppress("UNCHECKED_CAST")
open class MixedHandler : b0_2, SyncCallback, o_2, View.OnClickListener, OnCallbackListener<Any?> {
    // Fields shared by different logical classes; kind selects which behaviour an instance performs
    @JvmField
    val kind: Int

    /**
     * Holds the primary collaborator, and its runtime type depends on kind: for example a
     * CameraManager for kind 1, a Rect for kind 2, a ByteArrayOutputStream for kind 7 and an
     * LruCache for kind 10.
     */
    @JvmField
    val context: Any?

    @JvmField
    val object2: Any?

    constructor(kind: Int, context: Any?, object2: Any?) {
        // Stores all three values exactly as given; the callback kinds (5, 6, 12 and the pin
        // toggle in onSuccess) are built this way, with the caller choosing what context and
        // object2 hold.
        this.kind = kind
        this.context = context
        this.object2 = object2
    }

    /**
     * Takes object2 before kind and context, and fills the same three fields as the first
     * constructor.
     */
    constructor(object2: Any?, kind: Int, context: Any?, flag: Boolean) {
        this.kind = kind
        this.object2 = object2
        this.context = context
    }

    constructor(options: ErasureOptions) {
        // Builds the kind-9 erasure helper: context becomes a lazily computed value that
        // getUpperBoundErasure returns as its fallback, and object2 becomes a function memoized by
        // the storage manager, so getTypeParameterErasure computes each key only once.
        kind = 9
        val storage = LockBasedStorageManager("Type parameter upper bound erasure results")
        context = lazy(EraserSupplier(this, 16))
        object2 = storage.createMemoizedFunction(EraserFunction(this, 20))
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds other than 7, 10, 11 and 17 fall to the else branch, including kind 0, which
        // getInstance uses.
        when (kind) {
            7 -> {
                // Kind 7: the buffer starts at 512 bytes and grows as needed; the DataOutputStream
                // writes into it, so serializeEventMessage can reset and reuse one buffer on every
                // call.
                val stream = ByteArrayOutputStream(512)
                context = stream
                object2 = DataOutputStream(stream)
            }
            10 -> {
                // Kind 10: the cache holds up to 1000 computed digest strings; object2 is a pool
                // of up to 10 digest wrappers that computeMd5Hex borrows from and returns to.
                context = LruCache<Any, Any>(1000L)
                object2 = SyncPools.create(10, PoolFactory(18))
            }
            11 -> {
                // Kind 11: context maps an extension name to an entry, and object2 maps a MIME
                // string to its numeric type code.
                val map = HashMap<String, Any?>()
                context = map
                object2 = HashMap<String, Any?>()
                registerMimeType(1, "MP3", "audio/mpeg")
                registerMimeType(2, "M4A", "audio/mp4")
                registerMimeType(3, "WAV", "audio/x-wav")
                registerMimeType(4, "AMR", "audio/amr")
                registerMimeType(5, "AWB", "audio/amr-wb")
                registerMimeType(6, "WMA", "audio/x-ms-wma")
                registerMimeType(7, "OGG", "application/ogg")
                registerMimeType(11, "MID", "audio/midi")
                registerMimeType(11, "XMF", "audio/midi")
                registerMimeType(11, "RTTTL", "audio/midi")
                registerMimeType(12, "SMF", "audio/sp-midi")
                registerMimeType(13, "IMY", "audio/imelody")
                // MP4 and M4V both register "video/mp4", so object2 keeps the later code, 22, for
                // that MIME string. Likewise 3GP and 3GPP both leave 23, and MID, XMF and RTTTL
                // all leave 11 under "audio/midi".
                registerMimeType(21, "MP4", "video/mp4")
                registerMimeType(22, "M4V", "video/mp4")
                registerMimeType(23, "3GP", "video/3gpp")
                registerMimeType(23, "3GPP", "video/3gpp")
                registerMimeType(24, "3G2", "video/3gpp2")
                registerMimeType(24, "3GPP2", "video/3gpp2")
                registerMimeType(25, "WMV", "video/x-ms-wmv")
                registerMimeType(26, "MOV", "video/x-ms-mov")
                registerMimeType(31, "JPG", "image/jpeg")
                registerMimeType(31, "JPEG", "image/jpeg")
                registerMimeType(32, "GIF", "image/gif")
                registerMimeType(33, "PNG", "image/png")
                registerMimeType(34, "BMP", "image/x-ms-bmp")
                registerMimeType(35, "WBMP", "image/vnd.wap.wbmp")
                registerMimeType(41, "M3U", "audio/x-mpegurl")
                registerMimeType(42, "PLS", "audio/x-scpls")
                registerMimeType(43, "WPL", "application/vnd.ms-wpl")
                // Joins the registered extensions with commas; the result is not kept
                val builder = StringBuilder()
                val iterator = map.keys.iterator()
                while (iterator.hasNext()) {
                    if (builder.length > 0) {
                        builder.append(',')
                    }
                    builder.append(iterator.next())
                }
            }
            17 -> {
                // Kind 17: putDescriptorList writes into the ArrayMap while holding the map's own
                // lock.
                context = AtomicReference<Any?>()
                object2 = androidx.collection.ArrayMap<Any, Any>(0)
            }
            else -> {
                // Default kinds get a concurrent map and an atomic counter, neither of which any
                // method here reads.
                context = ConcurrentHashMap<Any, Any>()
                object2 = AtomicInteger()
            }
        }
    }

    constructor(appContext: Context, config: CameraThreadConfig) {
        kind = 1
        // Kind 1: the platform camera service is looked up from the given context; the config in
        // object2 supplies the Handler and the callback map that the camera methods use.
        context = appContext.getSystemService("camera") as CameraManager?
        object2 = config
    }

    constructor(pager: ViewPager) {
        // Kind 2: one Rect is reused as scratch space by every inset dispatch in e0, so no Rect is
        // allocated per call.
        kind = 2
        object2 = pager
        context = Rect()
    }

    companion object {
        @JvmField
        var instance: MixedHandler? = null

        @JvmStatic
        fun getInstance(): MixedHandler {
            // Creates the shared kind-0 instance on first use. The null check is repeated inside
            // the class lock so that two threads making the first call at the same time build only
            // one instance.
            if (instance == null) {
                synchronized(MixedHandler::class.java) {
                    if (instance == null) {
                        instance = MixedHandler(0)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun saveVideoFrame(filePath: String?): String {
            // Grabs a frame from the video, writes it as a JPEG at quality 100 into the configured
            // directory, and returns the file path. It returns an empty string if writing fails.
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(filePath)
            val bitmap = retriever.getFrameAtTime()
            val dirs = StorageDirs.config
            if (!TextUtils.isEmpty(null)) {
                dirs.folderName = null
            }
            // Creates the output directory on first use
            if (dirs.path.equals("")) {
                // The directory is baseDir plus folderName, e.g. "/base" and "cam" give
                // "/base/cam". mkdir creates only that last level, and only when it does not exist
                // yet.
                dirs.path = dirs.baseDir.absolutePath + File.separator + dirs.folderName
                val file = File(dirs.path)
                if (!file.exists()) {
                    file.mkdir()
                }
            }
            val rootDir = dirs.path
            val startTime = System.currentTimeMillis()
            // Files are named by the current time in milliseconds, e.g. rootDir +
            // "/picture_12345.jpg", so two calls in the same millisecond would produce the same
            // name.
            val path = rootDir + File.separator + "picture" + "_" + startTime + ".jpg"
            try {
                val fileOutputStream = FileOutputStream(path)
                val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
                // If no frame could be extracted, bitmap is null; the !! then throws, the
                // Exception branch catches it, and the method returns "".
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream)
                bufferedOutputStream.flush()
                bufferedOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
                return ""
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
            return path
        }

        @JvmStatic
        fun getVideoDuration(videoPath: String?): Long {
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(videoPath)
            // The duration is read as a millisecond string and parsed to Long; if the key is
            // absent, the parse throws a NumberFormatException.
            return java.lang.Long.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
        }
    }

    private fun onIgnored(result: Int, msg: String?) {
    }

    override fun onFail(
        code: Int,
        msg: String?,
    ) {
        // Kind 5 passes the failure to the login listener, kind 6 ignores it, kind 12 logs it and
        // shows a toast, and every other kind shows only the toast with msg.
        when (kind) {
            5 -> (context as LoginResultListener).onResult(code, msg)
            6 -> {
            }
            12 -> {
                Log.d("ScanUtils", "onFail: \u8bf7\u6c42\u5931\u8d25\uff1a" + msg + "  code:" + code)
                ToastHelper.instance.show(msg)
            }
            else -> ToastHelper.instance.show(msg)
        }
    }

    override fun a(
        bitmap: Bitmap?,
        bitmapPool: BitmapPool,
    ) {
        // Checked after a decode: if the recording stream captured an exception, the decoded
        // bitmap goes back to the pool before the exception is rethrown, so its memory is reused
        // rather than lost.
        val partialRequest = object2 as ErrorRecordingStream

        val error = partialRequest.exception
        if (error != null) {
            if (bitmap != null) {
                bitmapPool.put(bitmap)
            }
            throw error
        }
    }

    /**
     * Writes into both kind-11 maps, so it needs the HashMaps set up by the kind-11 constructor;
     * on any other kind the casts throw.
     */
    fun registerMimeType(resType: Int, extensionName: String, mimeType: String) {
        val exts = FileTypeEntry(20)
        (context as HashMap<String, Any?>)[extensionName] = exts
        (object2 as HashMap<String, Any?>)[mimeType] = resType
    }

    override fun c() {
        val stream = context as com.bumptech.glide.load.resource.bitmap.x_2
        // The update runs while holding the stream object's monitor, so it cannot interleave with
        // other code that locks the same object.
        synchronized(stream) { stream.c = stream.a.size }
    }

    /**
     * Borrows a digest wrapper from the kind-10 pool, feeds the key into it, and renders the
     * digest bytes as hexadecimal text. The try/finally returns the wrapper to the pool even when
     * hashing throws.
     */
    fun computeMd5Hex(key: CacheKey): String {
        val pool = object2 as com.google.common.reflect.x_2
        val messageDigest = pool.A() as DigestWrapper
        val hex: String
        try {
            key.updateDigest(messageDigest.messageDigest)
            val bytes = messageDigest.messageDigest.digest()
            val buffer = HexChars.buffer
            // Every call writes into the one shared HexChars buffer, so the loop and the String
            // copy run under its lock. The String is built from the whole buffer, whose length
            // must be twice the digest length.
            hex = synchronized(buffer) {
                for (i in bytes.indices) {
                    val value = bytes[i].toInt()
                    val index = i * 2
                    val digits = HexChars.digits
                    // Each byte becomes two characters, the high nibble first. For example, byte
                    // -89 (0xA7) gives (0xA7 ushr 4) = 10 and (0xA7 and 0xf) = 7, so digits[10]
                    // and digits[7] go at positions 2i and 2i+1.
                    buffer[index] = digits[(value and 0xff) ushr 4]
                    buffer[index + 1] = digits[value and 0xf]
                }
                String(buffer)
            }
        } finally {
            (object2 as com.google.common.reflect.x_2).Z(messageDigest)
        }
        return hex
    }

    /**
     * Writes the layout: scheme id bytes, a 0 byte, the value bytes (or nothing when null), a 0
     * byte, the duration and id as 8-byte longs, then the raw message data. For scheme "ab", a
     * null value and 5 data bytes, that is 4 + 16 + 5 = 25 bytes.
     */
    fun serializeEventMessage(eventMessage: EventMessageData): ByteArray {
        val data = context as ByteArrayOutputStream
        // Reset is required because the buffer is reused between calls; without it, earlier
        // messages would prefix the result. Because of this shared buffer, one instance serializes
        // one message at a time.
        data.reset()
        val dos = object2 as DataOutputStream
        try {
            // writeBytes keeps only the low 8 bits of each char, so the scheme and value must be
            // single-byte text to round-trip.
            dos.writeBytes(eventMessage.schemeIdUri)
            dos.writeByte(0)
            dos.writeBytes(eventMessage.value ?: "")
            dos.writeByte(0)
            dos.writeLong(eventMessage.durationMs)
            dos.writeLong(eventMessage.id)
            dos.write(eventMessage.messageData)
            dos.flush()
            return data.toByteArray()
        } catch (ex: IOException) {
            throw RuntimeException(ex)
        }
    }

    override fun e0(view: View, insets: s2_2): s2_2 {
        val applied = i1_2.n(view, insets)
        if (applied.a.m()) {
            return applied
        }
        // The reused Rect is loaded with the four values from applied, which then serve as the
        // upper limits for every side.
        val left = applied.b()
        val rect = context as Rect
        rect.left = left
        rect.top = applied.d()
        rect.right = applied.c()
        rect.bottom = applied.a()
        val pager: ViewGroup = object2 as ViewPager
        val childCount = pager.childCount
        // Shrinks the insets to the smallest values consumed by any child
        for (i in 0 until childCount) {
            // Each child is given the same applied insets rather than what earlier children left
            // over, so all children see identical input.
            val childInsets = i1_2.b(pager.getChildAt(i), applied)
            rect.left = Math.min(childInsets.b(), rect.left)
            rect.top = Math.min(childInsets.d(), rect.top)
            rect.right = Math.min(childInsets.c(), rect.right)
            rect.bottom = Math.min(childInsets.a(), rect.bottom)
        }
        // Returns applied rebuilt from the per-side minimums. For example, if applied has a left
        // value of 48 and two children report 48 and 0, the returned left is 0.
        return applied.f(rect.left, rect.top, rect.right, rect.bottom)
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun getCameraCharacteristics2(cameraId: String): CameraCharacteristics {
        try {
            return (context as CameraManager).getCameraCharacteristics(cameraId)
        } catch (e: CameraAccessException) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e)
        }
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun getPhysicalCameraIds(): Set<String> {
        return Collections.emptySet()
    }

    /**
     * Uses the default type from attr when it is set and its conversion yields non-null. Otherwise
     * it returns the shared lazy value built by the kind-9 constructor, which is computed at most
     * once per instance.
     */
    fun getUpperBoundErasure(attr: TypeAttr): x0 {
        val attrErasure = attr.defaultType
        if (attrErasure != null) {
            val defaultErasure = com.bumptech.glide.d_2.A(attrErasure)
            if (defaultErasure != null) {
                return defaultErasure
            }
        }
        return (context as Lazy<*>).value as ErroneousType
    }

    fun getTypeParameterErasure(
        typeParameter: q0_2,
        typeAttr: TypeAttr,
    ): w {
        val upperBoundAttr = n0_2(typeParameter, typeAttr)
        // The memoized function caches results per key, so repeated requests for an equal
        // parameter and attribute pair reuse the earlier result instead of recomputing it.
        return (object2 as MemoizedFunctionToNotNull<n0_2, w>).invoke(upperBoundAttr)
    }

    /**
     * Looks up the key under the cache lock, computes the digest outside the lock so slow hashing
     * does not block other lookups, then stores the result under the lock. Two threads that miss
     * the same key both compute it, and the last put wins with an equal string.
     */
    fun getOrComputeMd5(key: CacheKey): String {
        var safeKey: String?
        synchronized(context as LruCache<*, *>) {
            safeKey = (context as LruCache<Any, Any>).get(key) as String?
        }
        if (safeKey == null) {
            safeKey = computeMd5Hex(key)
        }
        synchronized(context as LruCache<*, *>) {
            (context as LruCache<Any, Any>).put(key, safeKey)
            return safeKey!!
        }
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun openCameraDevice(
        cameraId: String,
        executor: l_2,
        stateCallback: CameraDevice.StateCallback,
    ) {
        // The state callback is wrapped together with the executor before it is passed to the
        // camera manager. The config's Handler is forwarded as-is; a null Handler means the
        // platform uses the calling thread's looper.
        val wrappedCallback = androidx.camera.camera2.internal.x_2(executor, stateCallback)
        val config = object2 as CameraThreadConfig

        try {
            (context as CameraManager).openCamera(cameraId, wrappedCallback, config.handler as Handler?)
        } catch (e: CameraAccessException) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e)
        }
    }

    /**
     * Receives the path of the original media, marks the item as original, and builds the player
     * source from its available path. A content URI is parsed as such, an http(s) string is used
     * directly, and anything else is treated as a local file.
     */
    override fun onCall(data: Any?) {
        val path = data as String?
        val media = context as LocalMedia
        media.isOriginal = true
        media.originalPath = path
        val availablePath = media.availablePath
        val mediaItem: MediaItem = if (PictureMimeType.isContent(availablePath)) {
            MediaItem.fromUri(Uri.parse(availablePath))
        } else if (PictureMimeType.isHasHttp(availablePath)) {
            MediaItem.fromUri(availablePath)
        } else {
            MediaItem.fromUri(Uri.fromFile(File(availablePath)))
        }
        // ExoPlayer uses 2 for repeat-all and 0 for repeat-off, so looping follows the selector's
        // auto-play setting.
        val repeatMode = if (SelectorProviders.getInstance().selectorConfig.isLoopAutoPlay) 2 else 0
        val player = object2 as Player
        val exoPlayer = player as e0_2
        exoPlayer.Q1(repeatMode)
        val mediaSink = player as androidx.camera.core.impl.l0_2
        mediaSink.e1(mediaItem)
        exoPlayer.K1()
        val playerImpl = mediaSink as e0_2
        playerImpl.a2()
        val playbackState = playerImpl.A.c(playerImpl.D1(), true)
        playerImpl.X1(playbackState, if (playbackState == 1) 1 else 2, true)
    }

    override fun onClick(view: View) {
        // If the tapped message quotes another one with a non-empty id, the quoted message is
        // loaded from local storage and shown, but only when it is found. Then the message's
        // display text is inserted at the input cursor.
        val adapter = (context as ReplyItemProvider).getAdapter() as ChatAdapter
        val item = object2 as ChatMsgItem
        val reply: WKReply? = item.wkMsg.baseContentMsgModel.reply
        val chatContext = adapter.chatContext
        if (reply != null && !TextUtils.isEmpty(reply.message_id)) {
            val replayMsg: WKMsg? =
                WKIM.getInstance().getMsgManager()
                    .getWithMessageID(
                        item.wkMsg.baseContentMsgModel.reply.message_id,
                    )
            if (null != replayMsg) {
                (chatContext as ChatActivity).showReplyMsg(replayMsg)
            }
        }
        val content: String = item.wkMsg.baseContentMsgModel.getDisplayContent()
        val activity = chatContext as ChatActivity
        val curIndex = activity.binding.editText.selectionStart
        val text: Editable? = activity.binding.editText.text
        Objects.requireNonNull(text)
        val inputContent = StringBuilder(text.toString())
        inputContent.insert(curIndex, content)
        activity.binding.editText.setText(EmojiText.format(activity, inputContent.toString()))
        // The cursor moves to just after the inserted text. For example, inserting 3 characters at
        // index 5 places it at 8.
        activity.binding.editText.setSelection(content.length + curIndex)
    }

    override fun onSuccess(data: Any?) {
        when (kind) {
            5 -> {
                // Kind 5 acts only when status is 1 and result is non-null. It saves the user as
                // type 3, uses the main token as the IM token when im_token is empty, and reports
                // 200 to the listener; any other response produces no callback.
                val result = data as ThirdLoginResult
                if (result.status == 1 && result.result != null) {
                    val user: UserInfoEntity = result.result
                    user.type = 3
                    UserSession.saveUserInfo(user)
                    UserSession.setToken(user.token)
                    if (!TextUtils.isEmpty(user.im_token)) {
                        UserSession.setImToken(user.im_token)
                    } else {
                        UserSession.setImToken(user.token)
                    }
                    UserSession.setUid(user.uid)
                    UserSession.setUserName(user.name)
                    (context as LoginResultListener).onResult(200, "")
                }
            }
            6 -> {
                // Kind 6 converts the raw list through the group model and hands the members to
                // the caller's result listener.
                val members = GroupModel.convertMembers(object2 as GroupModel, data as List<*>)
                (context as IChannelMemberListResult).onResult(members)
            }
            12 -> {
                val result = data as ScanResult
                Log.d("ScanUtils", "onSuccess: \u6210\u529f\uff1a" + result)
                val helper = object2 as GroupModel
                // An "h5" result opens the web view with the url. A relative value such as
                // "/invite" gets the web base URL prefixed, while any value starting with "http",
                // which includes "https", is used unchanged.
                if (result.forward.equals("h5")) {
                    val holder: ContextHolder = CurrentContext.holder
                    val intent = Intent(holder.reference.get() as Context, WKWebViewActivity::class.java)
                    intent.addFlags(268435456)
                    val url = result.data["url"].toString()
                    intent.putExtra(
                        "url",
                        if (!url.startsWith("http")) "${UserSession.webBaseUrl}$url" else url,
                    )
                    (holder.reference.get() as Context).startActivity(intent)
                    (helper.handler as DurationFormatter).finishScanner()
                } else {
                    val type = result.type
                    val json = JSONObject(result.data)
                    val isGroup = type.equals("group")
                    val endpoints: MessageSender = MessageSender.instance
                    if (isGroup) {
                        // Opens the group chat only when the data has group_no and the current
                        // user is a local member of that group. A member whose isDeleted is not 0
                        // gets a toast, and a missing member gets no feedback.
                        if (json.has("group_no")) {
                            val groupNo = json.optString("group_no")
                            val member: WKChannelMember? = WKIM.getInstance().getChannelMembersManager()
                                .getMember(groupNo, 2.toByte(), UserSession.getUid())
                            if (member != null) {
                                val isDeleted = member.isDeleted
                                val activity = context as WKBaseActivity<*>
                                if (isDeleted == 0) {
                                    endpoints.invoke(
                                        ChatOptions(activity, groupNo, 2.toByte(), 0L, true),
                                        "chat_show_chat_view",
                                    )
                                    (helper.handler as DurationFormatter).finishScanner()
                                } else {
                                    ToastHelper.instance.show(activity.getString(R.string.scan_remove_group))
                                }
                            }
                        }
                    } else {
                        // Other result types are offered to every handler registered under
                        // "wk_scan". The scanner closes on the first task whose filter matches the
                        // map, and the method returns whether or not any task matched.
                        val map = HashMap<String, Any?>()
                        map["type"] = type
                        map["data"] = json
                        val list = endpoints.invokes(map, "wk_scan")
                        if (CollectionChecks.isNotEmpty(list)) {
                            val size = list.size
                            for (i in 0 until size) {
                                if ((list[i] as FilterTask).filter.match(map)) {
                                    (helper.handler as DurationFormatter).finishScanner()
                                    return
                                }
                            }
                            return
                        }
                    }
                }
            }
            else -> {
                // The fallback branch toggles a message's pin state: an isPinned of 1 becomes 0,
                // and any other value becomes 1. The database is updated first, then the in-memory
                // message, then the pinned bar.
                data as CommonResponse
                val msg = context as WKMsg
                var pinned = 0
                if (msg.remoteExtra.isPinned != 1) {
                    pinned = 1
                }
                MsgDbManager.getInstance().updateExtraFieldWithMessageID(msg.messageID, "is_pinned", "" + pinned)
                msg.remoteExtra.isPinned = pinned
                (object2 as ChatActivity).refreshPinnedMsg(msg)
            }
        }
    }

    fun putDescriptorList(
        klass: Class<*>,
        klassReturn: Class<*>,
        klassField: Class<*>,
        value: List<*>,
    ) {
        // Entries are keyed by the three classes combined, so the same class triple replaces the
        // earlier list. The map's own lock guards the write.
        synchronized(object2 as androidx.collection.ArrayMap<Any, Any>) {
            (object2 as androidx.collection.ArrayMap<Any, Any>).put(ClassTripleKey(klass, klassReturn, klassField), value)
        }
    }

    /**
     * Wraps each callback at most once: getOrPut under the map lock returns the existing wrapper
     * for a callback already registered, so unregisterCallback can find the exact object that was
     * registered.
     */
    fun registerAvailabilityCallback2(
        executor: l_2,
        callback: CameraManager.AvailabilityCallback,
    ) {
        val config = object2 as CameraThreadConfig
        val callbackMap = config.callbackMap as HashMap<Any, Any>
        val wrappedCallback = synchronized(callbackMap) {
            callbackMap.getOrPut(callback) {
                androidx.camera.camera2.internal.compat.q_2(executor, callback)
            } as androidx.camera.camera2.internal.compat.q_2
        }
        (context as CameraManager).registerAvailabilityCallback(wrappedCallback, config.handler as Handler?)
    }

    /**
     * Takes the first bound. If its classifier is a class, each of its type arguments is rebuilt,
     * replaced where the comment below says, and the result is added with OUT variance. If its
     * classifier is a type parameter, the method recurses into that parameter's bounds, unless the
     * parameter is already in attr.visited, in which case the fallback erasure is added.
     */
    fun collectUpperBounds(
        t0: t0_2,
        upperBounds: List<*>,
        attr: TypeAttr,
    ): Set<Any?> {
        return buildSet<Any?> {
            val iterator = upperBounds.iterator()
            // Only the first bound in the list is examined
            if (iterator.hasNext()) {
                val bound = iterator.next() as w
                val superClassDescriptor = bound.H().a()
                if (superClassDescriptor is kotlin.reflect.jvm.internal.impl.descriptors.e) {
                    val forbiddenSuperClassifiers = attr.visited
                    val founderSuperClass = bound.R()
                    val h0: x0
                    if (founderSuperClass is r) {
                        // Both parts of the flexible bound, b and c, go through the same argument
                        // rewrite and are then recombined, so the two parts agree on which
                        // arguments became projections.
                        var superFlexibleType: a0_2 = founderSuperClass.b
                        if (!superFlexibleType.H().parameters.isEmpty() && superFlexibleType.H().a() != null) {
                            val parameters = superFlexibleType.H().parameters
                            val arguments = ArrayList<o0_2>(kotlin.collections.r.C(parameters, 10))
                            for (parameter in parameters) {
                                var argument = bound.C().getOrNull(parameter.index) as o0_2?
                                val isForbidden = forbiddenSuperClassifiers != null &&
                                    forbiddenSuperClassifiers.contains(parameter)
                                // Arguments that are missing, forbidden or not substitutable become star projections
                                if (argument == null || isForbidden || t0.f().d(argument.b()) == null) {
                                    argument = f0_2(parameter)
                                }
                                arguments.add(argument)
                            }
                            superFlexibleType = kotlin.reflect.jvm.internal.impl.types.c_2.q(superFlexibleType, arguments, null, 2)
                        }
                        var subFlexibleType: a0_2 = founderSuperClass.c
                        if (!subFlexibleType.H().parameters.isEmpty() && subFlexibleType.H().a() != null) {
                            val parameters = subFlexibleType.H().parameters
                            val arguments = ArrayList<o0_2>(kotlin.collections.r.C(parameters, 10))
                            for (parameter in parameters) {
                                var argument = bound.C().getOrNull(parameter.index) as o0_2?
                                val isForbidden = forbiddenSuperClassifiers != null &&
                                    forbiddenSuperClassifiers.contains(parameter)
                                if (argument == null || isForbidden || t0.f().d(argument.b()) == null) {
                                    argument = f0_2(parameter)
                                }
                                arguments.add(argument)
                            }
                            subFlexibleType = kotlin.reflect.jvm.internal.impl.types.c_2.q(subFlexibleType, arguments, null, 2)
                        }
                        h0 = kotlin.reflect.jvm.internal.impl.types.c_2.e(superFlexibleType, subFlexibleType)
                    } else {
                        // Only r and a0_2 are expected here; any other type throws rather than
                        // being added.
                        if (founderSuperClass !is a0_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        if (!founderSuperClass.H().parameters.isEmpty() && founderSuperClass.H().a() != null) {
                            val parameters = founderSuperClass.H().parameters
                            val arguments = ArrayList<o0_2>(kotlin.collections.r.C(parameters, 10))
                            for (parameter in parameters) {
                                var argument = bound.C().getOrNull(parameter.index) as o0_2?
                                val isForbidden = forbiddenSuperClassifiers != null &&
                                    forbiddenSuperClassifiers.contains(parameter)
                                if (argument == null || isForbidden || t0.f().d(argument.b()) == null) {
                                    argument = f0_2(parameter)
                                }
                                arguments.add(argument)
                            }
                            h0 = kotlin.reflect.jvm.internal.impl.types.c_2.q(founderSuperClass, arguments, null, 2)
                        } else {
                            h0 = founderSuperClass
                        }
                    }
                    add(t0.g(kotlin.reflect.jvm.internal.impl.types.c_2.h(h0, founderSuperClass), Variance.OUT_VARIANCE))
                } else if (superClassDescriptor is q0_2) {
                    val currentTypeToClassifiers = attr.visited
                    if (currentTypeToClassifiers != null && currentTypeToClassifiers.contains(superClassDescriptor)) {
                        // A type parameter already recorded in attr.visited is not expanded again,
                        // so bound chains that lead back to a visited parameter end at the
                        // fallback erasure.
                        add(getUpperBoundErasure(attr))
                    } else {
                        val attrError = superClassDescriptor.upperBounds
                        // Follows the chain of parameter bounds. For example, with T : U and U :
                        // Number, erasing T follows U to Number.
                        addAll(collectUpperBounds(t0, attrError, attr))
                    }
                }
            }
        }
    }

    /**
     * A callback that was never registered through registerAvailabilityCallback2 has no wrapper in
     * the map, so null is what gets passed to unregisterAvailabilityCallback.
     */
    fun unregisterCallback(callback: CameraManager.AvailabilityCallback?) {
        var wrappedCallback: androidx.camera.camera2.internal.compat.q_2? = null
        if (callback != null) {
            val config = object2 as CameraThreadConfig
            val callbackMap = config.callbackMap as HashMap<Any, Any>
            synchronized(callbackMap) {
                wrappedCallback = callbackMap.remove(callback) as androidx.camera.camera2.internal.compat.q_2?
            }
        }
        // The wrapper is notified before it is unregistered from the camera manager.
        wrappedCallback?.a()
        (context as CameraManager).unregisterAvailabilityCallback(wrappedCallback)
    }
}
