/*
 * Routes callbacks from many screens and services through one class: each instance holds a kind
 * number and a target, and each callback method switches on kind, casts target to the type that
 * branch expects, and then forwards or handles the result. Network results arrive through
 * onSuccess and onFail, the sender's profile through onUserInfo, list and sheet choices through
 * onItemChosen and onItemClick, and account outcomes through onResult. The class also has
 * non-screen roles. pushSegment folds segments onto a Stack target, G and getNeighbors walk data
 * held in target, and onApplyWindowInsets pads a navigation rail. Most branches cast target
 * without checking, so a target that does not match its kind throws ClassCastException at the
 * first callback that reaches it.
 */
package app.envelope

import com.chad.library.adapter.base.listener.OnItemClickListener
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowInsetsCompat
import bottomsheet.OnItemChosenListener
import common.OnResultListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chat.base.base.WKBaseModel
import com.chat.base.config.UserConfig
import com.chat.base.net.entity.CommonResponse
import com.chat.base.views.ResultDispatcher
import com.chat.redenvelop.PayPwdActivity
import com.chat.redenvelop.R
import com.chat.redenvelop.WalletActivity
import com.chat.redenvelop.pop.PayPwdPop
import com.chat.redenvelop.model.EnvelopeReceivedList
import com.chat.uikit.enity.UserInfo
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.enity.WKSyncReminder
import com.chat.uikit.group.GroupEntity
import com.chat.uikit.robot.entity.WKRobotInlineQueryResult
import com.chat.uikit.search.AddFriendsActivity
import com.chat.uikit.search.SearchUserEntity
import com.chat.uikit.setting.ErrorLogsActivity
import com.chat.uikit.setting.LockSettingActivity
import com.chat.uikit.user.DeregisterActivity
import com.chat.uikit.user.MyInfoActivity
import com.chat.uikit.user.UpdateLoginPwdActivity
import com.chat.uikit.user.UserDetailActivity
import com.chat.velmetix.fragment.EnvelopeRecordsFragment
import com.chat.velmetix.fragment.SendEnvelopeFragment
import com.google.android.material.internal.ViewUtils
import com.google.android.material.navigationrail.NavigationRailView
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.entity.WKReminder
import app.captcha.ListUtils
import callback.SyncCallback
import app.captcha.ToastHelper
import app.captcha.ResultCallback
import model.FriendModelHolder
import contacts.ListResultListener
import net.ResponseHandler
import defaults.Placeholders
import dialogs.PayDialogs
import graph.Neighbors
import groups.GroupCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.jvm.internal.impl.protobuf.d0_2
import kotlin.reflect.jvm.internal.impl.protobuf.d_2
import messaging.ReadReceiptListener
import payment.SendEnvelopeAction
import records.RecordsObserver
import com.chat.base.common.ResultListener
import robot.InlineQueryCallback
import searchbinding.AddFriendsBinding
import session.SessionManager
import sync.SyncVersions
import task.BackgroundTask
import titlebar.BackListener
import userapi.UserModel
import app.user.UserApi
import userdetail.UserDetailCallbacks
import util.JsonBuilder
import util.StyleOptions
import wallet.UserInfoListener
import java.util.Arrays
import java.util.Objects
import java.util.Stack

/**
 * Shared callback implementation: [kind] selects which [target] is used and
 * how each callback method behaves.
 */
