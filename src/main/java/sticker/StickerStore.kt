/*
 * Persists sticker entries in the sticker_tab table of the app's secondary SQLite database, keyed
 * by emoji_id plus a platform flag stored as 1 or 0, and keeps one extra row per flag with
 * emoji_id -1 that holds the list's version. saveAll runs saveEntity for each item inside one
 * transaction and then writes that version row; saveEntity picks between update and insert by
 * first querying for an existing row. The companion helpers convert entities to ContentValues and
 * back and read the stored version for each flag. The class also implements many callback, codec,
 * DRM and media interfaces: several pass calls to the platform MediaCodecList and
 * CamcorderProfile, and onSuccess branches on the constructor's type to store sensitive-word
 * settings.
 */
package sticker

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.CamcorderProfile
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import camera.CamcorderProfileHelper
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager

import cache.InstanceFactory
import cache.KeyUpdater
import card.CardDelegate
import chunk.ChunkIterator
import codec.CodecListCompat
import drawable.RoundedDrawable
import drawable.ShadowCalculator
import com.google.android.exoplayer2.drm.ErrorStateDrmSession
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.SeekMap.Unseekable
import app.image.CompressCallback
import top.zibin.luban.InputStreamProvider
import messaging.SensitiveWordsManager
import com.google.android.exoplayer2.analytics.PlayerId
import pool.ItemPool
import pool.PoolItem
import request.ResultListener
import seek.Seeker
import database.AppDatabase
import callback.SyncCallback
import app.captcha.ListUtils

import com.alibaba.fastjson.JSON
import com.bumptech.glide.manager.k_2
import com.chat.base.config.AppConfig
import com.chat.base.entity.StickerEntity
import com.chat.base.net.entity.CommonResponse
import com.chat.uikit.enity.SensitiveWords
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.Format
import com.google.android.material.shape.ShapePath

import io.reactivex.rxjava3.functions.Consumer

import java.io.File
import java.io.Serializable
import java.security.MessageDigest
import java.sql.Date
import java.sql.Time
import java.sql.Timestamp

import kotlin.math.ceil

/**
 * type is fixed at construction and only read by onSuccess, where 13 is the one value with its own
 * branch.
 */
