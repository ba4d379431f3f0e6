/*
 * Packs several unrelated click handlers into one View.OnClickListener: the case number a picks a
 * branch, and the four untyped slots b to e are cast to whatever that branch needs. The cases
 * cover joining a group call, picking a media track, starting an app update download, installing a
 * single-click guard and opening an image preview with a forward action; any number other than 0
 * to 4 takes the last branch. A slot holding the wrong type fails with ClassCastException at click
 * time, not at construction.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall

import android.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.camera.core.impl.l0_2
import androidx.fragment.app.FragmentActivity

import click.ClickUtils

import com.chad.library.adapter.base.e
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.base.config.MediaUrlHelper
import com.chat.base.entity.AppVersion
import com.chat.base.entity.ImagePopupBottomSheetItem
import com.chat.uikit.R
import com.chat.uikit.enity.WKPinnedMsg
import com.google.android.exoplayer2.e0_2
import com.google.common.collect.ImmutableList
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.lorvevan.wukongim.msgmodel.WKImageContent

import dialog.DialogHolder
import dialog.DialogUtils

import chat.media.ImageSendClickListener as ForwardLoader
import chat.media.ForwardClickListener as ModelLoader
import chat.media.PinnedMessageAdapter2 as PinnedMessageAdapter
import com.chad.library.adapter.base.e as ProxyDecoder

import app.download.MediaTrackGroup as ChannelHolder

import com.google.android.exoplayer2.trackselection.TrackSelectionOverride as TrackOverride
import trackselection.TrackParams as TrackParameters
import trackselection.TrackParamsBuilder as TrackParametersBuilder

import trackselection.TrackItem as TrackInfo
import trackselection.BaseTrackAdapter as TrackSettings

import update.ClickDialog

class a_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : View.OnClickListener {

    /**
     * Reorders its arguments into the slots: a = i2, b = adapter, c = obj, d = str, e = obj2, so
     * the string lands in d, the slot the image branches read as a URL.
     */
    constructor(adapter: e, str: String?, obj: Any?, obj2: Any?, i2: Int) : this(i2, adapter, obj, str, obj2)

    override fun onClick(view: View) {
        var enabled: Boolean
        // The locals rename the slots by position: first is b, second c, third d, fourth e.
        val fourth = e
        val second = c
        val third = d
        val first = b
        when (a) {
            0 -> {
                // Case 0 does no work itself; it passes the cast slots and the clicked view on.
                JoinInGroupCallView.b(
                    first as JoinInGroupCallView,
                    second as TUICommonDefine.RoomId,
                    third as String,
                    fourth as TUICallDefine.MediaType,
                    view
                )
                return
            }
            1 -> {
                val controller = first as TrackSettings
                val player = second as l0_2
                // When player.S0(29) is false the click does nothing; otherwise new parameters are
                // built from player.F1() and given to S1.
                if (player.S0(29)) {
                    val forwardingPlayer = player as e0_2
                    val params = forwardingPlayer.F1()
                    val builder = TrackParametersBuilder(params)
                    val track = fourth as TrackInfo
                    val trackIndexes = ImmutableList.of(track.trackIndex)
                    val group = third as ChannelHolder
                    val trackOverride = TrackOverride(group.group, trackIndexes)
                    val overrideGroup = trackOverride.mediaTrackGroup
                    // Clearing overrides of the group's type before adding the new one leaves one
                    // chosen track for that type, so picking another track of the same type
                    // replaces the earlier choice instead of stacking with it.
                    builder.clearOverridesOfType(overrideGroup.type)
                    builder.addOverride(trackOverride)
                    builder.enableTrackType(track.trackGroup.b.type)
                    forwardingPlayer.S1(TrackParameters(builder))
                    // The chosen track's label becomes the controller's title, and then the
                    // settings popup is closed.
                    controller.setTitle(track.label)
                    // settingsWindow is private in the served StyledPlayerControlView.
                    val settingsWindow = com.google.android.exoplayer2.ui.StyledPlayerControlView::class.java.getDeclaredField("settingsWindow")
                    settingsWindow.isAccessible = true
                    (settingsWindow.get(controller.playerControlView) as android.widget.PopupWindow).dismiss()
                    return
                }
                return
            }
            2 -> {
                val updater = first as ClickDialog
                val appVersion = second as AppVersion
                val is_force = appVersion.is_force
                val activity = fourth as FragmentActivity
                // Any is_force other than 1 counts as optional: the dialog closes and the download
                // starts. A value of 1 keeps the dialog up and shows its progress bar, scaled 0 to
                // 100, before the same download.
                if (is_force != 1) {
                    val alertDialog = third as AlertDialog
                    alertDialog.dismiss()
                    updater.download(activity, appVersion.app_version, MediaUrlHelper.resolveUrl(appVersion.download_url))
                    return
                }
                val progressBar: ProgressBar = updater.progressBar as ProgressBar
                progressBar.setMax(100)
                val progressBar2: ProgressBar = updater.progressBar as ProgressBar
                // 0 is View.VISIBLE.
                progressBar2.setVisibility(0)
                updater.download(activity, appVersion.app_version, MediaUrlHelper.resolveUrl(appVersion.download_url))
                return
            }
            3 -> {
                // Null slots fall back to a 1000 ms interval and enabled = true; a non-null value
                // of another type still throws.
                val interval = second as Int? ?: 1000
                enabled = third as Boolean? ?: true
                ClickUtils.setOnSingleClick(first as View, interval, enabled, fourth as View.OnClickListener)
                return
            }
            4 -> {
                val baseViewHolder = second as BaseViewHolder
                val adapter = first as ProxyDecoder
                val forwardText = adapter.m().getString(R.string.forward)
                val imageView = baseViewHolder.getView<ImageView>(R.id.imageView)
                // The preview opens with one image, the single URL from d and the view that shows
                // it, starting at index 0.
                val views = arrayListOf(imageView)
                val urls = arrayListOf(third as String)
                val items = ArrayList<ImagePopupBottomSheetItem>()
                val content = fourth as WKImageContent
                // The only popup item is a forward action backed by ForwardClickListener, given
                // the message content and the adapter.
                items.add(ImagePopupBottomSheetItem(forwardText, R.mipmap.msg_forward, ModelLoader(content, adapter)))
                val dialogUtils = DialogHolder.instance
                DialogUtils.showImagePopup(adapter.m(), null, urls, views, imageView, 0, items, null, null)
                return
            }
            else -> {
                val adapter: e = first as PinnedMessageAdapter
                // Any other case builds a fresh image content from the pinned message: the URL
                // from d plus the payload's width, height and local path, so the forward action
                // gets the same image data.
                val content = WKImageContent()
                val url = third as String
                content.url = url
                val payload = (second as WKPinnedMsg.MessagesDTO).payload
                content.width = payload.width
                content.height = payload.height
                content.localPath = payload.localPath
                val context = adapter.m()
                val imageView = (fourth as BaseViewHolder).getView<ImageView>(R.id.imageView)
                val views = arrayListOf(imageView)
                val urls = arrayListOf(url)
                val items = ArrayList<ImagePopupBottomSheetItem>()
                val string = context.getString(R.string.forward)
                // Unlike case 4, the forward item here uses ImageSendClickListener with the
                // context, not the adapter.
                val loader = ForwardLoader(content, context)
                items.add(ImagePopupBottomSheetItem(string, R.mipmap.msg_forward, loader))
                val dialogUtils = DialogHolder.instance
                DialogUtils.showImagePopup(context, null, urls, views, imageView, 0, items, null, null)
                return
            }
        }
    }
}
