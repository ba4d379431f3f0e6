/*
 * One class implements many unrelated listener, stream and factory interfaces, and each instance
 * serves just one of them. The constructor fixes `kind` and builds or stores `target`, and every
 * method casts `target` to the type it expects. Calling a method on an instance whose `target` has
 * another type fails with a ClassCastException. Besides plain forwarding, the class reads an
 * InputStream byte by byte and handles window insets for Material views through reflection on
 * their private members. It also reads and fills the shared `DnsCache`. The companion keeps a
 * lazily created kind-0 instance.
 */
package app.delegate

import app.callback.RunCallback
import a1.ChatPanelHolder
import a8.PanelBuilder
import android.animation.Animator
import android.content.ClipData
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.media.Image
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.View
import android.view.WindowInsetsController
import android.view.accessibility.AccessibilityNodeInfo
import androidx.camera.camera2.internal.w0_2
import androidx.camera.core.m0_2
import androidx.core.view.b0_2
import androidx.core.view.d_2
import androidx.core.view.f_2
import androidx.core.view.i1_2
import androidx.core.view.i_2
import androidx.core.view.s2_2
import androidx.viewpager2.widget.ViewPager2
import b3.CacheEntry
import b3.CacheHelper
import b3.DnsCache
import b8.PanelInputController
import app.list.ListHolder
import c5.GroupInviteHolder
import c7.RtcListener
import com.bumptech.glide.load.engine.m_2
import com.bumptech.glide.load.engine.q_2
import com.bumptech.glide.load.resource.bitmap.l_2.EndOfFileException
import com.bumptech.glide.load.resource.bitmap.l_2
import com.chat.base.common.ChannelListener
import com.chat.base.entity.RTCModule
import com.chat.base.entity.WKChannelState
import com.effective.android.panel.view.PanelSwitchLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.button.a_2
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.internal.k0_2
import com.google.android.material.internal.l0_2
import com.google.common.reflect.x_2
import d4.EngineFactory
import callback.SyncCallback
import g8.ContentContainer
import g8.InputAction
import g8.PanelInputAction
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import jb.ClickHolder
import app.sync2.SyncHolder
import k5.ViewActionListener
import kotlin.jvm.internal.Ref
import o3.ResourceKey
import s7.ContentWrapper
import messaging.MessageSender
import u.FailureCallback
import u0.InsetsValue
import dnscore.DnsConfig
import x2.DnsAddress
import x2.DnsEntry
import x2.DnsRequest
import y2.Worker

