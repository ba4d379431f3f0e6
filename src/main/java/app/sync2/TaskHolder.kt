/*
 * Packs many unrelated roles into one object: the integer kind picks the role, and the untyped
 * slots primary and secondary hold whatever that role needs. Each method casts those slots to the
 * types its role expects, so calling it on a holder built for another role fails with
 * ClassCastException. Constructors fix kind and fill the slots; the camera-id constructor, for
 * example, creates the LinkedHashMap that updateUseCase, isUseCaseAttached and the attached-config
 * builders read. The streaming-session callbacks all drive the client in secondary:
 * onSetupResponse moves its state n to 1, onPlayResponse requires 1 or 2 and sets 2, and
 * onPauseResponse requires 2 and sets 1 again.
 */
package app.sync2

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.view.View
import androidx.camera.core.Logger
import androidx.camera.core.impl.a2_2
import androidx.camera.core.impl.q1_2
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.y1_2
import androidx.work.impl.WorkDatabase_Impl
import c9.b0_2
import c9.c0_2
import c9.e0_2
import com.canhub.cropper.CropImageView
import com.chat.base.common.ChannelModel
import com.chat.base.config.MediaUrlHelper
import com.chat.base.net.entity.CommonResponse
import com.chat.base.ui.components.NormalClickableContent
import com.chat.uikit.user.ScreenLockPwdActivity
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.common.collect.ImmutableList
import com.lorvevan.wukongim.entity.WKSyncChannelMsg
import com.lorvevan.wukongim.interfaces.ISyncChannelMsgBack
import java.util.Collections
import com.google.android.exoplayer2.util.TimestampAdjuster
import o5.i0_2
import w9.d0_2
import x6.t0_2

/**
 * Multi-purpose holder; [kind] selects which role the instance plays.
 */
class TaskHolder : c9.a0_2, androidx.viewbinding.ViewBinding, d5.f_2, d5.d_2, i0_2 {

    /**
     * Set once by a constructor. T, onSuccess, toString and the no-slot constructor branch on it;
     * the other methods assume the matching kind without checking.
     */
    @JvmField
    val kind: Int

    /**
     * Role-specific payload such as a Handler, Messenger, camera id, bit reader, view or pending
     * set; its type depends on kind.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second role-specific payload, usually the callback, client or map that results are written
     * to.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * General constructor that stores all three values unchanged.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * For kind 7, failure reaches ISyncChannelMsgBack as onBack(null), and code and msg are
     * dropped. Every other kind forwards both to the callback held in secondary.
     */
    override fun T(code: Int, msg: String?) {
        when (kind) {
            7 -> (primary as ISyncChannelMsgBack).onBack(null)
            else -> (secondary as m7.s_2).onResult(code, msg)
        }
    }

    /** Reads 4-byte entries; a non-zero number registers a section reader for the 13-bit id that follows. */
    override fun a(data: na.s_2) {
        // The first two values read from data act as gates. A non-zero first value, or a second
        // value without bit 0x80, ends the call before any reader is registered.
        if (data.v() != 0) return
        if ((data.v() and 0x80) == 0) return
        data.H(6)
        // Integer division drops any remainder, so 10 remaining bytes give 2 entries.
        val count = data.a() / 4
        val extractor = secondary as c0_2
        for (index in 0 until count) {
            val bits = primary as ba.f_2
            // Each entry fills the 4-byte buffer of the bit reader in primary, which is then
            // rewound to bit 0. The reads below consume 16 + 3 + 13 = 32 bits, exactly the 4 bytes
            // copied.
            data.f(0, 4, bits.b as ByteArray)
            bits.q(0)
            val number = bits.j(16)
            bits.t(3)
            if (number == 0) {
                bits.t(13)
            } else {
                val pid = bits.j(13)
                // A reader is added only when none exists for pid. A repeated id keeps its first
                // reader, and l counts only new registrations.
                if (extractor.f.get(pid) == null) {
                    extractor.f.put(pid, b0_2(b9.j_2(extractor, pid)))
                    extractor.l++
                }
            }
        }
        // Unless a_4 equals 2, the entry under key 0 is removed after the loop.
        if (extractor.a_4 != 2) {
            extractor.f.remove(0)
        }
    }

