/*
 * Routes one View.OnClickListener to many unrelated click handlers. The constructor pairs a target
 * object with an integer action code, and onClick casts the target to the type that code expects
 * and runs that handler. Most codes forward to a handler on the target itself. Others act inline
 * on chat, login, group, wallet, list-footer, media-player and call screens. The two private
 * helpers at the bottom use reflection to read fields and invoke methods that library classes
 * declare privately, for the player-settings and date-picker cases.
 */
package ui.listener

import app.callback.MultiListener
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.PopupWindow
import action.GroupMemberActionListener
import com.chat.base.msg.ChatAdapter
import api.ApiModels
import api.RedEnvelopService
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chat.base.base.WKBaseFragment
import com.chat.base.base.WKBaseModel
import com.chat.base.config.MediaUrlHelper
import com.chat.base.msg.mediamixed.ActMediaMixed
import com.chat.base.views.CustomImageViewerPopup
import com.chat.login.ui.LoginAuthActivity
import com.chat.login.ui.WKWebLoginActivity
import com.chat.redenvelop.BillDetailActivity
import com.chat.velmetix.EnvelopeRecordsActivity
import com.chat.redenvelop.PayPwdActivity
import com.chat.redenvelop.WalletActivity
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.group.DeleteGroupMemberActivity
import com.chat.uikit.group.GroupManageActivity
import com.chat.uikit.group.GroupQrActivity
import com.chat.uikit.message.BackupRestoreMessageActivity
import com.chat.uikit.user.DeregisterActivity
import com.google.android.exoplayer2.e0_2
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.AudioCallerWaitingAndAcceptedView
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerWaitingView
import com.tencent.qcloud.tuikit.tuicallkit.view.component.inviteuser.InviteUserButton
import com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall.JoinInGroupCallView
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.SingleCallVideoLayout
import group.GroupManageHolder
import loadmore.LoadMoreHolder
import login.ActivityCallbackHolder
import playercontrol.AudioTrackSelectionAdapter
import playercontrol.ControlLayoutManager
import playercontrol.SettingViewHolder
import provider.ChatItemProvider
import app.captcha.ToastHelper
import trackselection.TrackParams
import trackselection.TrackParamsBuilder
import trackselection.TrackSelectionAdapter

/**
 * Click listener shared by many views; [action] selects which handler runs for [target].
 */
