/*
 * Combines date and duration formatting helpers in the companion object with an instance that
 * adapts one stored object to several listener interfaces. Each instance's kind, fixed at
 * construction, decides how target is cast and which of its methods a callback forwards to. The
 * constructors pair a kind with a matching target, and a callback whose kind and target do not
 * match throws ClassCastException when the cast runs. Most date helpers treat values with fewer
 * than 13 digits as seconds and scale them to milliseconds, while formatDate, formatDateTime,
 * formatChineseDate, formatClock and getAmPm take milliseconds as given.
 */
package app.image

import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.core.impl.Quirks
import androidx.fragment.app.FragmentActivity
import com.chat.base.R
import com.chat.base.entity.AppInfo
import com.chat.base.entity.StickerEntity
import com.chat.base.net.entity.CommonResponse
import com.chat.uikit.enity.UserInfo
import com.chat.scan.WKScanActivity
import com.chat.uikit.group.service.entity.GroupMember
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannelMember
import app.upload.CallbackAdapter
import app.envelope.CallbackHub
import app.callback.MultiCallback
import app.user.UserInfoCallback
import app.captcha.ClickCallback
import app.parse.NodeVisitor
import app.net.RequestListener
import app.action.ActionCallback
import app.loader.LoaderCallback
import app.loader.Loadable
import app.loader.Loader
import app.upstream.LoadErrorAction
import app.sync.ClockSync
import app.dash.TimeSyncCallback
import app.sticker.StickerCallback
import app.status.StatusCallback
import app.captcha.ResultCallback
import app.panel.PanelCallback
import app.transition.TransitionOptions
import app.reflect.PackageFragmentProvider
import app.text.TextNormalizer
import database.AppDatabase
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ConcurrentModificationException
import java.util.Date
import java.util.Locale
import kotlin.reflect.jvm.internal.impl.descriptors.e
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.i_2
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.r
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

class DurationFormatter : RequestListener, LoaderCallback, ActionCallback, NodeVisitor {
    /**
     * Selects the branch in finishScanner, onFail and onSuccess. onFail and onSuccess handle kinds
     * 1 to 11, and every other value, including 0, 17, 22, 24 and 26, falls to their else branch.
     */
    val kind: Int
    /**
     * Its expected type depends on kind and on which callback is used; it is public and can be
     * reassigned after construction.
     */
    var target: Any? = null
    // The popup this formatter watches, for the keyboard listener of a popup.
    val popupView: Any?
        get() = target
    /**
     * Leaves target null and sets kind 17, so onFail and onSuccess take their else branch.
     */
    constructor() {
        kind = 17
    }
    private fun clearState() {
    }
    /**
     * General form: the caller must pass a target whose type matches the callbacks that kind
     * selects.
     */
    constructor(any: Any?, i10: Int) {
        this.kind=i10
        this.target=any
    }
    constructor(context: Context) {
        kind=0
        target = androidx.emoji2.text.o_2(context, 1)
    }

    /**
     * Only kind 26 finishes the activity held in target; every other kind does nothing.
     */
    fun finishScanner() {
        when (kind) {
            26 -> (target as WKScanActivity).finish()
            else -> {
            }
        }
    }



    /**
     * The view is set to 8 (View.GONE) only while it has a parent, but the PanelCallback in target
     * is told state 0 either way.
     */
    fun hideView(view: View) {
        if (view.parent != null) view.visibility=8

        (target as PanelCallback).onStateChanged(0)
    }


