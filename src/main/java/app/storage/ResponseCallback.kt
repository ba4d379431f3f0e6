/*
 * Acts as a multi-role helper whose two untyped slots, primary and secondary, hold different
 * objects depending on which constructor built the instance. Each method casts those slots to the
 * types it expects, so a method works only on an instance made by the matching constructor. The
 * database role shares companion state (instance, dbName, currentName) between getInstance, the
 * database constructor and closeDatabases. The download role is an OkHttp callback that streams a
 * response body into a task's output stream and posts progress, completion or failure to the main
 * thread. Other roles forward menu, action mode, emoji span, image encoding and font callbacks, or
 * manage ids, keyed locks, extension extractors and method signatures.
 */
package app.storage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.provider.FontsContractCompat
import androidx.core.view.i1_2
import androidx.core.view.t1_2
import androidx.core.view.ViewCompat
import androidx.emoji2.text.d0_2
import androidx.emoji2.text.e0_2
import androidx.emoji2.text.q_2
import androidx.room.r
import app.download.DownloadNotifier
import app.upload.DownloadRegistry
import app.upload.DownloadTask
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.bumptech.glide.util.Preconditions
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.bumptech.glide.load.resource.bitmap.b_2
import com.bumptech.glide.load.resource.bitmap.d_2
import com.chat.base.net.ud.DownloadStatus
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import d.g0
import d.o_2
import d.w
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.jvm.internal.impl.load.kotlin.u_2
import kotlin.reflect.jvm.internal.impl.types.h0_2
import com.bumptech.glide.load.Options
import l3.j_2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody

class ResponseCallback : q_2, OnItemMenuClickListener, j_2, i.b_2, Callback {

    /**
     * Meaning depends on the constructor: the open helper for the database role, the download task
     * for the download role, the id or lock map, the class name string, the constructor supplier,
     * or the emoji span builder that g creates lazily.
     */
    var primary: Any? = null
    /**
     * Paired with primary: the writable database, the download registry, the id counter, the lock
     * pool, the signature holder r, or the not-found flag for extension lookup.
     */
    var secondary: Any? = null