class SwitchClickListener(val target: Any, val action: Int) :
    View.OnClickListener {
    /**
     * Both constructor values are fixed for the listener's lifetime, so a given view always runs
     * the same branch. A target that does not match its code fails with ClassCastException at
     * click time, not when the listener is built. The clicked view v is passed on only for codes
     * 3, 9 to 11, 22 and 26 to 28.
     */
    override fun onClick(v: View) {
        // Codes 0 to 28 each name one branch. Any other value, negative ones included, falls to
        // the final else and treats the target as a DeregisterActivity.
        when (action) {
            0 -> ActMediaMixed.handleClick(target as ActMediaMixed)

            // Codes 1 and 2 run the same chain. The provider's adapter must be a ChatAdapter, and
            // its chatContext must be a ChatActivity; that activity then handles the item click.
            1 -> {
                (((target as ChatItemProvider).getAdapter() as ChatAdapter).chatContext as ChatActivity).onChatItemClick()
            }

            2 -> {
                (((target as ChatItemProvider).getAdapter() as ChatAdapter).chatContext as ChatActivity).onChatItemClick()
            }

            3 -> WKBaseFragment.handleClick(target as WKBaseFragment<*>, v)

            4 -> {
                val popup = target as CustomImageViewerPopup
                // The pager's current page index also picks the URL. If urls holds fewer entries
                // than the pager has pages, the lookup throws IndexOutOfBoundsException.
                val pos = popup.pager.getCurrentItem()
                popup.handleImageClick(pos, (popup.urls[pos]))
            }

            5 -> {
                // getDateSelector is invoked reflectively and its return value is discarded. The
                // positive-button listeners are then read from the picker's private collection,
                // and each receives the current selection in iteration order before the picker is
                // dismissed.
                call(MaterialDatePicker::class.java, target, "getDateSelector")
                val picker = target as MaterialDatePicker<*>
                val listeners = member(MaterialDatePicker::class.java, picker, "onPositiveButtonClickListeners") as Collection<*>
                for (listener in listeners) {
                    @Suppress("UNCHECKED_CAST")
                    (listener as MaterialPickerOnPositiveButtonClickListener<Any?>).onPositiveButtonClick(picker.selection)
                }
                picker.dismiss()
            }

            6 -> {
                val obj = target as com.google.android.material.textfield.d_2
                val editText = obj.i
                // Nothing happens when the EditText is null. Otherwise its text is cleared first
                // and q is called on the same object afterwards.
                if (editText != null) {
                    val editable = editText.getText()
                    editable?.clear()
                    obj.q()
                }
            }

            7 -> (target as com.google.android.material.textfield.i_2).u()

            8 -> {
                val passwordToggle = target as com.google.android.material.textfield.t_2
                val editText = passwordToggle.f
                if (editText != null) {
                    // getSelectionEnd returns -1 when the field has no selection, which is why the
                    // restore below is guarded. Capturing the cursor before the swap lets it be
                    // put back after the transformation changes.
                    val selection: Int = editText.getSelectionEnd()
                    // The field counts as masked when its current transformation is a
                    // PasswordTransformationMethod. In that case the transformation is removed to
                    // reveal the text; in any other case masking is applied.
                    if (passwordToggle.f != null && passwordToggle.f!!.getTransformationMethod() is PasswordTransformationMethod) {
                        editText.setTransformationMethod(null)
                    } else {
                        editText.setTransformationMethod(
                            PasswordTransformationMethod.getInstance()
                        )
                    }
                    if (selection >= 0) {
                        editText.setSelection(selection)
                    }
                    // q is called only after both the transformation and the cursor position are
                    // settled.
                    passwordToggle.q()
                }
            }

            9 -> InviteUserButton.a(target as InviteUserButton, v)
            10 -> JoinInGroupCallView.a(target as JoinInGroupCallView, v)

            11 -> SingleCallVideoLayout.i(target as SingleCallVideoLayout, v)

            12 -> GroupQrActivity.handleClick(target as GroupQrActivity)

            13 -> {
                val loginAuthActivity = target as LoginAuthActivity
                // The auth code stored on the activity is sent together with a MultiListener,
                // built from that activity and code 24, as the callback.
                ActivityCallbackHolder.instance.requestAuth(
                    loginAuthActivity.authCode, MultiListener(
                        loginAuthActivity, 24
                    )
                )
            }

            14 -> {
                // The app config's web_url is put on the clipboard as plain text under the label
                // "Label". A toast with kind 3 and the activity's copied string follows.
                val webLoginActivity = target as WKWebLoginActivity
                (webLoginActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(
                        "Label",
                        MediaUrlHelper.getAppConfig().web_url
                    )
                )
                ToastHelper.instance.show(
                    3,
                    webLoginActivity.getString(com.chat.login.R.string.copied)
                )
            }

            15 -> {
                // A null listener makes the click do nothing; a non-null listener of another type
                // throws at the cast. The listener's activity must be a GroupManageActivity, whose
                // groupId is forwarded to DeleteGroupMemberActivity along with type 1.
                val gb = (target as GroupManageHolder).listener as GroupMemberActionListener?
                if (gb != null) {
                    val groupManageActivity = gb.activity as GroupManageActivity
                    val intent = Intent(
                        groupManageActivity,
                        DeleteGroupMemberActivity::class.java
                    )
                    intent.putExtra(
                        "groupId", groupManageActivity.groupId
                    )
                    intent.putExtra(
                        "type", 1
                    )
                    groupManageActivity.startActivity(intent)
                }
            }

            16 -> {
                val billDetailActivity = target as BillDetailActivity
                // The bill detail is requested again by the current bill's reference_id through
                // ApiModels.instance. A CallbackDispatcher bound to the activity with code 28 is
                // passed as the callback.
                val wKBaseModel: WKBaseModel = ApiModels.instance
                wKBaseModel.request(
                    WKBaseModel.createService(
                        RedEnvelopService::class.java
                    ).getBillDetail(
                        billDetailActivity.billDetail.reference_id
                    ), com.google.android.material.internal.CallbackDispatcher(
                        billDetailActivity,
                        28
                    )
                )
            }

            // Codes 17 and 19 only close their activity: EnvelopeRecordsActivity here and
            // WalletActivity below.
            17 -> (target as EnvelopeRecordsActivity).finish()

            18 -> PayPwdActivity.submitPayPwd(target as PayPwdActivity)

            19 -> (target as WalletActivity).finish()

            20 -> BackupRestoreMessageActivity.handleClick(target as BackupRestoreMessageActivity)

            21 -> {
                val loadMoreHolder = target as LoadMoreHolder
                val mLoadMoreStatus = loadMoreHolder.loadMoreStatus
                val rVAdapter = loadMoreHolder.adapter
                // A reload starts only from Fail or Complete; any other status leaves the footer
                // untouched. Both branches do the same thing. The status becomes Loading and the
                // footer row is redrawn before the load is triggered.
                if (mLoadMoreStatus == LoadMoreStatus.Fail) {
                    if (mLoadMoreStatus != LoadMoreStatus.Loading) {
                        loadMoreHolder.loadMoreStatus = (LoadMoreStatus.Loading)
                        rVAdapter.notifyItemChanged(loadMoreHolder.getLoadMoreViewPosition())
                        loadMoreHolder.loadMoreStatus = (LoadMoreStatus.Loading)
                        // With an attached RecyclerView, a DispatchRunnable with code 12 is queued
                        // on the view's message queue instead of running inside the click. Without
                        // one, the listener's onLoadMore is called directly, and nothing runs if
                        // that listener is null.
                        if (rVAdapter.recyclerViewOrNull != null) {
                            rVAdapter.recyclerViewOrNull!!.post(
                                com.lorvevan.wukongim.message.timer.DispatchRunnable(
                                    loadMoreHolder,
                                    12
                                )
                            )
                        } else {
                            loadMoreHolder.listener?.onLoadMore()
                        }
                    }
                } else if (mLoadMoreStatus == LoadMoreStatus.Complete) {
                    if (mLoadMoreStatus != LoadMoreStatus.Loading) {
                        loadMoreHolder.loadMoreStatus = (LoadMoreStatus.Loading)
                        rVAdapter.notifyItemChanged(loadMoreHolder.getLoadMoreViewPosition())
                        loadMoreHolder.loadMoreStatus = (LoadMoreStatus.Loading)
                        if (rVAdapter.recyclerViewOrNull != null) {
                            rVAdapter.recyclerViewOrNull!!.post(
                                com.lorvevan.wukongim.message.timer.DispatchRunnable(
                                    loadMoreHolder,
                                    12
                                )
                            )
                        } else {
                            loadMoreHolder.listener?.onLoadMore()
                        }
                    }
                }
            }

            // The full-screen toggle goes to StyledPlayerControlView's private
            // onFullScreenButtonClicked, invoked by name with the clicked view as its single
            // argument.
            22 -> call(StyledPlayerControlView::class.java, target as StyledPlayerControlView, "onFullScreenButtonClicked", v)

            23 -> {
                val c = (target as AudioTrackSelectionAdapter).controlView
                val exoPlayer = c.player
                // The whole branch is skipped when the player is null or when S0 with 29 returns
                // false. Otherwise the value from F1 seeds a TrackParamsBuilder. Overrides of
                // track type 1 are cleared, that type is enabled, and the built TrackParams go to
                // S1.
                if (exoPlayer != null && (exoPlayer as androidx.camera.core.impl.l0_2).S0(29)) {
                    val f = (c.player as e0_2?)!!.F1()
                    val exoPlayer2 = c.player
                    val b = TrackParamsBuilder(f)
                    b.clearOverridesOfType(1)
                    b.enableTrackType(1)
                    (exoPlayer2 as e0_2?)!!.S1(TrackParams(b))
                    // The settings list's subtitle at index 1 is set to the library's automatic
                    // track label, then the popup is closed. subTexts is looked up on the runtime
                    // class of settingsAdapter because member sees only fields declared directly
                    // on the class it is given.
                    val settings = member(StyledPlayerControlView::class.java, c, "settingsAdapter")!!
                    (member(settings.javaClass, settings, "subTexts") as Array<String?>)[1] = c.resources.getString(R.string.exo_track_selection_auto)
                    (member(StyledPlayerControlView::class.java, c, "settingsWindow") as PopupWindow).dismiss()
                }
            }

            24 -> {
                val twVh = target as SettingViewHolder
                // Row 0 opens the playback-speed list and row 1 opens the audio-track list, both
                // anchored on the private settingsButton. Any other position, including -1 for an
                // unbound row, just closes the settings popup.
                val iAdapterPosition = twVh.adapterPosition
                val tw = twVh.controlView
                val tWrap = member(StyledPlayerControlView::class.java, tw, "settingsButton")
                if (iAdapterPosition == 0) {
                    call(StyledPlayerControlView::class.java, tw, "displaySettingsWindow", member(StyledPlayerControlView::class.java, tw, "playbackSpeedAdapter"), tWrap)
                } else if (iAdapterPosition == 1) {
                    call(StyledPlayerControlView::class.java, tw, "displaySettingsWindow", member(StyledPlayerControlView::class.java, tw, "audioTrackSelectionAdapter"), tWrap)
                } else {
                    (member(StyledPlayerControlView::class.java, tw, "settingsWindow") as PopupWindow).dismiss()
                }
            }

            25 -> {
                val qVh = target as TrackSelectionAdapter
                val qs = qVh.playerControlView2
                val exoPlayer3 = qs.player
                // This uses the same guard as code 23. A builder seeded from F1 has overrides of
                // track type 3 cleared and ignoredTextSelectionFlags set to -3, and the result
                // goes to S1. The settings popup is then dismissed, but unlike code 23 no subtitle
                // is changed.
                if (exoPlayer3 != null && (exoPlayer3 as androidx.camera.core.impl.l0_2).S0(29)) {
                    val f2 = (qs.player as e0_2?)!!.F1()
                    val exoPlayer4 = qs.player
                    val b2 = TrackParamsBuilder(f2)
                    b2.clearOverridesOfType(3)
                    b2.ignoredTextSelectionFlags = -3
                    (exoPlayer4 as e0_2?)!!.S1(TrackParams(b2))
                    (member(StyledPlayerControlView::class.java, qs, "settingsWindow") as PopupWindow).dismiss()
                }
            }

            26 -> {
                val layoutManager = target as ControlLayoutManager
                // The auto-hide timer restarts on every click before any overflow animation
                // starts. A view id other than the two overflow buttons only restarts the timer.
                layoutManager.resetHideTimer()
                if (v.id == R.id.exo_overflow_show) {
                    layoutManager.overflowShowAnimator.start()
                } else if (v.id == R.id.exo_overflow_hide) {
                    layoutManager.overflowHideAnimator.start()
                }
            }

            // Codes 27 and 28, like 9 to 11, pass the target and the clicked view to a static
            // handler on the call view's own class.
            27 -> AudioCallerWaitingAndAcceptedView.d(
                target as AudioCallerWaitingAndAcceptedView,
                v
            )

            28 -> VideoCallerWaitingView.a(target as VideoCallerWaitingView, v)

            else -> DeregisterActivity.handleClick(target as DeregisterActivity)
        }
    }

    /** Reads a library class's own field, private there, by its name. */
    private fun member(type: Class<*>, owner: Any, name: String): Any? {
        // getDeclaredField searches only the exact class given, not its superclasses, and throws
        // NoSuchFieldException when the name is absent. Accessibility is set on every call because
        // each lookup returns a new Field object.
        val field = type.getDeclaredField(name)
        field.isAccessible = true
        return field.get(owner)
    }

    /** Calls a library class's own method, private there, by its name. */
    private fun call(type: Class<*>, owner: Any, name: String, vararg args: Any?): Any? {
        // Methods are matched by name and argument count only, not by parameter types. Among
        // overloads of equal arity the first in declaredMethods order wins, and that order is
        // unspecified. No match throws NoSuchElementException.
        val method = type.declaredMethods.first { it.name == name && it.parameterCount == args.size }
        method.isAccessible = true
        // Any exception thrown inside the invoked method reaches the caller wrapped in
        // InvocationTargetException. A null from member, passed through as an argument, is handed
        // on unchanged.
        return method.invoke(owner, *args)
    }
}
