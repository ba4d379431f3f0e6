/*
 * NavCallback implements many unrelated callback interfaces in one class, and the int kind picks
 * what each override does with the object held in target. Network results come in through
 * onSuccess and onFail, which turn each reply into a status code and message for the listener that
 * kind selects. The same class also drives member-list screens: a search resets paging to page 1
 * and reloads, and toggling a member updates its checked row. When target holds a BitMatrix,
 * measureTransitions walks a line, crossEstimate adds the mirrored walk, computeModuleSize
 * averages both directions and findAlignment scans a clipped window row by row. Every method
 * except onMenuItemSelected casts target directly, so target must already hold the type the called
 * kind expects.
 */
package com.google.android.material.navigation

import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import com.alibaba.fastjson.JSON
import com.chat.base.config.AppConfig
import com.chat.base.glide.ChooseResult
import com.chat.base.net.entity.CommonResponse
import com.chat.login.entity.ThirdAuthCode
import com.chat.login.entity.VerfiCodeResult
import com.chat.login.ui.PerfectUserInfoActivity
import com.chat.login.ui.ThirdLoginActivity
import com.chat.login.ui.WKLoginActivity
import com.chat.login.ui.WKRegisterActivity
import com.chat.redenvelop.PayPwdActivity
import com.chat.redenvelop.R
import com.chat.redenvelop.SingleSendActivity
import com.chat.redenvelop.model.SendEnvelopeResult
import com.chat.uikit.TabActivity
import com.chat.uikit.group.ChooseVideoCallMembersActivity
import com.chat.uikit.group.DeleteGroupMemberActivity
import com.chat.uikit.group.GroupMemberEntity
import com.chat.uikit.group.TransferOwnerActivity
import com.chat.uikit.group.WKAllMembersActivity
import com.google.android.material.floatingactionbutton.CollapsedSize
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.common.base.Function
import com.google.zxing.NotFoundException
import databinding.ChooseVideoCallBinding
import databinding.MemberListBinding
import db.ClickHandler
import fab.SizeProvider
import net.ResponseHandler
import listeners.ResponseListener
import listeners.StatusListener
import loginapi.CodeCallback
import loginapi.LoginApiHolder
import com.google.zxing.common.BitMatrix as BitGrid
import callback.SyncCallback as RequestCallback
import app.captcha.ResultCallback
import okhttp3.ResponseBody
import paging.PageListener
import loaders.ChooseResultCallback as ChooseListener
import result.AuthContext
import result.OnResultListener
import retrofit2.Converter
import search.MemberSearchListener
import tab.TabSelectListener
import app.upload.FileUploader
import upload.UploadListener
import app.captcha.ListUtils
import app.captcha.ToastHelper as ToastUtils
import java.io.IOException
import java.lang.reflect.Type
import kotlin.math.max
import kotlin.math.min

/**
 * Callback shared by several screens; [kind] selects the behaviour and [target] is the object it acts on.
 */