    companion object {

        /**
         * Volatile so a write made under the class lock in getInstance is visible to callers that
         * read it without the lock.
         */
        @Volatile
        @JvmField
        var instance: ResponseCallback? = null
        @JvmField
        var dbName: String? = null
        @JvmField
        var currentName: String? = null

        @JvmStatic
        fun wrapList(list: List<Any?>): h0_2 {
            return if (list.isEmpty())
                h0_2.c
            else {
                h0_2(list)
            }
        }

        /**
         * Decodes the source into an [AnimatedImageDrawable] resource.
         *
         * Throws an IOException if the decoded drawable is not animated.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(
            source: ImageDecoder.Source,
            requestedWidth: Int,
            requestedHeight: Int,
            options: Options,
        ): b0_2 {
            // Built from the requested size and options and handed to decodeDrawable as its header
            // listener.
            val listener = r3.b_2(requestedWidth, requestedHeight, options)

            val drawable = ImageDecoder.decodeDrawable(source, listener)
            return if (drawable is AnimatedImageDrawable) {
                b0_2(drawable, 2)
            } else {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
        }

        // Returns the shared instance, reopening it when the name changes.
        @JvmStatic
        fun getInstance(context: Context, dbName: String): ResponseCallback? {
            // Reopens when no name is recorded, the name differs, or no instance exists; for
            // example, after opening "a", a call with "b" closes a's database and helper and
            // builds a new instance for "b".
            if (TextUtils.isEmpty(currentName) || currentName != dbName || instance == null) {
                synchronized(ResponseCallback::class.java) {
                    instance?.apply {
                        // The old database and helper are closed before the replacement opens.
                        closeDatabases()
                        instance = null
                    }
                    instance = ResponseCallback(context, dbName)
                }
            }
            return instance
        }

    }

    constructor(
        downloader: Any?,
        downloadToFile: Any?,
    ) {
        primary = downloader
        secondary = downloadToFile
    }

    /**
     * Same slots as the two-argument constructor, but with the order reversed: ResponseCallback(x,
     * y, true) stores y in primary and x in secondary.
     */
    constructor(
        downloadToFile: Any?,
        downloadUrl: Any?,
        needDetail: Boolean, /* This boolean is just used to build a different constructor with the above */
    ) {
        primary = downloadUrl
        secondary = downloadToFile
    }

    constructor(context: Context, dbName: String) {
        // Both names are written before opening, so the companion reflects the requested name even
        // if opening throws.
        currentName = dbName
        ResponseCallback.dbName = "$dbName.db"
        try {
            val helper: SQLiteOpenHelper = DbOpenHelper(
                context,
                ResponseCallback.dbName,
                null,
                1,
                0
            )
            primary = helper
            // Opening the writable database creates the file if needed; initialization then runs
            // while holding this instance's lock.
            secondary = helper.writableDatabase
            synchronized(this) {
                (secondary as SQLiteDatabase?)?.let { DbInitializer.initialize(it) }
            }
        } catch (exception: Exception) {
        }
    }

    // Type 10 sets up a lock map with its pool; any other type an id map with its counter.
    constructor(type: Int) {
        // The map and counter must match: type 10 pairs a HashMap with n3.c_2 for unlockKey, and
        // any other value, such as 0, pairs a ConcurrentHashMap with an AtomicInteger for
        // getOrAssignId.
        primary = when (type) {
            10 -> HashMap<String, n3.b_2>()
            else -> ConcurrentHashMap<String, Int>()
        }
        secondary = when (type) {
            10 -> n3.c_2(0)
            else -> AtomicInteger(0)
        }
    }

    /**
     * registerMethod builds its keys as the class name in primary, a dot, then a JVM method
     * descriptor.
     */
    constructor(queryEntityClass: r, className: String) {
        secondary = queryEntityClass
        primary = className
    }

    constructor(constructorSupplier: s6.p_2) {
        primary = constructorSupplier
        // The flag becomes true once the extension class is found missing, so later
        // createExtractor calls return null without looking it up again.
        secondary = AtomicBoolean(false)
    }

    constructor()

    /**
     * a, c and f only forward to the callback held in primary; b and c also work on the g0 held in
     * secondary.
     */
    override fun a(mode: i.c_2, item: MenuItem): Boolean {
        return (primary as i.b_2).a(mode, item)
    }

    /**
     * Forwards first, then removes any pending callback and replaces the animation stored in y_2,
     * so two animations never run together.
     */
    override fun b(mode: i.c_2) {
        (primary as i.b_2).b(mode)
        val delegate = secondary as g0
        if (delegate.w != null) {
            delegate.l.decorView.removeCallbacks(delegate.x)
        }
        if (delegate.v != null) {
            val oldAnim = delegate.y_2
            if (oldAnim != null) {
                oldAnim.b()
            }
            val anim: t1_2 = i1_2.a(delegate.v)
            anim.a(0.0f)
            delegate.y_2 = anim
            anim.d(w(this, 2))
        }
        (delegate.n as o_2).onSupportActionModeFinished(delegate.u)
        delegate.u = null
        ViewCompat.requestApplyInsets(delegate.A)
        delegate.J()
    }

    override fun c(mode: i.c_2, menu: MenuBuilder): Boolean {
        (secondary as g0).let {
            ViewCompat.requestApplyInsets(it.A)
        }
        return (primary as i.b_2).c(mode, menu)
    }

    override fun onItemClick(bridge: SwipeMenuBridge, position: Int) {
        // Positions count header rows; for example, position 3 with 2 headers gives adapter
        // position 1, and any tap on a header gives a negative value.
        val adapterPosition: Int = position - (primary as SwipeRecyclerView)
            .headerCount
        if (adapterPosition >= 0) {
            // only for click on real item
            (secondary as OnItemMenuClickListener).onItemClick(bridge, adapterPosition)
        }
    }

    override fun e(): Any? {
        // Null until g adds the first span; afterwards it is the builder wrapping the processed
        // text.
        return primary as androidx.emoji2.text.g0?
    }

    override fun f(mode: i.c_2, menu: MenuBuilder): Boolean {
        return (primary as i.b_2).f(mode, menu)
    }

    // Span the given sequence for emoji, creating a Spannable in the process.
    override fun g(sequence: CharSequence, start: Int, end: Int, metadata: d0_2): Boolean {
        // When bit 4 of metadata.c is set, no span is added, but true is still returned so
        // processing continues.
        if ((metadata.c and 4) > 0) {
            return true
        }

        // Lazily create the spannable builder.
        if (primary as androidx.emoji2.text.g0? == null) {
            // Built on the first span only: a Spannable input is wrapped directly, any other
            // sequence is first copied into a SpannableString, and later spans reuse the same
            // builder.
            primary = androidx.emoji2.text.g0(
                if (sequence is Spannable) sequence
                else SpannableString(sequence)
            )
        }

        (primary as androidx.emoji2.text.g0).setSpan(
            /* what = */ e0_2(metadata),
            /* start = */ start,
            /* end = */ end,
            /* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return true
    }

    fun closeDatabases() {
        try {
            // Clearing the name forces the next getInstance to reopen even with the same name.
            currentName = ""
            (secondary as SQLiteDatabase?)?.run {
                close()
                // Each slot is nulled after closing, so a second call skips the close.
                secondary = null
            }
            (primary as DbOpenHelper?)?.run {
                close()
                primary = null
            }
        } catch (exception: Exception) {
        }
    }

    override fun i(resource: Any?, target: File, options: Options): Boolean {
        // The resource must wrap a BitmapDrawable; its bitmap is paired with the pool in primary
        // and encoded by the encoder in secondary.
        resource as Resource<*>

        val toEncode =
            d_2((resource.get() as BitmapDrawable).bitmap, (primary as BitmapPool))

        return (secondary as b_2)
            .i(toEncode, target, options)
    }

    override fun j(options: Options): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    fun deleteRows(table: String, selection: String?, selectionArgs: Array<String>?): Boolean {
        // True only when at least one row was deleted; a null selection deletes every row in the
        // table.
        return (secondary as SQLiteDatabase).delete(table, selection, selectionArgs) > 0
    }

    fun registerMethod(
        name: String,
        descriptor: String,
        type: (Any?) -> Any?,
    ) {
        @Suppress("UNCHECKED_CAST")
        val signatures = (secondary as r).a as MutableMap<String, gg.l_2>
        val container = gg.n_2(this, name, descriptor)

        type.invoke(container)
        @Suppress("UNCHECKED_CAST")
        val parameters = container.c as List<Pair<*, *>>
        val paramsType: List<String> = parameters.map { it.first as String }
        val returnType: String = container.d.first as String
        val method: String = container.a
        // A return type longer than one character becomes an object descriptor, for example
        // "java/lang/String" becomes "Ljava/lang/String;", while a primitive such as "V" stays as
        // is.
        val newReturnType: String = if (returnType.length > 1) "L$returnType;" else returnType
        val jvmDescriptor: String =
            method + "(" + paramsType.joinToString(separator = "", transform = u_2.a) + ")" + newReturnType
        // For a method "get" with no parameters returning "I", the key is the class name followed
        // by ".get()I".
        val key = (primary as String) + "." + jvmDescriptor
        val valueOwnerDescription: gg.p_2 = container.d.second as gg.p_2
        val valueParamsTypeDescription: List<gg.p_2> = parameters.map { it.second as gg.p_2 }
        val value = gg.l_2(
            valueOwnerDescription,
            valueParamsTypeDescription,
            container.b
        )
        val entry = Pair(key, value)
        // A key that is already present is overwritten by the new value.
        signatures[entry.first] = entry.second
    }

    fun createExtractor(vararg constructorParams: Any?): s8.l_2? {
        var extractorConstructor: Constructor<*>? = null
        // The lookup runs under the flag's lock; only a missing class is remembered, so any other
        // successful lookup is repeated on each call.
        synchronized((secondary as AtomicBoolean)) {
            if ((secondary as AtomicBoolean).get()) {
                return@synchronized
            }
            try {
                extractorConstructor = (primary as s6.p_2).e()
            } catch (e: ClassNotFoundException) {
                (secondary as AtomicBoolean).set(true)
            } catch (e: Exception) {
                // Failures other than a missing class propagate, and the flag stays false.
                throw RuntimeException("Error instantiating extension", e)
            }
        }
        if (extractorConstructor == null) {
            // Extension not found.
            return null
        }
        try {
            // The arguments must match the found constructor's parameters; otherwise instantiation
            // throws and is reported as an IllegalStateException.
            return extractorConstructor!!.newInstance(*constructorParams) as s8.l_2
        } catch (e: Exception) {
            // The extension is present, but instantiation failed.
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // The failure goes to the download's listeners on the main thread.
        val registry = secondary as DownloadRegistry
        val task = primary as DownloadTask
        // Code 2 marks failure here and in onResponse, where 1 follows each written chunk and 0
        // follows the end of the stream.
        Handler(Looper.getMainLooper()).post(DownloadNotifier(registry.listeners.get(task.downloadId), task, 2))
        // Removing the task lets the same id be registered again.
        registry.tasks.remove(task.downloadId)
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            Log.e("Downloader", response.message)
            onFailure(call, IOException(response.message))
        } else if (response.code != 200) {
            Log.e("Downloader", response.message)
        } else {
            // With no body, the method returns without notifying listeners.
            val body: ResponseBody = response.body ?: run {
                response.message
                return
            }
            (primary as DownloadTask).apply {
                totalFileSize = body.contentLength()
                inputStream = body.byteStream()
                // An output stream kept from an earlier pause is reused, so writing continues in
                // the same stream; otherwise a new stream truncates the destination file.
                outputStream = outputStream ?: FileOutputStream(destinationFile)
                val data = ByteArray(4096)

                val registry = secondary as DownloadRegistry
                val triple = registry.listeners.get(downloadId)

                try {
                    while (true) {
                        // The status is read again before each chunk, so a pause set from another
                        // thread takes effect at the next chunk, leaving the streams open and the
                        // task registered.
                        val status = downloadStatus
                        if (status == DownloadStatus.PAUSED) {
                            return
                        }
                        if (status == DownloadStatus.RESUME) {
                            // Skip the part that was already written before the pause.
                            inputStream!!.skip(fileSizeDownloaded)
                            downloadStatus = DownloadStatus.DOWNLOADING
                        }

                        val bytes =
                            inputStream!!.read(data)

                        // A read of -1 is the end of the stream: the completion code is posted,
                        // and the task is removed.
                        if (bytes == -1) {
                            Handler(Looper.getMainLooper()).post(DownloadNotifier(triple, this, 0))
                            registry.tasks.remove(downloadId)
                            return
                        }

                        outputStream!!.write(data, 0, bytes)
                        // For example, reads of 4096 and then 1200 bytes bring the total to 5296
                        // and post two progress notifications.
                        fileSizeDownloaded += bytes
                        Handler(Looper.getMainLooper()).post(DownloadNotifier(triple, this, 1))
                    }
                } catch (e: Exception) {
                    // On a read or write failure, only the input stream is closed; listeners get a
                    // failure notification and the task leaves the active downloads.
                    e.localizedMessage?.let { Log.e("Downloader", it) }
                    inputStream!!.close()
                    Handler(Looper.getMainLooper()).post(DownloadNotifier(triple, this, 2))
                    registry.tasks.remove(downloadId)
                }
            }
        }
    }

    /**
     * Ids start at 0 and rise in first-request order: "a" gets 0, "b" gets 1, and "a" again
     * returns 0.
     */
    fun getOrAssignId(key: String): Int {
        @Suppress("UNCHECKED_CAST")
        return (primary as ConcurrentHashMap<String, Int>).let { ids ->
            ids.get(key)
                ?: synchronized(ids) {
                    // The second lookup under the lock ensures that two threads asking for the
                    // same new key get the same id.
                    ids.get(key)
                        ?: run {
                            val next: Int = (secondary as AtomicInteger).getAndIncrement()
                            ids.putIfAbsent(key, next)
                            next
                        }
                }
        }
    }

    fun postEvent(result: y0.e) {
        // A zero result.b posts work carrying result.a; any other value posts work carrying that
        // code. Both run on the handler held in secondary.
        if (result.b == 0) {
            (secondary as Handler).post(u.h_2(21, (primary as FontsContractCompat.FontRequestCallback), result.a))
        } else {
            (secondary as Handler).post(
                androidx.viewpager2.widget.o_2(result.b, 6, (primary as FontsContractCompat.FontRequestCallback))
            )
        }
    }

    fun unlockKey(safeKey: String) {
        // The interest count changes under this instance's lock, but the lock itself is released
        // after the monitor is left.
        val lock = synchronized((this)) {
            @Suppress("UNCHECKED_CAST")
            val entry = (primary as HashMap<String, n3.b_2>)[safeKey]
            Preconditions.checkNotNull(
                entry,
                "Argument must not be null"
            )
            val held = entry as n3.b_2
            // A count below 1 means the key is being released more times than it was taken.
            if (held.b < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held"
                            + ", safeKey: " + safeKey
                            + ", interestedThreads: " + held.b
                )
            }
            // For example, with two interested threads, the first release leaves a count of 1 and
            // the entry stays; the second brings it to 0, removes the entry and hands it to the
            // pool in secondary.
            held.b--
            if (held.b == 0) {
                @Suppress("UNCHECKED_CAST")
                val removed = (primary as HashMap<String, n3.b_2>).remove(safeKey)
                // This is an identity check that the removed entry is the one whose count just
                // reached zero.
                if (removed != held) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + held
                                + ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                (secondary as n3.c_2)
                    .c(removed)
            }
            held
        }
        lock.a.unlock()
    }

    fun updateRows(
        table: String?,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Boolean {
        // True only when at least one row changed; any exception yields false, the same as no
        // matching rows.
        return try {
            (secondary as SQLiteDatabase).update(
                table,
                values,
                selection,
                selectionArgs
            ) > 0
        } catch (exception: Exception) {
            false
        }
    }

}
