/*
 * Collects static helpers that Kotlin and Java code call through @JvmStatic. They cover file
 * sizing, deletion and copying, unwrapping a marked stream format into a readable temp file, AES
 * string encryption, notification channel and builder setup, styling mentions, links and
 * mention-all tokens in chat text, and dp-based layout params. The stream path runs
 * decryptFileToPlain, then decryptStream, which uses createTempDecryptFile (under getEncryptedDir)
 * and readTailKey. Layout helpers route sizes through toPixels so negative layout constants
 * survive conversion. Apart from the two shared fields, the object keeps no state, and each method
 * can be called on its own.
 */
package app.captcha

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import app.callback.ActionDispatcher
import app.chat.service.CallbackDelegate
import com.chat.base.ui.components.NormalClickableContent
import app.core.LoginUserAppCache
import app.media.RaceCallback
import app.notification.AudioAttributesHelper
import app.notification.NotificationBuilder
import app.request.RequestCallback
import app.span.ClickableSpan
import widgets.TagViewFactory
import com.chat.base.R
import com.chat.base.config.MediaUrlHelper
import com.chat.base.ui.components.NormalClickableContent.NormalClickableTypes
import com.google.android.exoplayer2.h0_2
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.entity.WKMsg

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

public object ListUtils {
    @JvmField
    val executor = RequestCallback(19)
    @JvmField
    val taskLock: h0_2 = h0_2()