class NavCallback(@JvmField val kind: Int) : MenuBuilder.Callback, Function<Any?, Any?>,
    Converter<ResponseBody, Any>, RequestCallback, ChooseListener, SizeProvider, ClickHandler,
    PageListener, MemberSearchListener, ResultCallback {

    /**
     * Null until the secondary constructors or a caller assign it; only onMenuItemSelected checks
     * for null, and every other method throws if target is null or of another type.
     */
    @JvmField
    var target: Any? = null

    // Binds the callback to the object it acts on
    constructor(target: Any, kind: Int) : this(kind) {
        this.target = target
    }

    // Converter that parses response bodies into the given type
    constructor(type: Type) : this(4) {
        // Kind is set to 4, but convert reads only target, so here the kind plays no part.
        this.target = type
    }

    /**
     * Each kind forwards the raw code and message to its listener; every kind not listed,
     * including 4 and 11, falls to the UploadListener cast in the else branch.
     */
    override fun onFail(code: Int, message: String?) {
        when (kind) {
            5 -> (target as OnResultListener).onResult(code, message)
            6 -> {
                val holder = target as AuthContext
                val channel = holder.channel as String
                // On failure the auth result carries an empty auth code; onSuccess sends 200 and
                // the real code through the same call.
                ThirdLoginActivity.onAuthResult(holder.activity as ThirdLoginActivity, channel, code, message, "")
            }
            7 -> (target as OnResultListener).onResult(code, message)
            // The verification-code listener gets 0 in place of the exist flag that onSuccess
            // supplies.
            8 -> (target as CodeCallback).onCodeResult(code, 0, message)
            9 -> (target as CodeCallback).onResult(code, message)
            10 -> ((target as top.zibin.luban.io.a_2).b as com.google.android.material.internal.CallbackDispatcher).onResult(code, message)
            24 -> {
                // The error text is shown before the loading popup is dismissed, and the activity
                // stays open so the user can retry.
                ToastUtils.instance.showText(message)
                (target as SingleSendActivity).loadingPopup.dismiss()
            }
            25 -> (target as StatusListener).onResult(code, message)
            26 -> (target as StatusListener).onResult(code, message)
            27 -> (target as ResponseListener).onResult(code, message)
            28 -> (target as ResponseHandler).onResult(code, message)
            else -> (target as UploadListener).onResult(code, message)
        }
    }

    /**
     * All three branches reset page to 1, store the key, re-enable load-more so the new result
     * list can page, and then reload. Only kind 12 and the else branch also push the key into the
     * adapter and redraw every row; kind 11 does not.
     */
    override fun onSearchKeyChanged(key: String?) {
        when (kind) {
            11 -> {
                val activity = target as ChooseVideoCallMembersActivity
                activity.page = 1
                activity.searchKey = key
                (ChooseVideoCallMembersActivity.bindingOf(activity) as ChooseVideoCallBinding).refreshLayout.setEnableLoadMore(true)
                activity.loadMembers()
            }
            12 -> {
                val activity = target as DeleteGroupMemberActivity
                activity.page = 1
                activity.searchKey = key
                val adapter = activity.adapter
                adapter.searchKey = key
                // Redraws the whole current list so rows pick up the new key; on an empty list the
                // range is 0 and nothing is redrawn.
                adapter.notifyItemRangeChanged(0, adapter.data.size)
                (DeleteGroupMemberActivity.bindingOf(activity) as MemberListBinding).refreshLayout.setEnableLoadMore(true)
                activity.loadMembers()
            }
            else -> {
                val activity = target as TransferOwnerActivity
                activity.page = 1
                activity.searchKey = key
                val adapter = activity.adapter
                adapter.searchKey = key
                adapter.notifyItemRangeChanged(0, adapter.data.size)
                (TransferOwnerActivity.bindingOf(activity) as MemberListBinding).refreshLayout.setEnableLoadMore(true)
                activity.loadMembers()
            }
        }
    }

    /**
     * Mirrors onFail kind by kind; most kinds cast the reply to CommonResponse and pass on its
     * status and msg, so a reply of another type throws.
     */
    override fun onSuccess(v1: Any) {
        when (kind) {
            5 -> {
                val response = v1 as CommonResponse
                (target as OnResultListener).onResult(response.status, response.msg)
            }
            6 -> {
                val authcode = (v1 as ThirdAuthCode).authcode
                val holder = target as AuthContext
                val channel = holder.channel as String
                ThirdLoginActivity.onAuthResult(holder.activity as ThirdLoginActivity, channel, 200, "", authcode)
            }
            7 -> {
                val response = v1 as CommonResponse
                (target as OnResultListener).onResult(response.status, response.msg)
            }
            // Success always reports 200, together with the exist flag of the verification result.
            8 -> (target as CodeCallback).onCodeResult(200, (v1 as VerfiCodeResult).exist, "")
            9 -> {
                val response = v1 as CommonResponse
                (target as CodeCallback).onResult(response.status, response.msg)
            }
            10 -> {
                val response = v1 as CommonResponse
                ((target as top.zibin.luban.io.a_2).b as com.google.android.material.internal.CallbackDispatcher)
                    .onResult(response.status, response.msg)
            }
            24 -> {
                // The cast only checks the reply type; its value is discarded, and a reply of
                // another type throws before the popup is dismissed.
                v1 as SendEnvelopeResult
                val activity = target as SingleSendActivity
                activity.loadingPopup.dismiss()
                activity.finish()
            }
            25 -> {
                val response = v1 as CommonResponse
                (target as StatusListener).onResult(response.status, response.msg)
            }
            26 -> {
                val response = v1 as CommonResponse
                (target as StatusListener).onResult(response.status, response.msg)
            }
            27 -> {
                val response = v1 as CommonResponse
                (target as ResponseListener).onResult(response.status, response.msg)
            }
            28 -> {
                val response = v1 as CommonResponse
                (target as ResponseHandler).onResult(response.status, response.msg)
            }
            else -> {
                val response = v1 as CommonResponse
                (target as UploadListener).onResult(response.status, response.msg)
            }
        }
    }

    /**
     * Hands the value on through target and returns it unchanged, so the call works as a
     * pass-through in a transform chain.
     */
    override fun apply(v1: Any?): Any? {
        (target as com.google.common.cache.u_2).b.m(v1)
        return v1
    }

    override fun getOffsetX(): Int {
        return (target as ExtendedFloatingActionButton).x.toInt()
    }

    override fun getOffsetY(): Int {
        return (target as ExtendedFloatingActionButton).y.toInt()
    }

    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).measuredHeight
    }

    override fun computeWidth(): Int {
        val fab = target as ExtendedFloatingActionButton
        // Measured width minus the collapsed padding on both sides, plus the current x and y; for
        // example 200 − 2×16 + 10 + 20 = 198.
        return fab.measuredWidth - (CollapsedSize.padding(fab) * 2) + fab.x.toInt() + fab.y.toInt()
    }

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): Any? {
        // use closes the body even when parsing throws; target must be the Type passed to the Type
        // constructor.
        return value.use { JSON.parseObject<Any>(it.string(), target as Type) }
    }

    override fun onClick(v: View) {
        when (kind) {
            // Kind 20 opens the page on the login screen; every other kind opens it on the
            // register screen.
            20 -> (target as WKLoginActivity).showWebView("https://service.example/terms.html")
            else -> (target as WKRegisterActivity).showWebView("https://service.example/terms.html")
        }
    }

    override fun onChooseResult(v1: ArrayList<*>) {
        // Only the first chosen item is used, and an empty or null list does nothing.
        if (ListUtils.isNotEmpty(v1)) {
            val path = (v1[0] as ChooseResult).path
            val activity = target as PerfectUserInfoActivity
            activity.avatarPath = path
            val info = AppConfig.getUserInfo()
            val api = LoginApiHolder.instance
            val filePath = activity.avatarPath
            val uid = info.uid
            val callback = com.google.android.material.internal.CallbackDispatcher(this, 24)
            // The current time in milliseconds goes in as the uuid query value, so each upload
            // request gets a different URL.
            val avatarUrl = AppConfig.apiBaseUrl + "users/" + AppConfig.getUid() + "/avatar?uuid=" + System.currentTimeMillis()
            FileUploader.instance.upload(avatarUrl, filePath, "avatar", -1, filePath, top.zibin.luban.io.a_2(api, uid, callback))
        }
    }

    /**
     * Kinds other than 11 and 12 do nothing.
     */
    override fun onMemberToggled(v1: String?) {
        when (kind) {
            11 -> {
                val activity = target as ChooseVideoCallMembersActivity
                val count = activity.adapter.data.size
                for (i in 0 until count) {
                    val entity = activity.adapter.data[i] as GroupMemberEntity
                    // The uid is matched ignoring case, and rows with isCanCheck other than 1 are
                    // skipped; only the first matching row flips between 0 and 1.
                    if (entity.member.memberUID.equals(v1, ignoreCase = true) && entity.isCanCheck == 1) {
                        entity.checked = if (entity.checked == 1) 0 else 1
                        activity.adapter.notifyItemChanged(i, activity.adapter.data[i])
                        break
                    }
                }
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a thread that has one, such as the main thread.
                Handler().postDelayed(com.lorvevan.wukongim.message.timer.DispatchRunnable(this, 2), 300L)
            }
            12 -> {
                val activity = target as DeleteGroupMemberActivity
                // Removal comes first, so the uid leaves the selection even if no loaded row
                // matches; the row lookup below is case-sensitive, unlike kind 11.
                activity.selectedUids.remove(v1)
                val count = activity.adapter.data.size
                for (i in 0 until count) {
                    if ((activity.adapter.data[i] as GroupMemberEntity).member.memberUID == v1) {
                        (activity.adapter.data[i] as GroupMemberEntity).checked = 0
                        activity.adapter.notifyItemChanged(i, activity.adapter.data[i])
                        break
                    }
                }
                Handler().postDelayed(com.lorvevan.wukongim.message.timer.DispatchRunnable(this, 3), 300L)
            }
        }
    }

    /**
     * Reload from the first page.
     */
    override fun resetPage() {
        (target as WKAllMembersActivity).page = 1
        (target as WKAllMembersActivity).loadMembers()
    }

    /**
     * Increments page before loading, so each call asks for the next page.
     */
    override fun nextPage() {
        (target as WKAllMembersActivity).page++
        (target as WKAllMembersActivity).loadMembers()
    }

    /**
     * The a and b values of both points are truncated to ints and measured in both directions. If
     * one estimate is NaN the other is divided by 7; otherwise the two are averaged and divided by
     * 7, for example (70 + 72) / 14 ≈ 10.14. If both are NaN the result is NaN.
     */
    fun computeModuleSize(v1: com.google.zxing.qrcode.detector.c_2, v2: com.google.zxing.qrcode.detector.c_2): Float {
        val i1 = v1.a.toInt()
        val i2 = v1.b.toInt()
        val i3 = v2.a.toInt()
        val i4 = v2.b.toInt()
        val f1 = crossEstimate(i1, i2, i3, i4)
        val f2 = crossEstimate(v2.a.toInt(), i4, v1.a.toInt(), i2)
        return if (f1.isNaN()) f2 / 7.0f
        else if (f2.isNaN()) f1 / 7.0f
        else (f1 + f2) / 14.0f
    }

    @Throws(NotFoundException::class)
    fun findAlignment(v0: Float, v1: Float, v2: Int, v3: Int): com.google.zxing.qrcode.detector.a_2 {
        // Half-size of the search window; for v0 = 4 and v1 = 5 it is 20, so a centre at x = 10
        // gives a window from 0 to 30 after clipping at the left edge.
        val i1 = (v1 * v0).toInt()
        val i2 = max(0, v2 - i1)
        val i3 = min((target as BitGrid).width - 1, v2 + i1) - i2
        // A window clipped to less than three times v0 in width or height makes the search fail at
        // once.
        if (i3 < 3.0f * v0) throw NotFoundException.getNotFoundInstance()

        val i4 = max(0, v3 - i1)
        val i5 = min((target as BitGrid).height - 1, v3 + i1) - i4
        if (i5 < 3.0f * v0) throw NotFoundException.getNotFoundInstance()

        val b = com.google.zxing.qrcode.detector.b_2(target as BitGrid, i2, i4, i3, i5, v0)
        val i7 = b.e + b.c
        val i8 = b.f
        val i9 = (i8 / 2) + b.d
        val iArr = IntArray(3)
        for (i10 in 0 until i8) {
            // Scan rows alternately below and above the middle row
            val i11 = if ((i10 and 1) == 0) (i10 + 1) / 2 else -((i10 + 1) / 2)
            val i12 = i9 + i11
            iArr[0] = 0
            iArr[1] = 0
            iArr[2] = 0
            var i13 = b.c
            // Skips unset cells, so counting begins at the first set cell and iArr[0] stays 0 for
            // the first group.
            while (i13 < i7 && !b.a.get(i13, i12)) i13++
            var i14 = 0
            // iArr holds an unset run, a set run and the following unset run, and i14 says which
            // of the three is growing; a set cell seen while in state 2 completes the group.
            while (i13 < i7) {
                if (b.a.get(i13, i12)) {
                    if (i14 == 1) iArr[1]++
                    else if (i14 == 2) {
                        if (b.a(iArr)) {
                            val res = b.b(i12, i13, iArr)
                            if (res != null) return res
                        }
                        // After the check, the trailing unset run becomes the leading one and the
                        // current set cell starts a new set run of length 1.
                        iArr[0] = iArr[2]
                        iArr[1] = 1
                        iArr[2] = 0
                        i14 = 1
                    } else {
                        iArr[++i14]++
                    }
                } else {
                    if (i14 == 1) i14++
                    iArr[i14]++
                }
                i13++
            }
            // At the end of the row, the last group is checked once more, using the window's right
            // edge as the position.
            if (b.a(iArr)) {
                val res2 = b.b(i12, i7, iArr)
                if (res2 != null) return res2
            }
        }
        // When no row returns a result, the first element of b's b list is returned if there is
        // one; otherwise the search fails.
        if (b.b.isNotEmpty()) return b.b[0] as com.google.zxing.qrcode.detector.a_2
        throw NotFoundException.getNotFoundInstance()
    }

    override fun onMenuItemSelected(v1: MenuBuilder, v2: MenuItem): Boolean {
        val listener = target
        // Returns true only when target is set and onTabItemSelected returns false; a null target
        // gives false.
        return listener != null && !TabActivity.onTabItemSelected((listener as TabSelectListener).activity, v2)
    }

    override fun onResult(v1: Int, v2: String?) {
        // On 200 the stored user info is marked as having a new password and saved before the
        // success toast and finish; any other code only shows the message.
        if (v1 == 200) {
            val entity = AppConfig.getUserInfo()
            entity.password_new_set = true
            AppConfig.saveUserInfo(entity)
            val toaster = ToastUtils.instance
            val activity = target as PayPwdActivity
            toaster.show(1, activity.getString(R.string.common_oper_success))
            activity.finish()
        } else {
            ToastUtils.instance.show(2, v2)
        }
    }

    fun measureTransitions(x1: Int, y1: Int, x2: Int, y2: Int): Float {
        // For a steep line the axes are swapped, so the loop always steps along the longer axis
        // and moves at most one cell on the other axis per step.
        var steep = Math.abs(y2 - y1) > Math.abs(x2 - x1)
        var _x1 = x1
        var _y1 = y1
        var _x2 = x2
        var _y2 = y2
        if (steep) {
            val t1 = _x1; _x1 = _y1; _y1 = t1
            val t2 = _x2; _x2 = _y2; _y2 = t2
        }
        val i3 = Math.abs(_x2 - _x1)
        val i4 = Math.abs(_y2 - _y1)
        // Error term in the style of Bresenham's line algorithm; for (0,0)→(4,2) it starts at −2,
        // gains 2 each step and moves y up by one whenever it turns positive.
        var i5 = (-i3) / 2
        var i6 = _y1
        val i7 = if (i6 < _y2) 1 else -1
        val i8 = if (_x1 < _x2) 1 else -1
        var i9 = _x1
        var i10 = _y1
        var i11 = 0
        val i12 = _x2 + i8
        var i13 = _x1
        while (i13 != i12) {
            val i14 = if (steep) i10 else i13
            val i15 = if (steep) i13 else i10
            // i11 counts colour changes: state 0 ends at the first unset cell, state 1 at the next
            // set cell and state 2 at the next unset cell, which returns the value of c_2.k for
            // the current and starting points.
            if ((if (i11 == 1) 1 else 0) == (if ((target as BitGrid).get(i14, i15)) 1 else 0)) {
                if (i11 == 2) return com.bumptech.glide.c_2.k(i13, i10, i9, i6)
                i11++
            }
            i5 += i4
            if (i5 > 0) {
                // The walk stops early if the error term would move past the end row.
                if (i10 == _y2) break
                i10 += i7
                i5 -= i3
            }
            i13 += i8
        }
        // Reaching the end while still in state 2 measures to one step past the end point; any
        // other outcome yields NaN.
        return if (i11 == 2) com.bumptech.glide.c_2.k(i12, _y2, i9, i6) else Float.NaN
    }

    fun crossEstimate(v1: Int, v2: Int, v3: Int, v4: Int): Float {
        val f1 = measureTransitions(v1, v2, v3, v4)
        val grid = target as BitGrid
        var f2 = 1.0f
        var f3 = 1.0f
        // Mirror the end point through the start point and clip the line to the grid
        var i1 = v1 - (v3 - v1)
        if (i1 < 0) {
            f2 = v1.toFloat() / (v1 - i1)
            i1 = 0
        } else if (i1 >= grid.width) {
            f2 = ((grid.width - 1) - v1).toFloat() / (i1 - v1)
            i1 = grid.width - 1
        }
        // The x clipping factor shortens the y offset by the same ratio, and a y clip then scales
        // the x offset through f3.
        var i2 = (v2.toFloat() - (v4 - v2) * f2).toInt()
        if (i2 < 0) {
            f3 = v2.toFloat() / (v2 - i2)
            i2 = 0
        } else if (i2 >= grid.height) {
            f3 = ((grid.height - 1) - v2).toFloat() / (i2 - v2)
            i2 = grid.height - 1
        }
        val f4 = measureTransitions(v1, v2, ((i1 - v1) * f3 + v1).toInt(), i2)
        // Both walks start on the same cell, so one is subtracted from their sum.
        return f1 + f4 - 1.0f
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        // −2 is WRAP_CONTENT, so the view sizes itself to its content in both directions.
        return ViewGroup.LayoutParams(-2, -2)
    }

    /**
     * Menu mode changes are ignored.
     */
    override fun onMenuModeChange(v1: MenuBuilder) {}

}