open class StickerStore(@JvmField val type: Int) : CamcorderProfileHelper, androidx.profileinstaller.c_2,
    CodecListCompat, com.alibaba.fastjson.util.i_2, KeyUpdater, com.bumptech.glide.manager.n_2, InstanceFactory,
    Seeker, SyncCallback, CompressCallback, ResultListener, Consumer<Any>, DrmSessionManager, ChunkIterator, ItemPool {

    /**
     * saveAll and saveEntity are synchronized on this instance, so two batches on the same store
     * cannot interleave; the companion methods they call take no lock of their own.
     */
    @Synchronized
    fun saveAll(list: List<*>?, isPlatform: Boolean) {
        // When ListUtils.isEmpty reports true, nothing is written and no transaction is opened.
        if (ListUtils.isEmpty(list)) {
            return
        }
        // Any exception in the loop or in the version write is swallowed, which skips
        // setTransactionSuccessful, so endTransaction in finally rolls back every row this call
        // wrote.
        try {
            (AppDatabase.instance.getHelper().secondary as SQLiteDatabase).beginTransaction()
            for (i in list!!.indices) {
                // Each element is cast to StickerEntity?; an element of another type throws here
                // and the whole batch rolls back.
                val item = list[i] as StickerEntity?
                saveEntity(item, isPlatform)
            }
            // Row with emoji_id -1 stores the version of the sticker list
            val versionEntity = StickerEntity()
            // emoji_id -1 marks the version row, so it never collides with a real sticker that has
            // a non-negative id.
            versionEntity.emojiId = -1
            versionEntity.emojiUrl = ""
            // The version comes from the last list element, e.g. a list whose final item has
            // version "12" stores "12".
            versionEntity.version = (list[list.size - 1] as StickerEntity).version
            // The getter matches the platform flag, so platform and non-platform lists keep
            // separate version rows; an empty result means no version row exists yet, so it is
            // inserted rather than updated.
            if (TextUtils.isEmpty(if (isPlatform) getVersionPlatform1() else getVersionPlatform0())) {
                saveEntity(versionEntity, isPlatform)
            } else {
                updateEntity(versionEntity, isPlatform)
            }
            (AppDatabase.instance.getHelper().secondary as SQLiteDatabase).setTransactionSuccessful()
        } catch (unused: Exception) {
        } finally {
            // Checking inTransaction keeps endTransaction from running when beginTransaction
            // itself failed.
            if ((AppDatabase.instance.getHelper().secondary as SQLiteDatabase).inTransaction()) {
                (AppDatabase.instance.getHelper().secondary as SQLiteDatabase).endTransaction()
            }
        }
    }

    @Synchronized
    fun saveEntity(entity: StickerEntity?, isPlatform: Boolean) {
        // If toContentValues throws, the insert below uses this empty ContentValues.
        var contentValues: ContentValues? = ContentValues()
        try {
            contentValues = toContentValues(entity, isPlatform)
        } catch (ignored: Exception) {
        }

        try {
            // The two arguments bind emoji_id and the platform flag, the same pair that
            // updateEntity uses in its where clause.
            val selectionArgs = arrayOf(
                entity!!.emojiId.toString(),
                (if (isPlatform) 1 else 0).toString()
            )
            val query = "select * from sticker_tab where emoji_id = ? and platform = ?"
            val cursor = (AppDatabase.instance.getHelper().secondary as SQLiteDatabase).rawQuery(query, selectionArgs)
            // A match on both emoji_id and platform turns a repeated save into an update, so at
            // most one row per pair is added by this path.
            if (cursor != null && cursor.count > 0) {
                Log.d("Sticker", "当前sticker已存在，执行更新操作 ${entity.emojiId}")
                updateEntity(entity, isPlatform)
            } else {
                // SQLiteDatabase.insert returns -1 on failure, which the check below logs without
                // throwing.
                val rowId = (AppDatabase.instance.getHelper().secondary as SQLiteDatabase)
                    .insert("sticker_tab", null, contentValues)
                if (rowId <= 0) {
                    Log.e("Sticker", "Failed to insert sticker with emojiId ${entity.emojiId}")
                }
            }
            cursor?.close()
        } catch (e: Exception) {
            Log.e("Sticker", "数据库操作异常：" + e.message!!)
        }
    }


    companion object {

        /**
         * Returns an empty string when the helper is null or no emoji_id -1 row exists for
         * platform 0; otherwise returns the version of the first matching row.
         */
        @JvmStatic
        fun getVersionPlatform0(): String? {
            if (AppDatabase.instance.getHelper() == null) {
                return ""
            }
            var entity: StickerEntity? = null
            val cursor = (AppDatabase.instance.getHelper().secondary as SQLiteDatabase).rawQuery(
                "select * from sticker_tab where emoji_id = -1 and platform = 0",
                null
            )
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    entity = readEntity(cursor)
                }
                cursor.close()
            }
            if (entity != null) {
                return entity.version
            }
            return ""
        }

        /**
         * Same lookup as getVersionPlatform0 but for the platform 1 version row.
         */
        @JvmStatic
        fun getVersionPlatform1(): String? {
            if (AppDatabase.instance.getHelper() == null) {
                return ""
            }
            var entity: StickerEntity? = null
            val cursor = (AppDatabase.instance.getHelper().secondary as SQLiteDatabase).rawQuery(
                "select * from sticker_tab where emoji_id = -1 and platform = 1",
                null
            )
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    entity = readEntity(cursor)
                }
                cursor.close()
            }
            if (entity != null) {
                return entity.version
            }
            return ""
        }

        @JvmStatic
        fun toContentValues(entity: StickerEntity?, isPlatform: Boolean): ContentValues {
            val values = ContentValues()
            if (entity == null) {
                return values
            }

            values.put("emoji_id", entity.emojiId)
            values.put("emoji_url", entity.emojiUrl)
            values.put("sort", entity.sort)
            values.put("version", entity.version)
            values.put("platform", if (isPlatform) 1 else 0)

            return values
        }

        @JvmStatic
        fun readEntity(cursor: Cursor): StickerEntity {
            val entity = StickerEntity()
            entity.emojiId = cursor.getInt(cursor.getColumnIndex("emoji_id"))
            entity.emojiUrl = cursor.getString(cursor.getColumnIndex("emoji_url"))
            entity.sort = cursor.getInt(cursor.getColumnIndex("sort"))
            entity.version = cursor.getString(cursor.getColumnIndex("version"))
            return entity
        }

        @JvmStatic
        fun updateEntity(entity: StickerEntity, isPlatform: Boolean) {
            val whereArgs = arrayOf(entity.emojiId.toString(), (if (isPlatform) "1" else "0"))
            whereArgs[0] = entity.emojiId.toString()
            var values: ContentValues? = ContentValues()
            try {
                values = toContentValues(entity, isPlatform)
            } catch (ignored: Exception) {
            }
            AppDatabase.instance.getHelper().updateRows("sticker_tab", values, "emoji_id=? AND platform=?", whereArgs)
        }
    }
    /**
     * Both arguments are ignored; stores built this way always have type 8, which takes
     * onSuccess's non-13 branch.
     */
    constructor(manager: k_2, owner: FragmentManager) : this(8) {

    }

    private fun discardMessage(code: Int, message: String?) {
    }

    private fun discardText(code: Int, text: String?) {
    }

    override fun create(): Any {
        return com.bumptech.glide.load.engine.w()
    }

    override fun onResult(code: Int, data: Serializable?) {
    }

    override fun read(input: ExtractorInput?): Long {
        return -1
    }

    override fun accept(event: Any) {
        throw ClassCastException()
    }

    /**
     * The codec count and codec info calls pass straight to the platform MediaCodecList.
     */
    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    /**
     * Camera profile checks and lookups pass straight to the platform CamcorderProfile.
     */
    override fun hasProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    override fun reset() {
    }

    override fun onFail(code: Int, message: String?) {
    }

    /**
     * The empty reference holds nothing, so pre-acquisition never reserves a session that later
     * needs releasing.
     */
    override fun preacquireSession(eventDispatcher: EventDispatcher?, format: Format): DrmSessionReference {
        return DrmSessionReference.EMPTY
    }

    override fun acquireSession(eventDispatcher: EventDispatcher?, format: Format): DrmSession? {
        // Any format with non-null drmInitData gets a session that already failed with an
        // unsupported-scheme error, code 6001; formats without it get no session.
        return if (format.drmInitData != null) ErrorStateDrmSession(
            DrmSession.DrmSessionException(
                UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME),
                6001
            )
        ) else null
    }

    override fun onProgress(id: Int, current: Long, total: Long) {
    }

    override fun releaseItem(item: PoolItem?) {
    }

    /**
     * Only the pair name "secure-playback" with mime "video/avc" returns true; for example
     * "secure-playback" with "video/hevc" returns false, and capabilities are never read.
     */
    override fun isFeatureSupported(
        name: String?,
        mime: String?,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return "secure-playback" == name && "video/avc" == mime
    }

    /**
     * The same drmInitData test as acquireSession, so each format reported with crypto type 1 also
     * receives the failed session.
     */
    override fun getCryptoType(format: Format): Int {
        return if (format.drmInitData != null) 1 else 0
    }

    override fun getItem(index: Int): PoolItem? {
        return null
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    /**
     * getStartTime and getEndTime always throw, and next() returns false, so iteration ends before
     * any time can be read.
     */
    override fun getStartTime(): Long {
        throw NoSuchElementException()
    }

    override fun get(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun updateKey(
        keyBytes: ByteArray?,
        value: Any?,
        digest: MessageDigest
    ) {
    }

    fun isSpecial(): Boolean {
        return this is SpecialStickerStore
    }

    /**
     * Draws a straight line from the path's current point to (length, 0); center and interpolation
     * are not used.
     */
    fun setRoundedElevation(length: Float, center: Float, interpolation: Float, context: ShapePath) {
        context.lineTo(length, 0f)
    }

    /**
     * Copies the card's padding settings into the rounded background only when one of them
     * differs, so bounds are recomputed and the drawable redrawn just on a real change; shadow
     * padding is reapplied either way.
     */
    fun updateElevation(delegate: CardDelegate, padding: Float) {
        val background = delegate.background as RoundedDrawable
        val cardView = delegate.cardView as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        if (padding != background.padding
            || background.useCompatPadding != useCompatPadding
            || background.preventCornerOverlap != preventCornerOverlap
        ) {
            background.padding = padding
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        updatePadding(delegate)
    }

    fun updatePadding(delegate: CardDelegate) {
        // Without compat padding the card gets no shadow inset at all.
        if (!(delegate.cardView as CardView).useCompatPadding) {
            delegate.setShadowPadding(0, 0, 0, 0)
            return
        }
        val background = delegate.background as RoundedDrawable
        val padding = background.padding
        val radius = background.radius
        val cardView = delegate.cardView as CardView
        // Fractional shadow sizes round up, e.g. 3.2 becomes 4, and the same value is applied to
        // both sides of each axis.
        val horizontal = ceil(ShadowCalculator.horizontalPadding(padding, radius, cardView.preventCornerOverlap)).toInt()
        val vertical = ceil(ShadowCalculator.verticalPadding(padding, radius, cardView.preventCornerOverlap)).toInt()
        delegate.setShadowPadding(horizontal, vertical, horizontal, vertical)
    }

    override fun getOutputFile(source: InputStreamProvider?): File? {
        return null
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {

        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun onChanged(value: Any?) {
    }

    override fun getEndTime(): Long {
        throw NoSuchElementException()
    }

    override fun setPlayer(looper: Looper, player: PlayerId) {
    }

    override fun getEntries(): List<*>? {
        return null
    }

    override fun startSeek(timeUs: Long) {
    }

    /**
     * Fills the given map with the names of java.sql.Time, Date and Timestamp mapped to their
     * classes, e.g. "java.sql.Time" to Time::class.java; a null map throws at the !! and the
     * return value is always null.
     */
    override fun apply_2(t: Any?): Any? {
        val map = t as MutableMap<String, Any?>?
        val arr = arrayOf<Class<*>?>(Time::class.java, Date::class.java, Timestamp::class.java)
        for (i in arr.indices) {
            val clazz = arr[i]
            if (clazz != null) {
                map!![clazz.name] = clazz
            }
        }
        return null
    }

    override fun next(): Boolean {
        return false
    }

    override fun isFeatureRequired(name: String?, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    override fun release() {
    }

    /**
     * Reports the extracted media as not seekable.
     */
    override fun createPositionMap(): SeekMap {
        return Unseekable(-9223372036854775807L)
    }

    override fun remove(index: Int) {
    }

    override fun prepare() {
    }

    override fun compress(source: InputStreamProvider?, input: top.zibin.luban.io.a_2) {
    }

    /**
     * Only type 13 stores anything; data must then be SensitiveWords or the cast throws.
     */
    override fun onSuccess(data: Any?) {
        when (this.type) {
            13 -> {
                val sensitive_words = data as SensitiveWords
                // The version is saved even when tips is empty, while the word list itself is kept
                // only when tips has text.
                AppConfig.getInstance().saveValue(sensitive_words.version, "wk_sensitive_words_version")
                if (!TextUtils.isEmpty(sensitive_words.tips)) {
                    SensitiveWordsManager.instance.sensitiveWords = sensitive_words
                    // The same object set in SensitiveWordsManager is also cached as JSON under
                    // wk_sensitive_words.
                    val jsonString = JSON.toJSONString(sensitive_words)
                    AppConfig.getInstance().saveString("wk_sensitive_words", jsonString)
                }
            }
            else -> {
                val commonResponse = data as CommonResponse?
            }
        }
    }
}