    /**
     * Sums file lengths under folder recursively. A plain file or unreadable directory yields 0
     * because listFiles returns null, and any exception mid-walk is printed while the partial sum
     * so far is returned. Example: a folder with files of 100 and 200 bytes plus a subfolder
     * holding 50 bytes gives 350.
     */
    @JvmStatic
    fun getFolderSizeQuiet(folder: File): Long {
        var size: Long = 0
        try {
            val files = folder.listFiles()
            if (files != null) {
                for (file in files) {
                    size += if (file.isDirectory()) {
                        getFolderSizeQuiet(file)
                    } else {
                        file.length()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * Returns a readable stream for input that may use a marked layout: 12-byte marker, 128 masked
     * bytes, body, 32-byte key. Unmarked input is handed back as the same buffered stream, rewound
     * to its start. Marked input is unpacked into a temp file: the 128 bytes are XOR-unmasked with
     * the key and written first, then the body without the key, so the output length is 128 plus
     * the body length. Any IOException falls back to copying the raw bytes to a temp file, and if
     * that also fails, null is returned.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun decryptStream(inputStream: InputStream?): InputStream? {
        val bufferedInputStream = BufferedInputStream(inputStream, 12)
        var tempEncryptedFile: File? = null
        var tempDecryptedFile: File? = null
        try {
            try {
                // The mark is set before the marker is read so reset() can rewind both on a marker
                // mismatch and in the IOException fallback below.
                bufferedInputStream.mark(12 + 128 + 32)
                val header = ByteArray(12)
                val bytesRead = bufferedInputStream.read(header)
                // A short read (fewer than 12 bytes, for example an empty or tiny input) and a
                // differing marker are both treated as unmarked data.
                if (bytesRead != 12 || !header.contentEquals("TNAWsTEbzLbD".toByteArray(StandardCharsets.UTF_8))) {
                    bufferedInputStream.reset()
                    return bufferedInputStream
                }
                val encryptedHeader = ByteArray(128)
                // Getting fewer than 128 bytes from this read throws, and the catch below turns
                // that into the raw-copy fallback.
                if (bufferedInputStream.read(encryptedHeader) != 128) {
                    throw IOException("Invalid encrypted data length")
                }
                // The remainder, body plus trailing key, is spooled to disk because the key sits
                // at the very end and must be read before the masked head can be restored.
                val encryptedFile = createTempDecryptFile()
                tempEncryptedFile = encryptedFile
                // 将剩余的流数据存储到临时加密文件中
                FileOutputStream(encryptedFile).use { encryptedOutputStream ->
                    val buffer = ByteArray(8192)
                    var read: Int
                    while ((bufferedInputStream.read(buffer).also { read = it }) != -1) {
                        encryptedOutputStream.write(buffer, 0, read)
                    }
                }

                // A temp file shorter than 32 bytes makes readTailKey's seek fail with
                // IOException, which also lands in the fallback.
                val keyBytes = readTailKey(encryptedFile)
                // The 32-byte key repeats across the 128 bytes (index i uses key[i % 32]), so each
                // key byte is applied four times; for example, masked 0x5A with key byte 0x0F
                // gives 0x55.
                for (i in encryptedHeader.indices) {
                    encryptedHeader[i] = (encryptedHeader[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
                }
                val decryptedFile = createTempDecryptFile()
                tempDecryptedFile = decryptedFile
                // The restored 128-byte head is written before the body so the output rebuilds the
                // bytes in their original order.
                FileOutputStream(decryptedFile).use { decryptedOutputStream ->
                    decryptedOutputStream.write(encryptedHeader)
                    FileInputStream(encryptedFile).use { decryptedFileInput ->
                        val decryptedBuffer = ByteArray(8192)
                        // 跳过加密文件中末尾32字节的密钥
                        var remainingBytes = encryptedFile.length() - 32
                        var bytesRead1: Int
                        // Copies at most 8192 bytes per pass and stops after length minus 32 bytes
                        // or at end of file, whichever comes first.
                        while (remainingBytes > 0) {
                            val bytesToRead = minOf(decryptedBuffer.size.toLong(), remainingBytes).toInt()
                            bytesRead1 = decryptedFileInput.read(decryptedBuffer, 0, bytesToRead)
                            if (bytesRead1 != -1) {
                                decryptedOutputStream.write(decryptedBuffer, 0, bytesRead1)
                                remainingBytes -= bytesRead1
                            } else {
                                break
                            }
                        }
                    }
                }
                // 返回解密后的文件流
                return FileInputStream(decryptedFile)
            } catch (e: IOException) {
                // 解密失败时将原始数据复制到临时文件
                try {
                    // Rewinds to the mark set before the marker, so the copy also includes the
                    // marker bytes; a failed reset or write here returns null.
                    bufferedInputStream.reset()
                    val tempFile = createTempDecryptFile()
                    tempDecryptedFile = tempFile
                    FileOutputStream(tempFile).use { fos ->
                        val buffer = ByteArray(8192)
                        var read: Int
                        while ((bufferedInputStream.read(buffer).also { read = it }) != -1) {
                            fos.write(buffer, 0, read)
                        }
                    }
                    return FileInputStream(tempFile)
                } catch (resetException: IOException) {
                    return null // 返回 null
                }
            }
        } finally {
            // 删除临时文件，已打开的文件流仍可读取
            tempEncryptedFile?.delete()
            tempDecryptedFile?.delete()
        }
    }

    /**
     * Reads the final 32 bytes of file as the key; a file under 32 bytes gives a negative seek
     * offset and an IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readTailKey(file: File): ByteArray {
        val result: ByteArray
        RandomAccessFile(file, "r").use { raf ->
            result = ByteArray(32)
            raf.seek(raf.length() - result.size)
            raf.readFully(result)
        }
        return result
    }

    /**
     * Creates a uniquely named empty file with prefix decrypt_ and suffix .tmp in the
     * getEncryptedDir directory, creating that directory first if it is missing; callers are
     * responsible for deleting it.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createTempDecryptFile(): File {
        val encryptedDir = File(getEncryptedDir())
        if (!encryptedDir.exists()) {
            encryptedDir.mkdirs()
        }
        return File.createTempFile("decrypt_", ".tmp", encryptedDir)
    }

    /**
     * Resolves to the app-specific external files directory plus /wkEnc; getExternalFilesDir can
     * return null when external storage is unavailable, and the !! then throws
     * NullPointerException.
     */
    @JvmStatic
    fun getEncryptedDir(): String {
        return LoginUserAppCache.instance.appContext.getExternalFilesDir(null)!!.absolutePath + "/" + "wkEnc"
    }

    /**
     * Copies input to output through 2048-byte buffers and always closes both, output first so its
     * buffered bytes are flushed before input is released. Read or write errors are caught and
     * ignored, and the method returns normally either way.
     */
    @JvmStatic
    fun copyStream(input: InputStream, output: FileOutputStream?) {
        val bufferSize = 2048
        val buffer = ByteArray(bufferSize)
        val bufferedInputStream = BufferedInputStream(input, bufferSize)
        val bufferedOutputStream = BufferedOutputStream(output, bufferSize) // 确保使用缓冲输出流
        try {
            var length: Int
            while (bufferedInputStream.read(buffer, 0, bufferSize).also { length = it } != -1) {
                bufferedOutputStream.write(buffer, 0, length)
            }
            bufferedOutputStream.flush() // 确保所有数据写入文件
        } catch (ignored: Exception) {
        } finally {
            try {
                bufferedOutputStream.close() // 确保关闭顺序
                bufferedInputStream.close()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Deletes depth first and stops at the first child that cannot be deleted, returning false
     * while already-removed siblings stay gone. Plain files go straight to delete(), and a null
     * argument throws at the !!.
     */
    @JvmStatic
    fun deleteRecursively(file: File?): Boolean {
        if (file!!.isDirectory) {
            val children = file.list()
            if (children != null) {
                for (childName in children) {
                    val child = File(file, childName)
                    if (!deleteRecursively(child)) {
                        return false
                    }
                }
            }
        }
        return file.delete()
    }

    /**
     * Returns the MD5 of the string's bytes in the platform default charset (UTF-8 on Android) as
     * 32 lowercase hex characters, or null if MD5 is unavailable.
     */
    @JvmStatic
    fun md5(`val`: String): String? {
        try {
            val md = MessageDigest.getInstance("MD5")
            val bytes = md.digest(`val`.toByteArray())
            val sb = StringBuilder()
            for (aByte in bytes) {
                val i = aByte.toInt() and 0xff
                // Pads single-digit values so every byte yields two characters, for example 0x0A
                // becomes "0a" rather than "a".
                if (i < 0x10) sb.append("0").append(Integer.toHexString(i)) else sb.append(
                    Integer.toHexString(
                        i
                    )
                )
            }
            return sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Width -1 passes through toPixels unchanged and gives MATCH_PARENT; height is in dp.
     */
    @JvmStatic
    fun matchWidthLayoutParams(height: Float): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(toPixels(-1.0F), toPixels(height))
    }

    /**
     * Height -2 stays WRAP_CONTENT, weight 1 shares the remaining space with other weighted
     * children, and the child is centred in its slot.
     */
    @JvmStatic
    fun weightedLinearLayoutParams(width: Int): LinearLayout.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            toPixels(width.toFloat()), toPixels(-2f), 1F
        )
        layoutParams.gravity = Gravity.CENTER
        return layoutParams
    }

    /**
     * Both sizes are dp, except negative values, which pass through as layout constants such as -1
     * or -2.
     */
    @JvmStatic
    fun linearLayoutParams(width: Int, height: Int): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(toPixels(width.toFloat()), toPixels(height.toFloat()))
    }

    /**
     * Sizes go through toPixels, but margins are converted straight with dpToPx, so margins are
     * always treated as dp.
     */
    @JvmStatic
    fun linearLayoutParamsWithMargins(
        width: Int,
        height: Int,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ): LinearLayout.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            toPixels(width.toFloat()), toPixels(height.toFloat())
        )
        layoutParams.setMargins(
            DensityUtils.dpToPx(left),
            DensityUtils.dpToPx(top),
            DensityUtils.dpToPx(right),
            DensityUtils.dpToPx(bottom)
        )
        return layoutParams
    }

    /**
     * Gravity here positions the child within its parent LinearLayout; sizes follow the same
     * dp-or-constant rule as the other helpers.
     */
    @JvmStatic
    fun linearLayoutParamsGravity(
        width: Int,
        height: Int,
        gravity: Int
    ): LinearLayout.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            toPixels(width.toFloat()), toPixels(height.toFloat())
        )
        layoutParams.gravity = gravity
        return layoutParams
    }

    /**
     * Combines sizes, integer dp margins and gravity; for example, (-1, 48, CENTER, 8, 0, 8, 0)
     * yields full width, 48 dp height and 8 dp side margins.
     */
    @JvmStatic
    fun linearLayoutParamsFull(
        width: Int,
        height: Int,
        gravity: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ): LinearLayout.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            toPixels(width.toFloat()), toPixels(height.toFloat())
        )
        layoutParams.setMargins(
            DensityUtils.dpToPx(left.toFloat()),
            DensityUtils.dpToPx(top.toFloat()),
            DensityUtils.dpToPx(right.toFloat()),
            DensityUtils.dpToPx(bottom.toFloat())
        )
        layoutParams.gravity = gravity
        return layoutParams
    }

    /**
     * Builds a notification for config. On Android O and later it first registers a channel with
     * the system using config's id, importance, vibration and sound, because the builder is keyed
     * by that id. The same vibration and sound are also set directly on the built notification,
     * and a missing sound falls back to the default notification URI. Tapping opens intent and
     * dismisses the notification; at high importance the same intent is also the full-screen
     * intent.
     */
    @JvmStatic
    @SuppressLint("WrongConstant")
    fun createNotificationBuilder(
        context: Context,
        config: ChannelConfig,
        title: CharSequence?,
        content: CharSequence?,
        intent: Intent?
    ): NotificationBuilder {
        val sdk = Build.VERSION.SDK_INT
        val id = config.id
        val soundUri = config.sound
        val vibrate = config.vibrationPattern
        val importance = config.importance
        if (sdk >= Build.VERSION_CODES.O) {
            NotificationChannels.prepare()
            val channel = NotificationChannels.create(importance, id, config.name)
            channel.description = config.description
            channel.vibrationPattern = vibrate
            channel.setSound(
                soundUri ?: Settings.System.DEFAULT_NOTIFICATION_URI,
                channel.audioAttributes
            )
            val mgr =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mgr.createNotificationChannel(channel)
        }
        // 渠道重要性对应的通知优先级
        val priority = when (importance) {
            // Maps channel importance to the legacy priority scale: 1 becomes -2, 2 becomes -1, 4
            // becomes 1, and 3 or any other value becomes 0.
            1 -> -2
            2 -> -1
            4 -> 1
            else -> 0
        }
        val builder = NotificationBuilder(context, id)
        builder.priority = priority
        builder.group = config.group
        val notification = builder.notification
        notification.vibrate = vibrate
        notification.sound = soundUri ?: Settings.System.DEFAULT_NOTIFICATION_URI
        notification.audioStreamType = Notification.STREAM_DEFAULT
        val audioAttributes =
            AudioAttributesHelper.build(AudioAttributesHelper.withUsage(AudioAttributesHelper.withContentType(AudioAttributesHelper.createBuilder(),
                4),
                5))
        notification.audioAttributes = audioAttributes
        // ONLY_ALERT_ONCE keeps re-posts under the same notification id from sounding or vibrating
        // again.
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
        if (!TextUtils.isEmpty(title)) {
            builder.contentTitle = NotificationBuilder.textOf(title)
        }
        if (!TextUtils.isEmpty(content)) {
            builder.contentText = NotificationBuilder.textOf(content)
        }
        // The pending intent launches intent as an activity, with request code 0 and
        // FLAG_IMMUTABLE.
        val intentPending = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        builder.contentIntent = intentPending
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
        // Compares against NotificationManager.IMPORTANCE_HIGH, so only that level also sets a
        // full-screen intent and clears FLAG_HIGH_PRIORITY on the builder.
        if (NotificationManager.IMPORTANCE_HIGH == importance) {
            builder.fullScreenIntent = intentPending
            builder.setFlag(Notification.FLAG_HIGH_PRIORITY, false)
        }
        return builder
    }

    /**
     * Posts the notification under notificationId, or replaces one already shown with that id; a
     * null notification throws at the !!.
     */
    @JvmStatic
    fun showNotification(
        context: Context,
        notificationId: Int,
        notification: Notification?
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notification!!)
    }

    @JvmStatic
    fun applyMentionSpans(
        context: Context,
        channel: WKChannel,
        message: WKMsg,
        spannable: SpannableStringBuilder?,
        replyCompletionHandler: CallbackDelegate,
    ) {
        val mentionInfo = message.baseContentMsgModel.mentionInfo
        if (mentionInfo != null) {
            for (uid in mentionInfo.uids) {
                val member = WKIM.getInstance().channelMembersManager.getMember(
                    channel.channelID, channel.channelType, uid
                )
                // For each uid, the searched text is "@" plus memberName, while the shown name
                // prefers member.remark, then memberRemark, then memberName; a member not found in
                // the channel is skipped.
                var name: String? = ""
                var remark: String? = ""
                if (member != null) {
                    remark = member.memberName
                    name = member.remark
                    if (TextUtils.isEmpty(name)) {
                        name =
                            if (TextUtils.isEmpty(member.memberRemark)) member.memberName else member.memberRemark
                    }
                }
                // For example, memberName "bob" with remark "Bobby" turns the first "@bob" into a
                // bold clickable "@Bobby"; only the first occurrence is replaced per uid.
                if (!TextUtils.isEmpty(remark) && !TextUtils.isEmpty(name)) {
                    val remarkStr = "@$remark"
                    val startIndex = spannable.toString().indexOf(remarkStr)
                    if (startIndex >= 0) {
                        var groupID = ""
                        // Messages whose channelType is 2 carry their channelID as groupID, which
                        // gives a click value like "u1|g9"; other messages use just the uid.
                        if (message.channelType.toInt() == 2) groupID = message.channelID
                        val nameStr = "@$name"
                        val stringBuilder = SpannableStringBuilder()
                        stringBuilder.append(nameStr)
                        stringBuilder.setSpan(
                            StyleSpan(Typeface.BOLD), 0,
                            nameStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        val remindValue = if (TextUtils.isEmpty(groupID)) uid else "$uid|$groupID"
                        val paint = TagViewFactory.paint
                        val normalClickableContent = NormalClickableContent(
                            NormalClickableTypes.Remind,
                            remindValue
                        )
                        val clickableSpan = ClickableSpan(
                            false, -16743170, normalClickableContent,
                            ActionDispatcher(
                                replyCompletionHandler,
                                11,
                                uid, groupID
                            )
                        )
                        stringBuilder.setSpan(
                            clickableSpan, 0, nameStr.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Replacement can change the text length, which is why each uid re-reads
                        // spannable before searching.
                        spannable!!.replace(
                            startIndex,
                            startIndex + remarkStr.length,
                            stringBuilder
                        )
                    }
                }
            }
        }
        val displayContent = getDisplayContent(message)
        // The snapshot is taken after mention replacement, so header indices refer to the edited
        // text; the loops below only add spans and never change length, so it stays valid.
        val spannableText = spannable.toString()
        val headers = LinkParser.parseHeaders(displayContent) as ArrayList<String>
        for (header in headers) {
            var headerIndex = 0
            // Finds every non-overlapping occurrence by resuming the search just past each match;
            // the loop ends when indexOf returns -1.
            while (headerIndex >= 0) {
                headerIndex = spannableText.indexOf(header, headerIndex)
                if (headerIndex >= 0) {
                    val color = ContextCompat.getColor(context, R.color.blue)
                    val normalClickableContent =
                        NormalClickableContent(NormalClickableTypes.URL, header)
                    val clickableSpan = ClickableSpan(
                        false, color, normalClickableContent,
                        RaceCallback(2, context, header)
                    )
                    spannable!!.setSpan(
                        StyleSpan(Typeface.BOLD),
                        headerIndex,
                        headerIndex + header.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        clickableSpan,
                        headerIndex,
                        headerIndex + header.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    headerIndex += header.length
                }
            }
        }
        // Each of the two tokens is styled only at its first occurrence, over four characters from
        // where it starts.
        if (message.baseContentMsgModel.mentionAll == 1) {
            var content = spannableText
            var startIndex = content.indexOf("@All")
            if (startIndex >= 0) {
                val paint = TagViewFactory.paint
                val span = ForegroundColorSpan(-16743170)
                spannable!!.setSpan(
                    span, startIndex, startIndex + "@All".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    startIndex + "@All".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            content = spannableText
            startIndex = content.indexOf("@\u6240\u6709\u4eba")
            if (startIndex >= 0) {
                val paint = TagViewFactory.paint
                val span = ForegroundColorSpan(-16743170)
                spannable!!.setSpan(
                    span, startIndex, startIndex + "@All".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    startIndex + "@All".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Returns the edited display content when an edit model exists with non-empty text, and
     * otherwise the original display content.
     */
    @JvmStatic
    fun getDisplayContent(msg: WKMsg): String {
        var content = msg.baseContentMsgModel.displayContent
        val editMsgModel = msg.remoteExtra.contentEditMsgModel
        if (editMsgModel != null && !TextUtils.isEmpty(editMsgModel.displayContent)) {
            content = msg.remoteExtra.contentEditMsgModel.displayContent
        }
        return content
    }

    /**
     * On API 25 and later, returns the user-set device name from Settings.Global, which can be
     * null. On earlier versions it combines manufacturer and model: manufacturer "abc" with model
     * "X1" gives "Abc X1", while a model that already starts with the manufacturer, such as
     * "abcX1", is returned alone as "AbcX1".
     */
    @JvmStatic
    fun getDeviceName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return Settings.Global.getString(LoginUserAppCache.instance.getContext().getContentResolver(), "device_name")
        }
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        if (model.startsWith(manufacturer)) {
            return capitalize(model)
        }
        return capitalize(manufacturer) + " " + model
    }

    /**
     * Uppercases only the first character and leaves the rest as is; for example, "device" becomes
     * "Device", and null or empty gives "".
     */
    @JvmStatic
    fun capitalize(s: String?): String {
        if (s == null || s.isEmpty()) return ""
        val first = s[0]
        return if (Character.isUpperCase(first)) s else Character.toUpperCase(first) + s.substring(
            1
        )
    }

    @JvmStatic
    fun isListEmpty(list: List<*>?): Boolean {
        return list == null || list.isEmpty()
    }

    /**
     * Reports whether the active network is connected; no active network, or any exception such as
     * a missing network-state permission, gives false.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        var connected = false
        try {
            val activeNetworkInfo =
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                connected = true
            }
            return connected
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    @JvmStatic
    fun isListNotEmpty(list: List<*>?): Boolean {
        return list != null && !list.isEmpty()
    }

    /**
     * These Collection checks match the List checks above, and null counts as empty.
     */
    @JvmStatic
    fun isNotEmpty(list: Collection<*>?): Boolean {
        return list != null && !list.isEmpty()
    }

    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean {
        return list == null || list.isEmpty()
    }

    /**
     * Divides by 1024 until the value would drop below 1 at the next unit, then rounds half up to
     * two decimals; for example, 1536.0 gives "1.50KB" and 5,242,880.0 gives "5.00MB". Below 1024
     * the raw Double is printed without rounding, for example 500.0 gives "500.0Byte".
     */
    @JvmStatic
    fun formatFileSize(size: Double): String {
        val kiloByte = size / 1024.toDouble()
        if (kiloByte < 1) {
            return size.toString() + "Byte"
        }
        val megaByte = kiloByte / 1024.toDouble()
        if (megaByte < 1) {
            // Going through toString keeps BigDecimal from carrying the full binary expansion of
            // the double into the rounding.
            val result = BigDecimal(kiloByte.toString())
            return result.setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB"
        }
        val gigaByte = megaByte / 1024.toDouble()
        if (gigaByte < 1) {
            val result = BigDecimal(megaByte.toString())
            return result.setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB"
        }
        val teraBytes = gigaByte / 1024.toDouble()
        return if (teraBytes < 1) {
            val result = BigDecimal(gigaByte.toString())
            result.setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB"
        } else {
            val result = BigDecimal(teraBytes)
            result.setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB"
        }
    }

    /**
     * Encrypts data as UTF-8 with AES/ECB/PKCS5Padding, uses the UTF-8 bytes of keyString as the
     * raw key, and returns Base64 without line breaks. The key must encode to 16, 24 or 32 bytes;
     * any other length, or a null argument, makes the call fail and return null. Ciphertext is
     * padded to whole 16-byte blocks, so 5 plaintext bytes become one block.
     */
    @JvmStatic
    fun aesEcbEncrypt(data: String?, keyString: String?): String? {
        try {
            // 将密钥字符串转换为字节数据
            val keyBytes = keyString!!.toByteArray(StandardCharsets.UTF_8)

            // 创建SecretKeySpec
            val secretKey = SecretKeySpec(keyBytes, "AES")

            // 创建Cipher实例
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")

            // 初始化Cipher为加密模式
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)

            // 将待加密的数据转换为字节数据
            val plaintextBytes = data!!.toByteArray(charset("UTF-8"))

            // 执行加密并返回加密后的字节数据
            val encryptedBytes = cipher.doFinal(plaintextBytes)

            // 将加密后的字节数据转换为 Base64 编码的字符串
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            System.err.println("AES ECB 加密失败: " + e.message)
            return null
        }
    }

    /**
     * Reverses aesEcbEncrypt: it takes Base64 without line breaks and returns UTF-8 text under the
     * same key rules. A wrong key, bad padding or malformed input returns null.
     */
    @JvmStatic
    fun aesEcbDecrypt(data: String?, keyString: String?): String? {
        try {
            // 将 Base64 编码的待解密数据转换为加密后的字节数据
            val encryptedBytes = Base64.decode(data, Base64.NO_WRAP)

            // 将密钥字符串转换为字节数据
            val keyBytes = keyString!!.toByteArray(StandardCharsets.UTF_8)

            // 创建SecretKeySpec
            val secretKey = SecretKeySpec(keyBytes, "AES")

            // 创建Cipher实例
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")

            // 初始化Cipher为解密模式
            cipher.init(Cipher.DECRYPT_MODE, secretKey)

            // 执行解密并返回解密后的字节数据
            val decryptedBytes = cipher.doFinal(encryptedBytes)

            // 将解密后的字节数据转换为字符串
            return String(decryptedBytes, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            System.err.println("AES ECB 解密失败: " + e.message)
            return null
        }
    }

    /**
     * Derives a 16-byte AES-128 key from password in two hashing stages, then AES/ECB-decrypts
     * standard Base64 data. The plaintext is decoded with the platform default charset. Any
     * failure, including a null password or unavailable MD5, returns null.
     */
    @JvmStatic
    fun decryptWithMd5Key(data: String?, password: String?): String? {
        try {
            val md5Key = md5(password!!) ?: return null
            // 密钥为 MD5 字符串的 SHA-1 摘要前16字节
            var secretKey: SecretKeySpec?
            try {
                val keyBytes = md5Key.toByteArray(StandardCharsets.UTF_8)
                val digest = MessageDigest.getInstance("SHA-1").digest(keyBytes).copyOf(16)
                secretKey = SecretKeySpec(digest, "AES")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                secretKey = null
            }
            if (secretKey == null) {
                return null
            }
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            return String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)))
        } catch (e: Exception) {
            println("Error while decrypting: " + e.toString())
            return null
        }
    }

    /**
     * Writes bitmap as a quality-100 JPEG, named by the current millisecond time, into
     * MediaUrlHelper.imageDir, and passes the path to callback whether or not the write succeeded.
     * With isNotify it also inserts the image into MediaStore and broadcasts a media-scan request
     * for the path.
     */
    @JvmStatic
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        isNotify: Boolean,
        callback: ResultCallback?
    ) {
        val fileName = "${System.currentTimeMillis()}.jpg"
        val file = File(MediaUrlHelper.imageDir, fileName)
        try {
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (callback != null) {
            callback.onResult(file.absolutePath)
        }
        if (isNotify) {
            try {
                MediaStore.Images.Media.insertImage(
                    context.contentResolver, file.absolutePath,
                    fileName, null
                )
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse(file.absolutePath)
                )
            )
        }
    }

    /**
     * Queries the "_data" column for uri with the given filter and returns the first row's value,
     * or null when the cursor is null or has no rows. The cursor is always closed; a provider
     * without that column makes getColumnIndexOrThrow throw IllegalArgumentException to the
     * caller.
     */
    @JvmStatic
    fun getFilePathFromUri(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(
                uri!!,
                projection,
                selection,
                selectionArgs,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Uses the same recursion as getFolderSizeQuiet, but returns 0 for a missing path or a plain
     * file and does not catch exceptions.
     */
    @JvmStatic
    fun getFolderSize(folder: File): Long {
        var size: Long = 0
        if (folder.exists() && folder.isDirectory) {
            val files = folder.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (file in files) {
                    size += if (file.isDirectory()) {
                        getFolderSize(file)
                    } else {
                        file.length()
                    }
                }
            }
        }
        return size
    }

    /**
     * Computes a display size for an image of Swidth by Sh pixels, bounded by half the screen
     * width and a quarter of the screen height. On a 1080 by 2400 screen the bounds are 540 by
     * 600. A square image gives 540 by 540, a 1080 by 540 image scales by 2 to 540 by 270, and a
     * 600 by 1200 image scales by 2 to 300 by 600, all before the minimum-width steps. An image
     * that fits inside the bounds keeps the default 540 by 600.
     */
    @JvmStatic
    fun getImageSize(
        Swidth: Int,
        Sh: Int
    ): IntArray {
        val size = IntArray(2)
        val metrics = DensityUtils.displayMetrics
        val screenWidth = metrics.widthPixels / 2
        val screenHeight = metrics.heightPixels / 4
        var sWidth: Int = screenWidth
        var sh: Int = screenHeight
        if (Swidth == Sh) {
            sh = screenWidth
        } else if (Swidth > Sh && Swidth >= screenWidth) {
            val scale = Swidth.toFloat() / screenWidth.toFloat()
            sh = (Sh / scale).toInt()
            if (sh < metrics.widthPixels / 6) {
                sh = metrics.heightPixels / 6
            }
        } else if (Sh > Swidth && Sh > screenHeight) {
            val scale = Sh.toFloat() / screenHeight.toFloat()
            sWidth = (Swidth / scale).toInt()
            if (sWidth < metrics.widthPixels / 6) {
                sWidth = metrics.heightPixels / 6
            }
        }
        // Widths under 120 dp are raised to 120 dp, and the height is multiplied by 2 minus
        // width/120dp; for example, a width of half of 120 dp multiplies the height by 1.5.
        if (sWidth < DensityUtils.dpToPx(120f)) {
            val scale = 1 - sWidth.toFloat() / DensityUtils.dpToPx(120f)+1
            sh = (sh * scale).toInt()
            sWidth = DensityUtils.dpToPx(120f)
        }
        size[0] = sWidth
        size[1] = sh
        // The returned width is at least 130 dp; this is applied after the height is computed, so
        // the height does not follow this last widening.
        if (sWidth < DensityUtils.dpToPx(130f)) {
            size[0] = DensityUtils.dpToPx(130f)
        }
        return size
    }

    /**
     * Converts dp to pixels but returns negative values unchanged so layout constants like
     * MATCH_PARENT (-1) and WRAP_CONTENT (-2) keep their meaning; negative fractions truncate
     * toward zero, for example -1.5 gives -1.
     */
    @JvmStatic
    fun toPixels(f: Float): Int {
        return if (f < 0) f.toInt() else DensityUtils.dpToPx(f)
    }

    @JvmStatic
    fun frameLayoutParams(width: Int, height: Int, gravity: Int): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(toPixels(width.toFloat()), toPixels(height.toFloat()), gravity)
    }

    /**
     * Height is a Float dp value, and margins are converted straight with dpToPx, unlike the size
     * arguments.
     */
    @JvmStatic
    fun frameLayoutParamsWithMargins(width: Int, height: Float, gravity: Int,
                                     left: Float, top: Float, right: Float, bottom: Float): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(
            toPixels(width.toFloat()), toPixels(height), gravity
        )
        layoutParams.setMargins(
            DensityUtils.dpToPx(left),
            DensityUtils.dpToPx(top),
            DensityUtils.dpToPx(right),
            DensityUtils.dpToPx(bottom)
        )
        return layoutParams
    }

    /**
     * Unwraps the file at encryptedFilePath through decryptStream, writes the result to "d_" plus
     * the original name in the same directory, deletes the original and returns the new path; for
     * example, /x/a.bin becomes /x/d_a.bin. A null from decryptStream throws at the !!, and the
     * original is removed only after the copy completes.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun decryptFileToPlain(encryptedFilePath: String): String? {
        val encryptedFile = File(encryptedFilePath)
        val decryptFis = decryptStream(FileInputStream(encryptedFilePath))
        val decryptedFile = File(encryptedFile.parent, "d_" + encryptedFile.name)
        FileOutputStream(decryptedFile).use { fos ->
            val buffer = ByteArray(1024)
            var length: Int
            while ((decryptFis!!.read(buffer).also { length = it }) != -1) {
                fos.write(buffer, 0, length)
            }
        }
        if (encryptedFile.exists()) {
            encryptedFile.delete()
        }
        return decryptedFile.getPath()
    }

}