    /**
     * Kind 22 stores the quirk object itself; any other kind stores the legacy quirk's target AE
     * FPS range, and the safe call leaves target null when that quirk is absent.
     */
    constructor(quirks: Quirks, i10:Int) {
        kind = i10
        when (i10) {
            22 -> target = quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java);
            else -> {
                target = quirks.get(AeFpsRangeLegacyQuirk::class.java)?.targetAeFpsRange;
            }
        }
    }

    companion object {
        /**
         * Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, so "01:02:05"; 125 seconds
         * has no hours and gives "02:05". Hours are not capped, and %02d only pads, so 100 hours
         * prints three digits.
         */
        fun formatDuration(seconds: Long): String {
            val hours = seconds / 3600
            val minutes = seconds % 3600 / 60
            val remainingSeconds = seconds % 60
            return if (hours > 0) {
                String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
            } else {
                String.format("%02d:%02d", minutes, remainingSeconds)
            }
        }
        var baseTime:Long=0
        /**
         * Integer division drops the milliseconds, giving whole seconds to compare with
         * second-based timestamps.
         */
        val currentTimeSeconds:Long
            get() = System.currentTimeMillis() / 1000
        /**
         * timeStamp is in seconds. A gap of 60 seconds or less, including a future time with a
         * negative gap, gives the "just" string. For example, 150 seconds gives minute 2. A gap
         * from 3600 to 3659 seconds gives minute 60, and a gap of 3660 or more gives an empty
         * string.
         */
        fun formatRelativeTime(timeStamp:Long):String{
            val bottomTime= currentTimeSeconds-timeStamp
            return if (bottomTime>60) {
                val minute= bottomTime/60
                if (minute>60){
                    ""
                }else{
                    // The minute count is turned into a string and fills the str_min format's
                    // placeholder.
                    String.format(AppDatabase.instance.application.getString(R.string.str_min),""+minute)
                }
            }else{
                AppDatabase.instance.application.getString(R.string.str_just)
            }
        }

        /**
         * Only the year is compared: element 0 of each "yyyy-MM-dd" split. A timestamp in the
         * current year gives "MM-dd", and one in any other year gives the full date from
         * formatDay.
         */
        fun formatShortDate(timestamp: Long): String {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            val currentDate=simpleDateFormat.format(Date())
            val date= formatDay(timestamp)
            val currentNumber=currentDate.split("-")

            val dateNumber=date.split("-")
            return if (currentNumber[0].equals(dateNumber[0], ignoreCase = true)) {
                val sdf = SimpleDateFormat("MM-dd", Locale.getDefault())
                // The same seconds-to-milliseconds rule as formatDay, so both formats read the
                // same instant.
                sdf.format(Date(if (timestamp.toString().length<13) timestamp*1000 else timestamp))
            } else {
                formatDay(timestamp)
            }
        }

        /**
         * Values below 100 give an empty string before any formatting. A timestamp in the current
         * year gives "MM-dd HH:mm"; one in any other year gives the date with seconds.
         */
        fun formatChatTime(timestamp: Long): String {
            if (timestamp < 100) {
                return ""
            }
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val currentDate=simpleDateFormat.format(Date())

            val date= formatDay(timestamp)
            val currentNumber=currentDate.split("-")

            val dateNumber=date.split("-")
            return if (currentNumber[0].equals(dateNumber[0], ignoreCase = true)) {
                val sdf = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                sdf.format(Date(if (timestamp.toString().length<13) timestamp*1000 else timestamp))
            } else {
                // formatDateTime does not scale its input, so a seconds value is converted here
                // first.
                formatDateTime(if (timestamp.toString().length<13) timestamp*1000 else timestamp)
            }

        }

        /**
         * date is taken as milliseconds with no scaling, and pattern follows SimpleDateFormat
         * syntax. An invalid pattern makes the constructor throw.
         */
        fun formatDate(date: Long, pattern: String): String {
            val currentDate = Date(date)
            val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
            return simpleDateFormat.format(currentDate)
        }

        /**
         * The hour is read in the default time zone as 0 to 23. Hours 0 to 11 give the AM string
         * and 12 to 23 the PM string.
         */
        fun getAmPm(timestamp: Long): String {
            val date = Date(timestamp)
            val fmt = SimpleDateFormat("HH", Locale.getDefault())
            val hour = fmt.format(date).toInt()
            return if (hour < 12) {
                AppDatabase.instance.application.getString(R.string.time_am)

            } else {
                AppDatabase.instance.application.getString(R.string.time_pm)
            }
        }

        // Values with fewer than 13 digits are taken as seconds and scaled to milliseconds.
        fun isSameDay(time1: Long, time2: Long): Boolean {
            val newTime1=if (time1.toString().length<13) time1*1000 else time1
            val newTime2=if (time2.toString().length<13) time2*1000 else time2
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val date1 = simpleDateFormat.format(Date(newTime1))
            val date2 = simpleDateFormat.format(Date(newTime2))
            // The compact yyyyMMdd strings match only when both instants fall on the same calendar
            // day in the default time zone.
            return date1 == date2
        }

        fun withSharedElements(
            fragment: FragmentActivity,
            vararg pairs: androidx.core.util.Pair<*, *>
        ): DurationFormatter {
            // The array is sized to pairs and every slot is filled before the spread call, so
            // makeSceneTransition receives no null entries.
            val pairss =
                arrayOfNulls<Pair<View, String>>(pairs.size)
            for (i in pairs.indices) {
                val pair = pairs[i]
                // Each pair's first must be a View and second a String, or ClassCastException is
                // thrown. The result has kind 24 and holds the transition options.
                pairss[i] = Pair.create(pair.first as View, pair.second as String)
            }
            val enterReenter = TransitionOptions.makeSceneTransition(fragment, *pairss)
            // The transition options become the target of the returned instance.
            return DurationFormatter(enterReenter, 24)
        }


        // Values with fewer than 13 digits are taken as seconds and scaled to milliseconds.
        fun formatDay(timestamp: Long): String {
            val time=if (timestamp.toString().length<13) timestamp*1000 else timestamp
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Formatting uses the default time zone and locale, so one timestamp can give
            // different days on different devices.
            return sdf.format(Date(time))
        }

        /**
         * The timestamp is used as milliseconds. The pattern puts literal year, month and day
         * characters after the numbers.
         */
        fun formatChineseDate(timestamp: Long): String {
            val sdf = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
            return sdf.format(Date(timestamp))
        }
        fun formatDateTime(timestamp: Long): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            return sdf.format(Date(timestamp))
        }

        /**
         * Follows the device's 24-hour setting. The 12-hour pattern has no AM/PM marker, so 14:05
         * prints as "02:05", and getAmPm can supply the half of the day.
         */
        fun formatClock(timestamp: Long): String {
            val sdf = if (android.text.format.DateFormat.is24HourFormat(AppDatabase.instance.application))
                SimpleDateFormat("HH:mm", Locale.getDefault())
            else
                SimpleDateFormat("hh:mm", Locale.getDefault())
            return sdf.format(Date(timestamp))
        }


    }

    /**
     * target must be a TimeSyncCallback. If ClockSync is not initialized, the error is logged and
     * the source's manifest is processed with true; otherwise the callback is told it is
     * initialized.
     */
    override fun onLoadCompleted(loadable: Loadable, elapsedMs: Long, durationMs: Long) {
        val callback = target as TimeSyncCallback
        // The flag is read inside a block synchronized on ClockSync.lock, and only its value is
        // used after the lock is released.
        val initialized = synchronized(ClockSync.lock) {
            ClockSync.initialized
        }
        if (!initialized) {
            val error = IOException(ConcurrentModificationException())
            val source = callback.source
            ClockSync.logError("DashMediaSource", "Failed to resolve time offset.", error)
            source.processManifest(true)
        } else {
            callback.onInitialized()
        }
    }

    /**
     * The failure code and message pass through unchanged. Kinds 2, 4 and 5 also pass null as the
     * data argument. Kinds 3 and 10 behave the same here.
     */
    override fun onFail(code: Int, msg: String?) {
        when (kind) {
            1 -> (target as com.google.android.material.navigation.NavCallback).onResult(code, msg)
            2 -> (target as CallbackHub).onUserInfo(code, msg, null)
            3 -> (target as MultiCallback).onResult(code, msg)
            // The safe call skips a null target for kind 4, while the other kinds need a non-null
            // target of the cast type.
            4 -> (target as UserInfoCallback?)?.onResult2(code, msg, null)
            5 -> (target as StickerCallback).onResult(code, msg, null)
            6 -> (target as CallbackHub).onResult(code, msg)
            7 -> (target as top.zibin.luban.io.a_2).onResult(code, msg)
            8 -> (target as StatusCallback).onResult(code, msg)
            9 -> (target as CallbackAdapter).onResult(code, msg)
            10 -> (target as MultiCallback).onResult(code, msg)
            // For kind 11, the ResultCallback is reached through the target's b field rather than
            // through the target itself.
            11 -> ((target as com.google.common.reflect.x_2).b as ResultCallback).onResult(code, msg)
            else -> {
                (target as MultiCallback).onDataResult(code, msg, null)
            }
        }
    }

    override fun onCancel() {

    }

    override fun onConfirm() {
        (target as ClickCallback?)?.onClick(1)
    }

    override fun onLoadCanceled(loadable: Loadable, elapsedMs: Long, durationMs: Long, released: Boolean) {

    }

    /**
     * obj must have the type each kind expects. Kinds 1, 10 and 11 forward the status and message
     * from a CommonResponse; other kinds report status 200 with an empty message, adding the
     * payload where the callback takes one.
     */
    override fun onSuccess(obj: Any?) {
        when(kind){
            1 -> {
                val response = obj as CommonResponse
                (target as com.google.android.material.navigation.NavCallback).onResult(response.status, response.msg)
            }
            2 -> {
                val info = obj as UserInfo
                (target as CallbackHub).onUserInfo(200, "", info)
            }
            3 -> (target as MultiCallback).onResult(200, "")
            // When the user info carries a group member, it is copied into a channel member and
            // saved before the callback runs, so the saved record is in place before the callback
            // is called.
            4 -> {
                val info = obj as com.chat.uikit.enity.UserInfo
                if (info.group_member != null) {
                    val member = WKChannelMember()
                    val groupMember: GroupMember = info.group_member
                    member.memberUID = groupMember.uid
                    member.memberRemark = groupMember.remark
                    member.memberName = groupMember.name
                    member.channelID = groupMember.group_no
                    // The channel type is always set to 2 for members built from this payload.
                    member.channelType = 2
                    member.isDeleted = groupMember.is_deleted
                    member.version = groupMember.version
                    member.role = groupMember.role
                    member.status = groupMember.status
                    member.memberInviteUID = groupMember.invite_uid
                    member.robot = groupMember.robot
                    member.forbiddenExpirationTime = groupMember.forbidden_expir_time
                    // Robot members are shown by their username when one is set.
                    if (member.robot == 1 && !TextUtils.isEmpty(groupMember.username)) {
                        member.memberName = info.group_member.username
                    }
                    // The timestamps come from the same group_member object as the fields copied
                    // above.
                    val latestMember: GroupMember = info.group_member
                    member.updatedAt = latestMember.updated_at
                    member.createdAt = latestMember.created_at
                    WKIM.getInstance().channelMembersManager.save(member)
                }
                (target as UserInfoCallback?)?.onResult2(200, "", info)
            }
            5 -> {
                val entity = obj as StickerEntity
                (target as StickerCallback).onResult(200, "", entity)
            }
            6 -> (target as CallbackHub).onResult(200, "")
            7 -> (target as top.zibin.luban.io.a_2).onResult(200, "")
            8 -> (target as StatusCallback).onResult(200, "")
            9 -> (target as CallbackAdapter).onResult(200, "")
            10 -> {
                val response = obj as CommonResponse
                (target as MultiCallback).onResult(response.status, response.msg)
            }
            11 -> {
                val response = obj as CommonResponse
                ((target as com.google.common.reflect.x_2).b as ResultCallback).onResult(response.status, response.msg)
            }
            else->{
                // For the else branch, obj must be an AppInfo and target a MultiCallback.
                val info = obj as AppInfo
                (target as MultiCallback).onDataResult(200, "", info)
            }
        }

    }


    /**
     * A class with a declaring class is resolved by recursing on that outer class and looking
     * javaClass.f() up in the outer descriptor's C0() scope with FROM_JAVA_LOADER. Otherwise the
     * parent of the d() value names the package whose fragments come from target. The result is
     * null when the recursion fails, when no fragment exists, or when the lookup returns something
     * that is not an e.
     */
    fun resolveClassDescriptor(javaClass: i_2): e? {
        val fqName = javaClass.d()

        if (fqName != null && LightClassOriginKind.SOURCE == null) return null

        val owner = javaClass.a.declaringClass
        val outerClass =
            if (owner == null) null else i_2(owner)

        if (outerClass != null) {
            val outerClassDescriptor = resolveClassDescriptor(outerClass)
            val scope = outerClassDescriptor?.C0()
            return scope?.findClassifier(
                javaClass.f(),
                NoLookupLocation.FROM_JAVA_LOADER
            ) as? e
        }

        // Only classes without an outer class reach this point, and without a d() value they
        // cannot be resolved.
        if (fqName == null) return null


        val fqNameParent = fqName.b()
        val javaFiles = (target as PackageFragmentProvider).getPackageFragments(fqNameParent)
        // Only the first package fragment is searched, and an empty list gives null.
        val files: r? = javaFiles.firstOrNull() as r?

        return files?.k?.d?.v(javaClass.f(), javaClass)
    }
    /**
     * target must be the StringBuilder that collects the text. Text from an r node is appended
     * either normalized, with K(accum) passed in, or raw when Y(p0.a) holds or the node is a d_2.
     */
    override fun onNodeStart(p0: org.jsoup.nodes.p_2, depth: Int) {
        val accum = target as StringBuilder
        if ( p0 is org.jsoup.nodes.r) {
            val text = p0.H()
            if (!org.jsoup.nodes.j_2.Y(p0.a) && p0 !is org.jsoup.nodes.d_2) {
                TextNormalizer.appendNormalisedWhitespace(text, accum, org.jsoup.nodes.r.K(accum))
            } else {
                accum.append(text)
            }

        } else if ( p0 is org.jsoup.nodes.j_2) {
            val element = p0
            // An element adds one space only after some text exists, when its tag's c flag is set
            // or its b equals "br", and K(accum) is false.
            if (accum.length>0) {
                val tag = element.d
                if ((tag.c || tag.b == "br") && !org.jsoup.nodes.r.K(
                        accum
                    )
                ) accum.append(' ')
            }
        }
    }

    /**
     * Works with onNodeStart on the same StringBuilder, so a traversal must call start and end in
     * document order. After a j_2 whose tag has c set and whose u() is an r, one space is appended
     * unless K(accum) is true.
     */
    override fun onNodeEnd(p0: org.jsoup.nodes.p_2, depth: Int) {
        if (p0 is org.jsoup.nodes.j_2 && p0.d.c &&
                p0.u() is org.jsoup.nodes.r) {
            val accum = target as StringBuilder
            if (!org.jsoup.nodes.r.K(accum))
                accum.append(' ');
        }
    }

    /**
     * target must be a TimeSyncCallback. This logs the given error and processes the manifest with
     * true, as onLoadCompleted does when ClockSync is not initialized. DONT_RETRY tells the Loader
     * to stop, whatever errorCount is.
     */
    override fun onLoadError(
        loadable: Loadable,
        elapsedMs: Long,
        durationMs: Long,
        error: IOException,
        errorCount: Int
    ): LoadErrorAction {
        val source = (target as TimeSyncCallback).source
        ClockSync.logError("DashMediaSource", "Failed to resolve time offset.", error)
        source.processManifest(true)
        return Loader.DONT_RETRY
    }

}