    /**
     * The task tagged 16 carries this holder and the event. When primary is null, nothing is
     * posted.
     */
    fun postSyncedEvent(event: q8.d_2) {
        // Synchronizes on the event before handing it to the handler.
        synchronized(event) {}
        val handler = primary as Handler?
        handler?.post(g5.c_2(16, this, event))
    }

    override fun c(adjuster: TimestampAdjuster?, output: s8.n_2?, generator: e0_2?) {}

    /**
     * Entries whose flag e is set contribute their session config a to the builder through g, in
     * map insertion order. Their names are logged together with the camera id in primary.
     */
    fun buildAttachedConfig(): q1_2 {
        val builder = q1_2()
        val names = ArrayList<String>()
        for (entry in (secondary as LinkedHashMap<*, *>).entries) {
            val value = entry.value as y1_2
            if (value.e) {
                builder.g(value.a)
                names.add(entry.key as String)
            }
        }
        Logger.d("UseCaseAttachState", "All use case: " + names + " for camera: " + (primary as String?))
        return builder
    }

    /**
     * Returns a read-only view over the session configs of attached entries; it is empty when none
     * are attached.
     */
    fun getAttachedSessionConfigs(): Collection<Any?> {
        val list = ArrayList<Any?>()
        for (entry in (secondary as LinkedHashMap<*, *>).entries) {
            if ((entry.value as y1_2).e) {
                list.add((entry.value as y1_2).a)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * Same walk as getAttachedSessionConfigs, but collects each attached entry's use-case config
     * b.
     */
    fun getAttachedUseCaseConfigs(): Collection<Any?> {
        val list = ArrayList<Any?>()
        for (entry in (secondary as LinkedHashMap<*, *>).entries) {
            if ((entry.value as y1_2).e) {
                list.add((entry.value as y1_2).b)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * An unknown name returns false rather than reading a missing entry.
     */
    fun isUseCaseAttached(name: String): Boolean {
        @Suppress("UNCHECKED_CAST")
        val useCases = secondary as LinkedHashMap<String, y1_2>
        if (!useCases.containsKey(name)) {
            return false
        }
        return (useCases.get(name) as y1_2).e
    }

    /**
     * Serves the view-binding role; primary must hold the CropImageView.
     */
    override fun getRoot(): View {
        return primary as CropImageView
    }

    /**
     * Keeps the default range w9.a0_2.c when the response has no "range" attribute. A parse
     * failure is reported through t0, and the call returns before any track is built.
     */
    fun onDescribeResponse(response: PairHolder) {
        var range = w9.a0_2.c
        val rangeValue = (response.second as d0_2).a.get("range") as String?
        val client = secondary as w9.m_2
        if (rangeValue != null) {
            try {
                range = w9.a0_2.a(rangeValue)
            } catch (e: ParserException) {
                client.a.t0("SDP format error.", e)
                return
            }
        }
        val uri = client.h
        val builder = ImmutableList.builder<w9.t_2>()
        var index = 0
        while (true) {
            val description = response.second as d0_2
            if (index >= description.b.size) {
                break
            }
            val media = description.b.get(index) as w9.c_2
            // Matching is case-insensitive because the encoding is upper-cased first, so "h264" is
            // kept as "H264". Media with other encodings are skipped silently.
            val encoding = com.google.common.base.Ascii.toUpperCase(media.j.b)
            val supported = when (encoding) {
                "MPEG4-GENERIC",
                "L8",
                "AC3",
                "AMR",
                "L16",
                "VP8",
                "VP9",
                "H264",
                "H265",
                "OPUS",
                "PCMA",
                "PCMU",
                "MP4A-LATM",
                "AMR-WB",
                "MP4V-ES",
                "H263-1998",
                "H263-2000" -> 1
                else -> 0
            }
            if (supported != 0) {
                builder.add(w9.t_2(response.first as w9.n_2, media, uri))
            }
            index++
        }
        val tracks = builder.build()
        val empty = tracks.isEmpty()
        val listener = client.a
        // When no media survived the filter, the listener gets an error and no loaders are
        // created.
        if (empty) {
            listener.t0("No playable track.", null)
            return
        }
        val player = listener.b as w9.r
        // One loader per kept track is added to player.e and started with b(), in track order.
        for (trackIndex in 0 until tracks.size) {
            val track = tracks.get(trackIndex) as w9.t_2
            val loader = w9.q_2(player, track, trackIndex, player.h)
            player.e.add(loader)
            loader.b()
        }
        val session = w9.r.h(player)
        val start = range.a
        val end = range.b
        // The duration is end minus start, converted by msToUs; for example start 0 and end 5000
        // give 5,000,000.
        val durationMs = Util.msToUs(end - start)
        val timeline = session.b as w9.s_2
        timeline.m = durationMs
        // Exactly one of n and o is true, depending on whether end equals the sentinel
        // -9223372036854775807L.
        timeline.n = end != -9223372036854775807L
        timeline.o = end == -9223372036854775807L
        timeline.p = false
        timeline.t()
        // Sets the client flag o only after the timeline has been updated.
        client.o = true
    }

    /**
     * Does nothing once client.l, the keep-alive created by onPlayResponse, exists.
     */
    fun onOptionsResponse(response: q9.i_2) {
        val client = secondary as w9.m_2
        if (client.l != null) {
            return
        }
        val methods: List<*> = response.b as ImmutableList<*>
        // An empty method list is treated as no restriction; only a non-empty list lacking 2 is an
        // error.
        if (!methods.isEmpty() && !methods.contains(2)) {
            client.a.t0("DESCRIBE not supported.", null)
        } else {
            val uri = client.h
            val session = client.k
            client.g.u(uri, session)
        }
    }

    fun onPauseResponse() {
        val client = secondary as w9.m_2
        // Only valid in state 2; state returns to 1 and q is cleared.
        Assertions.checkState(client.n == 2)
        client.n = 1
        client.q = false
        val pending = client.r
        // A pending value in r other than the sentinel is replayed through P in milliseconds, so
        // 3,000,000 becomes 3000.
        if (pending != -9223372036854775807L) {
            client.P(Util.usToMs(pending))
        }
    }

    override fun j0() {}

    fun onPlayResponse(response: q4.c_2) {
        val client = secondary as w9.m_2
        val state = client.n
        Assertions.checkState(state == 1 || state == 2)
        client.n = 2
        // The keep-alive is created only on the first play. Its b flag prevents a second 30000 ms
        // post if it is already scheduled.
        if (client.l == null) {
            val keepAlive = w9.l_2(client)
            client.l = keepAlive
            if (!keepAlive.b) {
                keepAlive.b = true
                keepAlive.a.postDelayed(keepAlive, 30000L)
            }
        }
        // Clears the pending value that onPauseResponse would otherwise replay.
        client.r = -9223372036854775807L
        val listener = client.b
        val startMs = Util.msToUs((response.a as w9.a0_2).a)
        val timings = response.b as ImmutableList<*>
        val paths = ArrayList<String?>(timings.size)
        for (i in 0 until timings.size) {
            val path = (timings.get(i) as w9.b0_2).c.path
            // Every timing must carry a URI path, or checkNotNull throws before any loader is
            // touched.
            Assertions.checkNotNull(path)
            paths.add(path)
        }
        val player = listener.b as w9.r
        var trackIndex = 0
        // A track whose path is missing from the response's timings sets the timeline's n to
        // false. When w9.r.i(player) holds, it also sets q and makes the three follow-up calls.
        while (trackIndex < w9.r.g(player).size) {
            if (!paths.contains((w9.r.g(player).get(trackIndex) as w9.p_2).a().path)) {
                val timeline = w9.r.h(player).b as w9.s_2
                timeline.n = false
                timeline.t()
                if (w9.r.i(player)) {
                    player.q = true
                    w9.r.b(player)
                    w9.r.k(player)
                    w9.r.d(player)
                }
            }
            trackIndex++
        }
        for (i in 0 until timings.size) {
            val timing = timings.get(i) as w9.b0_2
            val uri = timing.c
            var source: w9.f_2? = null
            var loaderIndex = 0
            // Picks the first loader with d unset whose URI equals the timing's URI; timings with
            // no match are ignored.
            while (loaderIndex < player.e.size) {
                val loader = player.e.get(loaderIndex) as w9.q_2
                if (!loader.d) {
                    val info = loader.a
                    if (info.a().equals(uri)) {
                        source = info.b
                        break
                    }
                }
                loaderIndex++
            }
            if (source != null) {
                val startTime = timing.a
                // The start time is applied only when it is not the sentinel. Both it and the
                // sequence number are written only while the header's h flag is unset.
                if (startTime != -9223372036854775807L) {
                    val header = source.h
                    if (!header.h) {
                        source.h.i = startTime
                    }
                }
                val sequence = timing.b
                val header = source.h
                if (!header.h) {
                    source.h.j = sequence
                }
                if (w9.r.i(player) && w9.r.a(player) == w9.r.j(player)) {
                    source.k = startMs
                    source.l = startTime
                }
            }
        }
        // Runs only after every source has been updated, so the calls below see the new start
        // times and sequence numbers.
        if (w9.r.i(player)) {
            if (w9.r.a(player) == w9.r.j(player)) {
                w9.r.b(player)
                w9.r.k(player)
            } else {
                w9.r.b(player)
                player.E(w9.r.j(player))
            }
        } else if (w9.r.c(player) != -9223372036854775807L && player.v) {
            player.E(w9.r.c(player))
            w9.r.d(player)
        }
    }

    /**
     * Clears secondary, then copies the pending set into an immutable list and empties the set
     * before the callbacks run. Items added to the set during those callbacks are therefore not
     * notified in this round.
     */
    fun notifyAllFailed(error: Exception, flag: Boolean) {
        this.secondary = null
        val pending = primary as HashSet<*>
        val list = ImmutableList.copyOf(pending)
        pending.clear()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next() as r8.d_2
            // The flag maps to the code passed to each item: true gives 1, false gives 3.
            item.j(error, if (flag) 1 else 3)
        }
    }

    fun onSetupResponse(response: s6.r) {
        val client = secondary as w9.m_2
        // Rejects state -1, moves the client to 1 and stores the session from the response before
        // C() runs.
        Assertions.checkState(client.n != -1)
        client.n = 1
        client.k = (response.b as androidx.emoji2.text.r).b
        client.C()
    }

    @Throws(RemoteException::class)
    fun sendMessage(what: Int, bundle: Bundle?, replyTo: Messenger?) {
        // arg1 is always 1. The message goes through the Messenger in primary, and send may throw
        // RemoteException.
        val message = Message.obtain()
        message.what = what
        message.arg1 = 1
        message.data = bundle
        message.replyTo = replyTo
        (primary as Messenger).send(message)
    }

    fun updateUseCase(
        name: String,
        sessionConfig: SessionConfig,
        useCaseConfig: a2_2,
        spec: androidx.camera.core.impl.StreamSpec,
        captureTypes: List<*>
    ) {
        @Suppress("UNCHECKED_CAST")
        val useCases = secondary as LinkedHashMap<String, y1_2>
        // Names that were never added are ignored, so this never creates an entry.
        if (!useCases.containsKey(name)) {
            return
        }
        val info = y1_2(sessionConfig, useCaseConfig, spec, captureTypes)
        val previous = useCases.get(name) as y1_2
        // The replacement copies the old e and f flags, so an update keeps the entry's attached
        // state.
        info.e = previous.e
        info.f = previous.f
        useCases.put(name, info)
    }

    override fun onResult(code: Int, msg: String?) {
        val activity = secondary as ScreenLockPwdActivity
        // Only code 200 counts as success: the value in primary is saved as the lock password and
        // the activity finishes. Any other code shows msg.
        if (code == 200) {
            val entity = MediaUrlHelper.getUserInfo()
            entity.lock_screen_pwd = primary as String?
            MediaUrlHelper.saveUserInfo(entity)
            activity.finish()
        } else {
            activity.showToast(msg)
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Delivers the message, which may be null, before calling f() on secondary.
            7 -> {
                val msg = result as WKSyncChannelMsg?
                (primary as ISyncChannelMsgBack).onBack(msg)
                (secondary as g7.f_2).f()
            }
            else -> {
                // The channel fetch for the id in primary is issued before the response is read,
                // so a null result throws at the !! after that fetch has started.
                val response = result as CommonResponse?
                ChannelModel.instance.fetchChannel(primary as String?, 1.toByte(), null)
                val status = response!!.status
                val msg = response.msg
                (secondary as m7.s_2).onResult(status, msg)
            }
        }
    }

    /**
     * Same as postSyncedEvent but with task tag 15.
     */
    fun postEvent(update: oa.u_2) {
        val handler = primary as Handler?
        handler?.post(g5.c_2(15, this, update))
    }

    fun createVisitor(name: kotlin.reflect.jvm.internal.impl.name.Name, desc: String): hd.b_2 {
        val text = name.asString()
        // The member signature is the name followed by the descriptor; "foo" and "(I)V" give
        // "foo(I)V".
        val signature = text + desc
        val memberSignature = kotlin.reflect.jvm.internal.impl.load.kotlin.t_2(signature)
        return hd.b_2(this, memberSignature)
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 14 has a custom form, "RomInfo{name=<primary>, version=<secondary>}".
            // Every other kind uses the default.
            14 -> android.support.v4.media.session.f_2.F(
                StringBuilder("RomInfo{name=").append(primary as String?).append(", version="),
                secondary as String?,
                "}"
            )
            else -> super.toString()
        }
    }

    /**
     * Leaves both slots null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Takes secondary before kind and primary.
     */
    constructor(secondary: Any?, kind: Int, primary: Any?, flag: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 8, with the type in primary and the content text in secondary.
     */
    constructor(type: NormalClickableContent.NormalClickableTypes, content: String) {
        this.kind = 8
        this.primary = type
        this.secondary = content
    }

    /**
     * Kind 0, with the database in primary and a DatabaseTask of type 3 built over it in
     * secondary.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        this.primary = database
        this.secondary = DatabaseTask(database, 3)
    }

    /**
     * Starts a call intent for "tel:" followed by primary, using the context obtained from
     * secondary. A denied permission does nothing.
     */
    override fun onResult(granted: Boolean) {
        if (granted) {
            val intent = Intent("android.intent.action.CALL", Uri.parse("tel:" + primary as String?))
            (secondary as t0_2).c().startActivity(intent)
        }
    }

    /**
     * Kind 2: starts with no use cases, and the camera id is used in the log of
     * buildAttachedConfig.
     */
    constructor(cameraId: String) {
        this.kind = 2
        this.secondary = LinkedHashMap<String, y1_2>()
        this.primary = cameraId
    }

    constructor(
        finder: kotlin.reflect.jvm.internal.impl.load.kotlin.g_2,
        values: HashMap<*, *>,
        extra: HashMap<*, *>
    ) {
        // Kind 9, with the finder in primary and the values map in secondary.
        this.kind = 9
        this.primary = finder
        this.secondary = values
    }

    /**
     * Kind 4: the bit reader has a 4-byte buffer, matching the entry size read in a.
     */
    constructor(extractor: c0_2) {
        this.kind = 4
        this.secondary = extractor
        this.primary = ba.f_2(ByteArray(4), 4)
    }

    /**
     * Kind 16: the client goes in secondary and a Handler on the current thread's looper goes in
     * primary, where postEvent and postSyncedEvent look for one.
     */
    constructor(client: w9.m_2) {
        this.kind = 16
        this.secondary = client
        this.primary = Util.createHandlerForCurrentLooper(null)
    }

    /**
     * Kind 13 gets the HashSet that notifyAllFailed drains. Every other kind gets two fresh Rects.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                primary = HashSet<Any?>()
            }
            else -> {
                primary = Rect()
                secondary = Rect()
            }
        }
    }
}