// One class serving many callbacks; `kind` selects the behaviour and `target` holds the wrapped object.
class TypedDelegate private constructor(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
) :
    f_2,
    FailureCallback,
    d_2,
    ChatPanelHolder,
    ViewActionListener,
    ListHolder,
    EngineFactory,
    l_2,
    SyncCallback,
    b0_2,
    k0_2,
    a_2,
    ClickHolder {

    /**
     * `flag` is ignored. The instance gets the given kind and a null target, which is how
     * `getInstance` builds its kind-0 object.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 2 makes the builder's PanelSwitchLayout the target and copies the builder's listener
     * lists and measurers onto it. It then picks one of two keyboard-tracking setups. The `!!`
     * throws a NullPointerException when the builder has no layout.
     */
    constructor(builder: PanelBuilder) : this(2, null) {
        val editFocusChangeListeners = builder.editFocusChangeListeners
        val keyboardStatusListeners = builder.keyboardStatusListeners
        val panelChangeListeners = builder.panelChangeListeners
        val viewClickListeners = builder.viewClickListeners
        val layout = builder.panelSwitchLayout!!
        target = layout
        layout.setTriggerViewClickInterceptor(null)
        layout.setContentScrollOutsizeEnable(builder.contentScrollOutsideEnabled)
        layout.setScrollMeasurers(builder.scrollMeasurers)
        layout.setPanelHeightMeasurers(builder.panelHeightMeasurers)
        layout.a = viewClickListeners
        layout.b = panelChangeListeners
        layout.c = keyboardStatusListeners
        layout.d = editFocusChangeListeners
        val window = builder.window
        layout.g = window
        // The insets path is taken only when `layout.o` is set and `i1_2.j` returns a non-null
        // value for the decor view whose `a.b()` is non-zero. Any other case falls back to the
        // global-layout path below.
        val hasRootInsets = if (layout.o) {
            val decorView = window.decorView
            val rootInsets = i1_2.j(decorView)
            rootInsets != null && rootInsets.a.b() != 0
        } else {
            false
        }
        layout.D = hasRootInsets
        if (hasRootInsets) {
            // 51 is SOFT_INPUT_ADJUST_NOTHING (48) combined with SOFT_INPUT_STATE_ALWAYS_HIDDEN
            // (3), so the window does not resize or pan for the keyboard on this path.
            layout.g.setSoftInputMode(51)
            // The flag and offset are boxed in Ref objects so the callback created next can read
            // and change them across its calls.
            val consumed = Ref.BooleanRef()
            consumed.element = false
            val offset = Ref.FloatRef()
            offset.element = 0.0f
            val insetsCallback = com.effective.android.panel.view.f_2(layout, consumed, offset)
            i1_2.x(layout.g.decorView, insetsCallback)
        } else {
            val context = layout.context
            layout.q = PanelInputController(context, window)
            // 19 is SOFT_INPUT_ADJUST_RESIZE (16) combined with SOFT_INPUT_STATE_ALWAYS_HIDDEN
            // (3), so on this path the window resizes when the keyboard opens.
            window.setSoftInputMode(19)
            val controller = layout.q
            if (controller != null) {
                val contentContainer: ContentContainer = layout.e_3
                val inputAction: InputAction = contentContainer.getInputActionImpl()
                val active = controller.active
                val current = layout.k
                // The value from `layout.j` for the current `layout.k` is passed to the content
                // container's input action together with `layout.k` itself and the controller's
                // `active` value.
                val resolved = layout.j(current)
                (inputAction as PanelInputAction).applyLayout(current, resolved, active)
                layout.x = com.effective.android.panel.view.g_2(window, controller, layout)
                val decorView = window.decorView
                val rootView = decorView.rootView
                // The listener is attached to the root view's ViewTreeObserver, and `layout.y` is
                // set only after that registration succeeds.
                rootView.viewTreeObserver.addOnGlobalLayoutListener(layout.x)
                layout.y = true
            }
        }
    }

    /**
     * The arguments come in reverse order to the primary constructor, with the target first and
     * the kind second.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)

    /**
     * Kind 15 gets an empty HashSet and kind 24 an empty SparseArray. Every other kind gets a
     * CacheHelper, and `buildDnsEntry` depends on that target.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            15 -> target = HashSet<Any?>()
            24 -> target = SparseArray<Any?>()
            else -> {
                target = CacheHelper()
                CopyOnWriteArrayList<Worker>().add(Worker(14))
            }
        }
    }

    /**
     * The map is copied into a new HashMap before being wrapped. Later changes to `config.a`
     * therefore never show through the kind-16 target, and the target itself cannot be modified.
     */
    constructor(config: com.bumptech.glide.f_2) : this(
        16,
        Collections.unmodifiableMap(HashMap(config.a)),
    )

    constructor(view: View) : this(9, null) {
        // On API 30 (R) and above, the kind-9 target is an `l0_2` with its `b` set to the view.
        // Older releases use `j0_2` built from the view.
        target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            androidx.core.view.l0_2(view).also {
                it.b = view
            }
        } else {
            androidx.core.view.j0_2(view)
        }
    }

    constructor(controller: WindowInsetsController) : this(9, null) {
        // This is also kind 9, but it is built from an existing WindowInsetsController, so no view
        // is stored and only `c` is set.
        target = androidx.core.view.l0_2(null).also {
            it.c = controller
        }
    }

    /**
     * Kind 8 wraps a GestureDetector created with a null Handler.
     */
    constructor(context: Context?, listener: GestureDetector.OnGestureListener?) : this(
        8,
        GestureDetector(context, listener, null),
    )

    /**
     * For kind 7, the target comes from `w0_2.l`. Methods `a`, `f`, `h` and `setExtras` all cast
     * it to ContentInfo.Builder.
     */
    constructor(data: ClipData, source: Int) : this(7, w0_2.l(data, source))

    /**
     * Kind 20 reports a null channel state. Every other kind passes the failure code with a null
     * module to the RtcListener target.
     */
    override fun onFail(code: Int, message: String?) {
        when (kind) {
            20 -> (target as ChannelListener).onChannelState(null)
            else -> (target as RtcListener).onEvent(code, null)
        }
    }

    /**
     * The builder's ContentInfo is built on each call and wrapped in a new ContentWrapper and
     * `i_2`.
     */
    override fun a(): i_2 = i_2(ContentWrapper((target as ContentInfo.Builder).build()))

    /**
     * The holder's fields are reordered for the `q_2` constructor: the four ResourceKey fields a,
     * b, c and d go first, then the two `m_2` fields e and f, then g.
     */
    override fun create(): Any {
        val holder = target as com.bumptech.glide.load.engine.l_2
        val firstKey = holder.a as ResourceKey
        val firstListener = holder.e as m_2
        val secondListener = holder.f as m_2
        val secondKey = holder.b as ResourceKey
        val thirdKey = holder.c as ResourceKey
        val fourthKey = holder.d as ResourceKey
        val pool = holder.g as x_2
        return q_2(firstKey, secondKey, thirdKey, fourthKey, firstListener, secondListener, pool)
    }

    /**
     * Two bytes are read big-endian, with the first byte as the high one. For example, 0x12 then
     * 0x34 give 0x1234 (4660). Either `i()` call throws at end of stream, so a stream holding one
     * byte fails.
     */
    override fun c(): Int =
        i().toInt().shl(8).or(i().toInt())

    /**
     * Only kind 5 reacts, closing its `m0_2` target. Failures for any other kind are ignored.
     */
    override fun onFailure(throwable: Throwable?) {
        when (kind) {
            5 -> (target as m0_2).close()
            else -> {}
        }
    }

    /**
     * The loop repeats `read` until `length` bytes have arrived or the stream ends, so a short
     * stream gives a partial count. With length 10 and 4 bytes left, it returns 4. The method
     * throws only when nothing was read and the stream ended. A length of 0 returns 0 without
     * reading.
     */
    override fun d(buffer: ByteArray, length: Int): Int {
        var totalRead = 0
        var bytesRead = 0
        while (totalRead < length) {
            bytesRead = (target as InputStream).read(buffer, totalRead, length - totalRead)
            if (bytesRead == -1) break
            totalRead += bytesRead
        }
        if (totalRead == 0 && bytesRead == -1) {
            throw EndOfFileException()
        }
        return totalRead
    }

    override fun e(view: View): Boolean {
        // The next index comes from the ViewPager2 passed in, while the page change is applied to
        // the SyncHolder's pager. The page changes only when that pager accepts user input, but
        // true is returned either way.
        val next = (view as ViewPager2).currentItem + 1
        val pager = (target as SyncHolder).viewPager as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(next, true)
        }
        return true
    }

    override fun e0(
        view: View,
        insets: s2_2,
    ): s2_2 = when (kind) {
        // Kind 25 handles a CollapsingToolbarLayout, and any other kind treats the target as a
        // ScrimInsetsFrameLayout. Both paths work on private members by reflection.
        25 -> {
            val toolbarLayout = target as CollapsingToolbarLayout
            // A layout that does not fit system windows stores null. The stored value is compared
            // with `equals`, and the layout is re-measured only when it changed.
            val newInsets = if (toolbarLayout.getFitsSystemWindows()) insets else null
            if (fieldOf(toolbarLayout, CollapsingToolbarLayout::class.java, "lastInsets") != newInsets) {
                setFieldOf(toolbarLayout, CollapsingToolbarLayout::class.java, "lastInsets", newInsets)
                toolbarLayout.requestLayout()
            }
            insets.a.c()
        }

        else -> {
            val scrimLayout = target as ScrimInsetsFrameLayout
            if (fieldOf(scrimLayout, ScrimInsetsFrameLayout::class.java, "insets") == null) {
                // The private Rect is created the first time it is found null and is reused after
                // that.
                setFieldOf(scrimLayout, ScrimInsetsFrameLayout::class.java, "insets", Rect())
            }
            (fieldOf(scrimLayout, ScrimInsetsFrameLayout::class.java, "insets") as Rect).set(
                insets.b(),
                insets.d(),
                insets.c(),
                insets.a(),
            )
            // By the argument order of `Rect.set`, `b()`, `d()`, `c()` and `a()` are used as left,
            // top, right and bottom.
            callOf(scrimLayout, ScrimInsetsFrameLayout::class.java, "onInsetsChanged", insets)
            val insetsImpl = insets.a
            // Drawing is skipped when the system window insets are zero or no inset foreground is
            // set. Otherwise it is enabled and a redraw is posted for the next animation frame.
            scrimLayout.setWillNotDraw(insets.systemWindowInsets == InsetsValue.ZERO || fieldOf(scrimLayout, ScrimInsetsFrameLayout::class.java, "insetForeground") == null)
            scrimLayout.postInvalidateOnAnimation()
            insetsImpl.c()
        }
    }

    /**
     * `f`, `h` and `setExtras` each hand the ContentInfo.Builder target and their argument to a
     * `w0_2` helper.
     */
    override fun f(uri: Uri) {
        w0_2.v(target as ContentInfo.Builder, uri)
    }

    override fun g(typeface: Typeface?) {
        val textHelper = target as com.google.android.material.internal.d_2
        val m = textHelper.m(typeface)
        // `i(false)` is called only when `m` returns true for the typeface.
        if (m) textHelper.i(false)
    }

    override fun h(flags: Int) {
        w0_2.u(target as ContentInfo.Builder, flags)
    }

    /**
     * The result is the stream's next byte as 0 to 255. End of stream throws instead of returning
     * -1.
     */
    override fun i(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    override fun k(
        view: View,
        insets: s2_2,
        config: l0_2,
    ): s2_2 {
        val bar = target as BottomAppBar
        val type = BottomAppBar::class.java
        // Each side's inset is stored only when the bar's matching padding flag is set.
        if (fieldOf(bar, type, "paddingBottomSystemWindowInsets") as Boolean) {
            setFieldOf(bar, type, "bottomInset", insets.a())
        }
        var leftChanged = false
        if (fieldOf(bar, type, "paddingLeftSystemWindowInsets") as Boolean) {
            // The old value is boxed and compared with `equals`. For example, a stored leftInset
            // of 0 with `insets.b()` of 24 marks the left side as changed.
            leftChanged = fieldOf(bar, type, "leftInset") != insets.b()
            setFieldOf(bar, type, "leftInset", insets.b())
        }
        var rightChanged = false
        if (fieldOf(bar, type, "paddingRightSystemWindowInsets") as Boolean) {
            rightChanged = fieldOf(bar, type, "rightInset") != insets.c()
            setFieldOf(bar, type, "rightInset", insets.c())
        }
        // Only left or right changes cancel the menu and mode animators and reposition the fab and
        // the action menu. A bottom change alone is stored without repositioning. The insets are
        // returned unchanged.
        if (leftChanged || rightChanged) {
            val firstAnimator = fieldOf(bar, type, "menuAnimator") as Animator?
            firstAnimator?.cancel()
            val secondAnimator = fieldOf(bar, type, "modeAnimator") as Animator?
            secondAnimator?.cancel()
            callOf(bar, type, "setCutoutStateAndTranslateFab")
            callOf(bar, type, "setActionMenuViewPosition")
        }
        return insets
    }

    override fun onClick(view: View) {
        // The GroupInviteHolder's invite info is sent with the action name "confirm_group_invite".
        MessageSender.sender.send((target as GroupInviteHolder).inviteInfo, "confirm_group_invite")
    }

    override fun onSuccess(o: Any?) {
        // Kind 5 ignores success, and kind 6 runs its RunCallback. Kind 20 passes the result as a
        // channel state. Every other kind reports code 200 with the result as an RTCModule.
        when (kind) {
            5 -> {
            }

            6 -> {
                (target as RunCallback).run()
            }

            20 -> (target as ChannelListener).onChannelState(o as WKChannelState?)
            else -> (target as RtcListener).onEvent(200, o as RTCModule?)
        }
    }

    override fun setExtras(bundle: Bundle?) {
        w0_2.w(target as ContentInfo.Builder, bundle)
    }

    override fun skip(byteCount: Long): Long {
        // Negative counts skip nothing and return 0.
        if (byteCount < 0) {
            return 0
        }
        var bytesToSkip = byteCount
        while (bytesToSkip > 0) {
            val skipped = (target as InputStream).skip(bytesToSkip)
            if (skipped > 0) {
                bytesToSkip -= skipped
            } else {
                // skip() made no progress; read one byte to detect end of stream
                if ((target as InputStream).read() == -1) {
                    break
                }
                bytesToSkip--
            }
        }
        // This returns the number of bytes actually skipped. For example, a request of 100 with 40
        // bytes left skips 40, `skip` then returns 0, `read` returns -1, and the result is 100 -
        // 60 = 40.
        return byteCount - bytesToSkip
    }

    private fun handleError(throwable: Throwable?) {}

    /** Reads a non-public field of a library class by its name. */
    private fun fieldOf(owner: Any, type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /**
     * `getDeclaredField` finds only fields declared on `type` itself, which is why the declaring
     * class is passed rather than taken from `owner`. A wrong name throws NoSuchFieldException.
     */
    private fun setFieldOf(owner: Any, type: Class<*>, name: String, value: Any?) =
        type.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)

    /** Calls a non-public method of a library class by its name, with at most one WindowInsetsCompat argument. */
    private fun callOf(owner: Any, type: Class<*>, name: String, vararg args: Any?): Any? {
        // With no arguments, a no-parameter method is looked up. With any arguments, the lookup is
        // for exactly one WindowInsetsCompat parameter.
        val parameters = if (args.isEmpty()) arrayOf() else arrayOf<Class<*>>(androidx.core.view.WindowInsetsCompat::class.java)
        return type.getDeclaredMethod(name, *parameters).apply { isAccessible = true }.invoke(owner, *args)
    }

    companion object {
        @JvmField
        var instance: TypedDelegate? = null

        /**
         * Creation is synchronized. `instance` is still a public field, though, so other code can
         * replace it outside the lock.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): TypedDelegate {
            if (instance == null) {
                instance = TypedDelegate(
                    0,
                    false,
                )
                Runtime.getRuntime().availableProcessors()
            }
            return instance as TypedDelegate
        }

        @JvmStatic
        fun obtainCollectionInfo(
            rowCount: Int,
            columnCount: Int,
            selectionMode: Int,
            hierarchical: Boolean,
        ): TypedDelegate {
            // `obtain` takes `hierarchical` before `selectionMode`, the reverse of this method's
            // parameter order. The result is wrapped with kind 1.
            val collectionInfo =
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode)
            return TypedDelegate(collectionInfo, 1)
        }

        /**
         * The delegate must have a PanelSwitchLayout target, as the kind-2 builder constructor
         * sets up.
         */
        @JvmStatic
        fun hidePanel(delegate: TypedDelegate) {
            (delegate.target as PanelSwitchLayout).o(false)
        }
    }

    /**
     * Steps: a disabled config is cleared and null is returned. Otherwise a key is built from
     * domain, type and source, and the entry is looked up in a non-empty `DnsCache.entries`. A hit
     * with addresses is recorded, and the entry's age is then checked against its ttl. Any
     * Exception or Error thrown along the way makes the method return null.
     */
    fun getCachedEntry(domain: String?, type: String?, source: String?): DnsEntry? {
        var entry: DnsEntry? = null
        try {
            if (!DnsConfig.enabled) {
                DnsConfig.getInstance().clear()
                return null
            }
            val cacheKey = kotlin.reflect.full.a_2.b(domain, type, source)
            System.nanoTime()
            var cacheEntry: CacheEntry? = null
            if (cacheKey != null) {
                val cache = DnsCache.entries
                if (cache != null && cache.size > 0) {
                    cacheEntry = cache.get(cacheKey) as CacheEntry?
                }
            }
            val dnsEntry: DnsEntry? = cacheEntry?.dnsEntry
            System.nanoTime()
            if (dnsEntry != null && dnsEntry.addresses != null) {
                DnsCache.markHit(cacheKey)
            }
            if (dnsEntry != null) {
                // The age is whole seconds since creation, truncated. An entry created 90.7 s ago
                // gives 90.
                val elapsed =
                    ((System.nanoTime() - dnsEntry.createdAt) / 1E9).toInt()
                // Past the ttl, the entry is still reported and returned while the recomputed age
                // is under 30 seconds. With ttl 10, an age of 20 is returned and an age of 45
                // gives null.
                if (elapsed > dnsEntry.ttl) {
                    // expired entries are still served for a short grace time
                    val graceTime = ((System.nanoTime() - dnsEntry.createdAt) / 1E9).toInt()
                    if (graceTime < 30) {
                        DnsConfig.getInstance().javaClass
                        DnsConfig.report(2, type, source)
                        return dnsEntry
                    }
                    return null
                }
                val age = ((System.nanoTime() - dnsEntry.createdAt) / 1E9).toInt()
                val ttl = dnsEntry.ttl
                // refresh when less than a tenth of the ttl (at least one second) is left
                if (ttl - age < Math.max((ttl * 0.1f).toInt(), 1)) {
                    CacheHelper.refresh(dnsEntry)
                    DnsConfig.getInstance().javaClass
                    DnsConfig.report(2, type, source)
                    return dnsEntry
                }
            }
            // Entries with enough time left, and lookups that found nothing, end up here.
            entry = dnsEntry
        } catch (ignored: Exception) {
            // lookup failures yield no entry
        } catch (ignored: Error) {
            // lookup failures yield no entry
        }
        return entry
    }

    fun buildDnsEntry(request: DnsRequest): DnsEntry? {
        // Null or empty records give null, and nothing is cached.
        val dnsArray = request.records
        var cacheEntry: CacheEntry? = null
        if (dnsArray != null && dnsArray.size != 0) {
            val source = request.source
            val type = request.type
            val domain = request.domain
            val dnsEntry2 = DnsEntry()
            dnsEntry2.ttl = 0
            dnsEntry2.createdAt = 0L
            var ips = ""
            dnsEntry2.ipList = ""
            dnsEntry2.addresses = null
            dnsEntry2.source = source
            dnsEntry2.domain = domain
            dnsEntry2.type = type
            dnsEntry2.responseTime = request.responseTime
            dnsEntry2.origin = request.origin
            dnsEntry2.stats = request.stats
            dnsEntry2.createdAt = System.nanoTime()
            dnsEntry2.addresses = CopyOnWriteArrayList()

            // The ttl starts at 60, so the entry never gets a ttl below 60. Records of 30 and 120
            // give 120, and two records of 30 give 60. Null records are skipped, while records
            // with an empty ip still count toward the ttl.
            var maxTtl = 60
            for (record in dnsArray) {
                if (record != null) {
                    maxTtl = Math.max(maxTtl, record.ttl)
                    if (!TextUtils.isEmpty(record.ip)) {
                        val dnsAddress = DnsAddress()
                        dnsAddress.score = 0.0f
                        dnsAddress.ip = record.ip
                        dnsAddress.ttl = record.ttl
                        dnsAddress.port = 80
                        ips = ips + dnsAddress.ip + ";"
                        // Every address gets port 80 and a final score of 9999, which overwrites
                        // the earlier 0.
                        dnsAddress.score = 9999f
                        dnsEntry2.addresses!!.add(dnsAddress)
                    }
                }
            }
            dnsEntry2.ttl = maxTtl
            // A list such as "a;b;" becomes "a;b". With no usable ip, `ipList` stays "".
            if (ips.length > 1) {
                // drop the trailing separator
                dnsEntry2.ipList = ips.substring(0, ips.length - 1)
            }
            (target as CacheHelper).javaClass
            val key = kotlin.reflect.full.a_2.b(domain, dnsEntry2.type, request.source)
            val origin = dnsEntry2.origin
            // A non-empty origin other than "localDns" always overwrites the cache slot. An empty
            // origin is never cached, but the entry is still returned.
            if (!TextUtils.isEmpty(origin) && !TextUtils.equals(origin, "localDns")) {
                DnsCache.put(key, dnsEntry2)
            } else if (!TextUtils.isEmpty(origin) && TextUtils.equals(origin, "localDns")) {
                if (key != null) {
                    val cache = DnsCache.entries
                    var cached: CacheEntry? = null
                    if (cache != null && cache.size > 0) {
                        cached = cache.get(key) as CacheEntry?
                    }
                    if (cached != null) {
                        cacheEntry = cached
                    }
                }
                // a local result only replaces another local result or fills an empty slot
                if (cacheEntry != null) {
                    val cachedOrigin = cacheEntry.dnsEntry.origin
                    if (!TextUtils.isEmpty(cachedOrigin) && TextUtils.equals(cachedOrigin, "localDns")) {
                        DnsCache.put(key, dnsEntry2)
                    }
                } else {
                    DnsCache.put(key, dnsEntry2)
                }
            }
            return dnsEntry2
        }
        return null
    }

    /**
     * A null entry or null stats change nothing. The hit counter is incremented atomically, and
     * the larger response time is kept. Any Exception or Error is swallowed.
     */
    fun updateStats(entry: DnsEntry?) {
        if (entry == null) return
        try {
            val result = entry.stats
            if (result != null) {
                result.hitCount.incrementAndGet()
                result.maxResponseTime = Math.max(entry.responseTime, result.maxResponseTime)
            }
        } catch (ignored: Exception) {
            // statistics are best effort
        } catch (ignored: Error) {
            // statistics are best effort
        }
    }

    /**
     * This and the two stride getters require an Image.Plane target and read its buffer, pixel
     * stride and row stride directly.
     */
    fun getPlaneBuffer(): ByteBuffer = (target as Image.Plane).buffer

    fun getPixelStride2(): Int = (target as Image.Plane).pixelStride

    fun getRowStride2(): Int = (target as Image.Plane).rowStride

}