class CallbackHub : BackListener, OnItemChosenListener, ViewUtils.OnApplyWindowInsetsListener, Neighbors,
    OnItemClickListener, ResultListener,
    kotlin.reflect.jvm.internal.impl.serialization.deserialization.h_2, UserInfoListener, SyncCallback,
    ReadReceiptListener, OnResultListener {

    /**
     * Set once by a constructor and never changed. Each when block reads it to pick a branch, and
     * a value that a method does not list falls to that method's else branch, which casts target
     * to a type of its own.
     */
    @JvmField
    val kind: Int

    /**
     * Cast at each use to the type the current kind and method expect. The kind-only constructor
     * stores either a Stack or Placeholders.EMPTY here.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds a hub with no screen behind it. Only kind 19 gets a usable target, the Stack that
     * pushSegment works on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // pushSegment casts target to Stack, so it needs an instance built here with kind 19.
            19 -> target = Stack<Any?>()
            else -> target = Placeholders.EMPTY
        }
    }

    /**
     * Builds a kind 16 hub whose target is a StyleOptions bound to context, with title, divider
     * and labels turned on and fixed colours applied.
     */
    constructor(context: Context) {
        kind = 16
        val options = StyleOptions(context, false)
        target = options
        options.showTitle = true
        options.showDivider = true
        options.showLabels = true
        options.backgroundColor = -1
        options.dividerColor = -6710887
        options.labelColor = -6710887
        // The options may have no view yet; only an existing view is invalidated, so that it
        // redraws with the new settings.
        val view = options.view
        if (view != null) {
            view.invalidate()
        }
    }

    private fun placeholder(_kind: Int, msg: String?) {
    }

    /**
     * Looks up class data for classId in the package fragments that target returns for the class's
     * package. The first b_2 fragment whose own lookup is non-null wins, and null means no
     * fragment had it.
     */
    override fun G(
        classId: kotlin.reflect.jvm.internal.impl.name.ClassId
    ): kotlin.reflect.jvm.internal.impl.serialization.deserialization.g_2? {
        for (fragment in kotlin.reflect.jvm.internal.impl.descriptors.q_2.i(
            target as kotlin.reflect.jvm.internal.impl.descriptors.f0_2, classId.packageFqName
        )) {
            // Fragments of any other type are skipped, not searched.
            if (fragment is kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.b_2) {
                val classData = fragment.i.G(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    /**
     * Failure path that mirrors onSuccess kind by kind, so each listener sees code and msg from
     * either outcome through the same method.
     */
    override fun onFail(code: Int, msg: String?) {
        when (kind) {
            1 -> {
                (target as ResultCallback).onResult(code, msg)
                return
            }
            2 -> {
                (target as ResultCallback).onResult(code, msg)
                return
            }
            3 -> {
                (target as ResultCallback).onResult(code, msg)
                return
            }
            // Kind 4 forwards to a ResultDispatcher, not a ResultCallback.
            4 -> {
                (target as ResultDispatcher).onResult(code, msg)
                return
            }
            // The list listener gets the message and code with a null list on failure. On success
            // it gets an empty message, the list and 200.
            5 -> {
                (target as ListResultListener).onListResult(msg, null, code)
                return
            }
            6 -> {
                (target as GroupCallback).onGroupResult(code, msg, null)
                return
            }
            7 -> {
                (target as GroupCallback).onResult(code, msg)
                return
            }
            // Kind 9 drops failures: the reminders already stored stay as they are.
            9 -> {
            }
            // The inline query callback receives null on failure, the same value it gets for a
            // null success result.
            12 -> {
                (target as InlineQueryCallback).onQueryResult(null)
            }
            else -> {
                // This is the default branch for the records fragment: the user is shown msg, the
                // page steps back so that a retry asks for it again, and the received list's
                // load-more is ended.
                Log.d("EnvelopeRecordsFragment", "onFail: finishLoadMore-----\u63a5\u6536---------")
                ToastHelper.instance.show(2, msg)
                val fragment = target as EnvelopeRecordsFragment
                // The page never drops below 1, so a failed first load retries page 1.
                if (fragment.page > 1) {
                    fragment.page--
                }
                fragment.envelopeAdapter.loadMoreModule.loadMoreFail()
                return
            }
        }
    }

    /**
     * Collects the classes behind each supertype of current. Supertypes whose classifier is not an
     * e descriptor add nothing.
     */
    override fun getNeighbors(current: Any?): Iterable<Any?> {
        val supertypes = (current as kotlin.reflect.jvm.internal.impl.descriptors.e).p().g()
        val list = ArrayList<Any?>()
        for (supertype in supertypes) {
            val classifier = (supertype as kotlin.reflect.jvm.internal.impl.types.w).H().a()
            var mapped: kotlin.reflect.jvm.internal.impl.descriptors.e? = null
            val original = classifier?.a()
            val classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.e? =
                if (original is kotlin.reflect.jvm.internal.impl.descriptors.e) original else null
            if (classDescriptor != null) {
                // Each class descriptor is passed through target's f, and the descriptor itself is
                // kept when f returns null, so every class supertype yields exactly one entry.
                mapped = (target as kotlin.reflect.jvm.internal.impl.builtins.jvm.q_2).f(classDescriptor)
                if (mapped == null) {
                    mapped = classDescriptor
                }
            }
            if (mapped != null) {
                list.add(mapped)
            }
        }
        return list
    }

    /**
     * The branch depends on kind: 23 is the lock delay sheet, 26 the gender sheet, and any other
     * kind clears a relation on the user detail screen.
     */
    override fun onItemChosen(position: Int) {
        when (kind) {
            23 -> {
                // option index to lock delay in minutes
                val minutes = when (position) {
                    1 -> 1
                    2 -> 5
                    3 -> 30
                    4 -> 60
                    else -> 0
                }
                // Positions other than 1 to 4, including 0, save a delay of 0. For example,
                // position 3 stores 30.
                val activity = target as LockSettingActivity
                UserModel.instance.updateLockSetting(activity.lockKey, androidx.core.util.c_2(activity, minutes))
                return
            }
            26 -> {
                val activity = target as MyInfoActivity
                // Position 0 sends sex "1" and any other position sends "0". The ResultDispatcher
                // differs only in its first argument, matching the value sent.
                if (position == 0) {
                    val model: WKBaseModel = UserModel.instance
                    val sex = 1.toString()
                    val callback = ResultDispatcher(1, 5, activity)
                    val body = JsonBuilder.of("sex", sex)
                    model.request(
                        WKBaseModel.createService(UserApi::class.java).updateCurrentUser(body),
                        ResponseHandler(callback, 4)
                    )
                } else {
                    val model: WKBaseModel = UserModel.instance
                    val sex = 0.toString()
                    val callback = ResultDispatcher(0, 5, activity)
                    val body = JsonBuilder.of("sex", sex)
                    model.request(
                        WKBaseModel.createService(UserApi::class.java).updateCurrentUser(body),
                        ResponseHandler(callback, 4)
                    )
                }
                return
            }
            else -> {
                // The two zero arguments are passed as they stand. UserDetailCallbacks receives
                // this hub with kind 0 to report the outcome.
                val model = FriendModelHolder.model
                val activity = target as UserDetailActivity
                model.updateRelation(activity.uid, activity.groupNo, 0, 0, UserDetailCallbacks(this, 0))
                return
            }
        }
    }

    /** Balances rope segments onto the stack by their depth bucket. */
    fun pushSegment(segment: d_2) {
        // A segment for which o() is true is placed on the stack, merging with smaller entries on
        // top. Any other segment must be a d0_2 and is split into its c and d parts.
        if (segment.o()) {
            val size = segment.size()
            val minLengths = d0_2.h
            // A negative search result is turned into the insertion point minus one. For example,
            // a size between h[3] and h[4] gives depth 3, and an exact match with h[3] also gives
            // 3.
            var depth = Arrays.binarySearch(minLengths, size)
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            // The threshold is the next entry up. The top of the stack is merged only when it is
            // smaller than h[depth + 1].
            val minLength = minLengths[depth + 1]
            @Suppress("UNCHECKED_CAST")
            val stack = target as Stack<Any?>
            // If the stack is empty or its top is already large enough, the segment is pushed on
            // its own further down.
            if (!stack.isEmpty() && (stack.peek() as d_2).size() < minLength) {
                val maxLength = minLengths[depth]
                var newTree = stack.pop() as d_2
                // Entries below h[depth] are folded into newTree. Each popped entry becomes the
                // left operand, so the left-to-right order of the stack is kept.
                while (!stack.isEmpty() && (stack.peek() as d_2).size() < maxLength) {
                    val left = stack.pop() as d_2
                    newTree = d0_2(left, newTree)
                }
                // The segment joins to the right of what was merged, because it comes after
                // everything on the stack.
                var rope = d0_2(newTree, segment)
                // Keeps merging while the top is smaller than the threshold one step above the
                // combined size. This stops when the stack empties or its top is at least that
                // threshold.
                while (!stack.isEmpty()) {
                    val depthMinLengths = d0_2.h
                    // The same index rule as above is applied to rope.b, the combined size, and
                    // the index is then moved up one step.
                    var ropeDepth = Arrays.binarySearch(depthMinLengths, rope.b)
                    if (ropeDepth < 0) {
                        ropeDepth++
                        ropeDepth = -ropeDepth - 1
                    }
                    ropeDepth++
                    val smallestCandidate = depthMinLengths[ropeDepth]
                    if ((stack.peek() as d_2).size() >= smallestCandidate) {
                        break
                    }
                    val left = stack.pop() as d_2
                    rope = d0_2(left, rope)
                }
                stack.push(rope)
                return
            }
            // Reached only when no merge was needed.
            stack.push(segment)
        } else {
            // Only d0_2 can be split. Any other segment for which o() is false ends the walk with
            // IllegalArgumentException.
            if (segment !is d0_2) {
                throw IllegalArgumentException("Has a new type of ByteString been created? Found ${segment.javaClass}")
            }
            // c is pushed before d so that the left part lies deeper in the stack, in order.
            pushSegment(segment.c)
            pushSegment(segment.d)
        }
    }

    /**
     * Validates the send form against the user's info and opens the pay dialog only when every
     * check passes. Each failure shows a message and dismisses loadingPopup so the form can be
     * edited again.
     */
    override fun onUserInfo(code: Int, msg: String?, info: UserInfo?) {
        val fragment = target as SendEnvelopeFragment
        if (code == 200 && info != null) {
            // The amount is converted to whole cents and rounded to the nearest cent, as a product
            // such as 0.29 * 100 lies just below the whole number. For example, "1.5" becomes 150,
            // and "0.29" becomes 29.
            var amount = Math.round(SendEnvelopeFragment.parseAmount(
                fragment.wkVBinding.edtAmount.text.toString()
            ) * 100.0).toInt()
            // Read before the password check, though the count is used only after it.
            val countText = fragment.wkVBinding.edtCount.text.toString()
            var count: Int
            // An empty or non-numeric count becomes 0. Later checks treat 0 as invalid for every
            // type.
            if (!TextUtils.isEmpty(countText)) {
                try {
                    count = Integer.parseInt(countText)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    count = 0
                }
            } else {
                count = 0
            }
            // Without a payment password nothing is validated. The user is sent to set one, with
            // "modify" false.
            if (!info.password_new_set) {
                ToastHelper.instance.showMessage(fragment.getString(R.string.no_pay_pwd))
                fragment.loadingPopup.dismiss()
                val intent = Intent(fragment.activity, PayPwdActivity::class.java)
                intent.putExtra("modify", false)
                fragment.startActivity(intent)
                return
            }
            val maxCount = fragment.maxCount
            // A maxCount of 0 or less disables the upper limit.
            if (maxCount > 0 && count > maxCount) {
                fragment.wkVBinding.tvErrorTip.visibility = View.VISIBLE
                fragment.wkVBinding.tvErrorTip.text =
                    fragment.getString(R.string.red_envelope_num_larger, fragment.maxCount)
                fragment.loadingPopup.dismiss()
                return
            }
            fragment.wkVBinding.tvErrorTip.visibility = View.GONE
            val title: String
            // For an equal split the amount entered is per envelope. The total charged is amount
            // times count, for example 150 cents times 4 gives 600.
            if ("EQUAL_SPLIT".equals(fragment.envelopeType, ignoreCase = true)) {
                if (count == 0) {
                    fragment.wkVBinding.tvErrorTip.visibility = View.VISIBLE
                    fragment.wkVBinding.tvErrorTip.setText(R.string.red_envelope_input_num)
                    fragment.loadingPopup.dismiss()
                    return
                }
                amount *= count
                title = fragment.getString(R.string.normal_red_envelope)
                // The total is compared with info.account_count only after multiplying, so a
                // per-envelope amount within the balance can still fail here.
                if (amount * 1.0 > info.account_count) {
                    fragment.wkVBinding.tvErrorTip.visibility = View.VISIBLE
                    fragment.wkVBinding.tvErrorTip.setText(R.string.red_envelope_wallet_amount_not_enough)
                    fragment.loadingPopup.dismiss()
                    return
                }
            } else {
                // For the other type the amount entered is already the total. The balance is
                // checked before the count, so an empty count with too large an amount shows the
                // balance message.
                if (amount > info.account_count) {
                    fragment.wkVBinding.tvErrorTip.visibility = View.VISIBLE
                    fragment.wkVBinding.tvErrorTip.setText(R.string.red_envelope_wallet_amount_not_enough)
                    fragment.loadingPopup.dismiss()
                    return
                }
                title = fragment.getString(R.string.luk_red_envelope)
                if (count == 0) {
                    fragment.wkVBinding.tvErrorTip.visibility = View.VISIBLE
                    fragment.wkVBinding.tvErrorTip.setText(R.string.red_envelope_input_num)
                    fragment.loadingPopup.dismiss()
                    return
                }
                // Integer division requires at least one cent per envelope. For example, 5 cents
                // over 6 envelopes gives 0 and is rejected.
                if (amount / count < 1) {
                    fragment.wkVBinding.tvErrorTip.visibility = View.VISIBLE
                    fragment.wkVBinding.tvErrorTip.setText(R.string.red_envelope_each_smallest)
                    fragment.loadingPopup.dismiss()
                    return
                }
            }
            // The dialog shows the total in units, for example 600 shows as "6.0".
            // SendEnvelopeAction carries the cent amount and count for sending.
            PayDialogs.showPayDialog(
                fragment.activity, title, (amount / 100.0).toString(),
                SendEnvelopeAction(this, amount, count)
            )
        } else {
            // A code other than 200 or a null info only shows msg.
            ToastHelper.instance.showMessage(msg)
            fragment.loadingPopup.dismiss()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A row with showApply set, or a null entity, does nothing on click.
        val entity = adapter.data[position] as SearchUserEntity?
        if (entity != null && !entity.showApply) {
            val activity = target as AddFriendsActivity
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("channelId", entity.data.uid)
            // The channel id is the found user's uid. The keyboard is hidden after the chat is
            // started.
            intent.putExtra("channelType", 1.toByte())
            activity.startActivity(intent)
            val searchView = (activity.binding as AddFriendsBinding).searchEt
            (activity.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(searchView.windowToken, 0)
        }
    }

    /**
     * Kind 21 closes the password sheet. Every other kind asks WalletActivity to show its amount.
     * The return value is always null.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            // The password sheet closes once all six digits are in; its owner reads them then.
            21 -> (target as PayPwdPop).dismiss()
            else -> (target as WalletActivity).displayAmount()
        }
        return null
    }

    override fun onBack() {
        (target as ErrorLogsActivity).finish()
    }

    /**
     * Adds system bar insets to the rail's initial padding on the sides its flags allow. The end
     * padding is never changed.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
        initialPadding: ViewUtils.RelativePadding
    ): WindowInsetsCompat {
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val railView = target as NavigationRailView
        // A null flag falls back to fitsSystemWindows, so the rail's own setting wins only when it
        // is set.
        val topFlag = railFlag(railView, "paddingTopSystemWindowInsets")
        val applyTop: Boolean
        if (topFlag != null) {
            applyTop = topFlag
        } else {
            applyTop = railView.fitsSystemWindows
        }
        if (applyTop) {
            // The insets are added to initialPadding as passed in, and that object is what
            // setPaddingRelative reads below.
            initialPadding.top += systemBarInsets.top
        }
        val bottomFlag = railFlag(railView, "paddingBottomSystemWindowInsets")
        val applyBottom: Boolean
        if (bottomFlag != null) {
            applyBottom = bottomFlag
        } else {
            applyBottom = railView.fitsSystemWindows
        }
        if (applyBottom) {
            initialPadding.bottom += systemBarInsets.bottom
        }
        val startFlag = railFlag(railView, "paddingStartSystemWindowInsets")
        val applyStart: Boolean
        if (startFlag != null) {
            applyStart = startFlag
        } else {
            applyStart = railView.fitsSystemWindows
        }
        if (applyStart) {
            // In right-to-left layouts the start side is on the right, so the right inset is used
            // there.
            initialPadding.start += if (ViewUtils.isLayoutRtl(view)) systemBarInsets.right else systemBarInsets.left
        }
        val start = initialPadding.start
        val top = initialPadding.top
        val end = initialPadding.end
        val bottom = initialPadding.bottom
        view.setPaddingRelative(start, top, end, bottom)
        return insets
    }

    /** Reads one of the rail's own inset flags (private in the library). */
    private fun railFlag(railView: NavigationRailView, name: String): Boolean? {
        // getDeclaredField throws NoSuchFieldException if the rail class has no field of that
        // name. A null field value is returned as null.
        val field = NavigationRailView::class.java.getDeclaredField(name)
        field.isAccessible = true
        return field.get(railView) as Boolean?
    }

    override fun onResult(result: Boolean) {
    }

    /**
     * Most kinds turn the response into a status and msg for their listener. Kinds 6, 9, 12 and
     * the default handle typed results instead.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            1 -> {
                val response = o as CommonResponse
                val status = response.status
                val msg = response.msg
                (target as ResultCallback).onResult(status, msg)
                return
            }
            2 -> {
                val response = o as CommonResponse
                val status = response.status
                val msg = response.msg
                (target as ResultCallback).onResult(status, msg)
                return
            }
            3 -> {
                val response = o as CommonResponse
                val status = response.status
                val msg = response.msg
                (target as ResultCallback).onResult(status, msg)
                return
            }
            4 -> {
                val response = o as CommonResponse
                val status = response.status
                val msg = response.msg
                (target as ResultDispatcher).onResult(status, msg)
                return
            }
            5 -> {
                val list = o as List<*>?
                (target as ListResultListener).onListResult("", list, 200)
                return
            }
            // The group is saved as a channel of type 2 before the callback runs, so the callback
            // can read it from the channel manager. The sync version is stored last.
            6 -> {
                val entity = o as GroupEntity
                val channel = WKChannel()
                channel.channelID = entity.group_no
                channel.channelType = 2
                channel.channelName = entity.name
                WKIM.getInstance().channelManager.saveOrUpdateChannel(channel)
                (target as GroupCallback).onGroupResult(200, "", entity)
                SyncVersions.instance.updateVersion(30, entity.version, "")
                return
            }
            7 -> {
                val response = o as CommonResponse
                val status = response.status
                val msg = response.msg
                (target as GroupCallback).onResult(status, msg)
                return
            }
            9 -> {
                val list = o as List<*>?
                if (ListUtils.isNotEmpty(list)) {
                    // Read once for the whole batch, then compared with each reminder's publisher.
                    val loginUid = UserConfig.getUid()
                    val reminders = ArrayList<WKReminder>()
                    for (item in list!!) {
                        val reminder = item as WKSyncReminder
                        val wkReminder = WKReminder()
                        wkReminder.reminderID = reminder.id
                        wkReminder.channelID = reminder.channel_id
                        wkReminder.channelType = reminder.channel_type
                        wkReminder.messageSeq = reminder.message_seq
                        wkReminder.type = reminder.reminder_type
                        wkReminder.isLocate = reminder.is_locate
                        wkReminder.text = reminder.text
                        wkReminder.version = reminder.version
                        wkReminder.messageID = reminder.message_id
                        wkReminder.uid = reminder.uid
                        wkReminder.done = reminder.done
                        wkReminder.data = reminder.data
                        wkReminder.publisher = reminder.publisher
                        // reminders published by the current user are already handled
                        if (!TextUtils.isEmpty(wkReminder.publisher) && reminder.publisher == loginUid) {
                            wkReminder.done = 1
                        }
                        reminders.add(wkReminder)
                    }
                    // All converted reminders are saved in one call.
                    WKIM.getInstance().reminderManager.saveOrUpdateReminders(reminders)
                }
                return
            }
            12 -> {
                val result = o as WKRobotInlineQueryResult?
                (target as InlineQueryCallback).onQueryResult(result)
                return
            }
            else -> {
                // The default branch fills the received records page. The total count and amount
                // are updated before the list is converted.
                val result = o as EnvelopeReceivedList?
                val fragment = target as EnvelopeRecordsFragment
                if (result != null) {
                    fragment.totalCount = result.totalCount
                    fragment.wkVBinding.receivedNumTv.text =
                        fragment.getString(R.string.red_envelop_received_num, result.totalCount)
                    // The total is kept in cents and shown with two decimals. For example, 1234 is
                    // shown as "12.34".
                    val amountText = String.format("%.2f", result.totalAmount.toDouble() / 100.0)
                    fragment.wkVBinding.totalAmountTv.text = amountText
                    val records = result.list
                    if (records != null) {
                        // Records are converted on the io scheduler, and
                        // RecordsObserver receives the result on the Android main thread.
                        val callable = SingleFromCallable(BackgroundTask(records, 0))
                        val ioScheduler = Schedulers.io()
                        // Throws NullPointerException with "scheduler is null" if the io scheduler
                        // is missing.
                        Objects.requireNonNull(ioScheduler, "scheduler is null")
                        val subscribeOn = SingleSubscribeOn(callable, ioScheduler)
                        val mainScheduler = AndroidSchedulers.mainThread()
                        SingleObserveOn(subscribeOn, mainScheduler).subscribe(RecordsObserver(fragment))
                    } else {
                        Log.d("EnvelopeRecordsFragment", "onSuccess: nomo-----\u63a5\u6536-list null---------")
                        // A result without a list turns load-more off entirely. A null result only
                        // ends the current load.
                        fragment.envelopeAdapter.loadMoreModule.isEnableLoadMore = false
                    }
                } else {
                    Log.d(
                        "EnvelopeRecordsFragment",
                        "onSuccess: finishLoadMore-----\u63a5\u6536-result null---------"
                    )
                    // A null result ends load-more on the received list.
                    fragment.envelopeAdapter.loadMoreModule.loadMoreEnd()
                }
                return
            }
        }
    }

    /**
     * Kind 25 serves account deregistration and any other kind serves the login password change.
     * In both, 200 signs the user out and any other code shows msg.
     */
    override fun onResult(code: Int, msg: String?) {
        when (kind) {
            25 -> {
                if (code == 200) {
                    SessionManager.signOut(0)
                } else {
                    (target as DeregisterActivity).showToast(msg)
                }
                return
            }
            else -> {
                if (code == 200) {
                    SessionManager.signOut(0)
                } else {
                    (target as UpdateLoginPwdActivity).showToast(msg)
                }
                return
            }
        }
    }
}
