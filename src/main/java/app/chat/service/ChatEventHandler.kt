/*
 * Connects the chat screen and the IM SDK to the app's network, media, camera and notification
 * code, with one class serving many listener and callback interfaces. Several methods branch on
 * the constructor's `variant`, so each instance is built for one role. Most SDK hooks return
 * nothing useful right away. They start an async request through a shared model or uploader and
 * pass a callback object that later reports to the SDK listener, and the getters return null
 * meanwhile. Attachment upload is the most involved path: it counts the pending uploads and shares
 * atomic counters across every per-item callback.
 */
package app.chat.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.sync.MsgService
import app.sync.WKModelHolder
import app.sync2.TaskCallback
import app.sync2.TaskHolder
import app.upload.UploadManager
import app.upload.FileUploader
import app.util.MixedHandler
import call.CallNotification
import camera.SurfaceReleaseCallback
import com.alibaba.fastjson.JSONObject
import com.chat.base.base.WKBaseModel
import com.chat.base.common.CommonModel
import com.chat.base.config.MediaUrlHelper
import com.chat.uikit.R
import com.chat.uikit.TabActivity
import com.chat.uikit.chat.ChatActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.entity.WKChannelMember
import com.lorvevan.wukongim.entity.WKMsg
import com.lorvevan.wukongim.entity.WKMsgExtra
import com.lorvevan.wukongim.interfaces.IChannelInfoListener
import com.lorvevan.wukongim.interfaces.IChannelMemberInfoListener
import com.lorvevan.wukongim.interfaces.IChannelMemberListResult
import com.lorvevan.wukongim.interfaces.IGetChannelInfo
import com.lorvevan.wukongim.interfaces.IGetChannelMemberInfo
import com.lorvevan.wukongim.interfaces.IGetChannelMemberList
import com.lorvevan.wukongim.interfaces.IMessageStoreBeforeIntercept
import com.lorvevan.wukongim.interfaces.IRefreshChannelAvatar
import com.lorvevan.wukongim.interfaces.ISyncChannelMembers
import com.lorvevan.wukongim.interfaces.ISyncChannelMsgBack
import com.lorvevan.wukongim.interfaces.ISyncChannelMsgListener
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener
import com.lorvevan.wukongim.interfaces.IUploadAttachmentListener
import com.lorvevan.wukongim.interfaces.IUploadMsgExtraListener
import com.lorvevan.wukongim.msgmodel.WKMediaMessageContent
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent
import com.lorvevan.wukongim.msgmodel.WKVideoContent
import database.AppDatabase
import edit.ImageEditCallback
import messaging.MessageSender
import messaging.ReadReceiptListener
import executor.CameraExecutors
import com.google.android.exoplayer2.extractor.Extractor
import core.AppContext
import app.group.GroupApi
import app.group.GroupModelHolder
import handler.AttachmentUploader
import handler.AttachmentUploaderHolder
import handler.ChannelInfoCallback
import handler.MixedImageUploadCallback
import handler.MixedVideoCoverUploadCallback
import handler.UploadTaskHolder
import handler.VideoCoverUploadCallback
import app.captcha.ListUtils
import helper.ResultHandler
import com.chat.base.common.ResultListener
import app.captcha.ToastHelper
import io.reactivex.rxjava3.functions.Consumer
import app.log.LogUtil
import com.google.android.material.navigation.j_2 as ItemClickListener
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
import toolbar.ChatActivityListener
import app.endpoint.ToolbarItem
import androidx.transition.Transition
import androidx.transition.Transition.TransitionListener
import transition.TransitionNotification
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * `variant` is read only by notifyListener, invoke, getExtractorConstructor and onResult(Int,
 * String?); every other method ignores it. Example: invoke with variant 2 builds a toolbar item
 * whose handler is `ChatEventHandler(1)`, and since 1 matches no case there, that handler's invoke
 * runs the cancel branch.
 */
class ChatEventHandler(val variant: Int) : ItemClickListener, ChatActivityListener, ReadReceiptListener, Consumer<Any>,
    Preview.SurfaceProvider, OnApplyWindowInsetsListener, CornerSizeUnaryOperator, OnMediaEditInterceptListener,
    IGetChannelInfo, IGetChannelMemberList, IGetChannelMemberInfo, IRefreshChannelAvatar, ISyncChannelMembers,
    IMessageStoreBeforeIntercept, IUploadAttachmentListener, ISyncChannelMsgListener, IUploadMsgExtraListener,
    ResultListener, TransitionNotification {

    /**
     * Variant 28 reports the start of the transition; every other variant reports its end.
     */
    override fun notifyListener(listener: TransitionListener, transition: Transition) {
        when (variant) {
            28 -> listener.onTransitionStart(transition)
            else -> listener.onTransitionEnd(transition)
        }
    }

    override fun accept(error: Any) {
        error as Throwable
    }

    /**
     * Returns false only for a type-20 message whose channel is known locally and whose remote
     * extra map holds a "screenshot" key with value null or 0. A missing channel, a missing map or
     * key, or any other type gives true. Example: "screenshot" = 1 keeps the message.
     */
    override fun isSaveMsg(msg: WKMsg?): Boolean {
        var isVideoCancel = false
        if (msg != null && msg.type == 20) {
            val channel = WKIM.getInstance().channelManager.getChannel(msg.channelID, msg.channelType)
            if (channel != null) {
                val remoteExtraMap = channel.remoteExtraMap
                if (remoteExtraMap != null && remoteExtraMap.containsKey("screenshot")) {
                    val screenshot = channel.remoteExtraMap["screenshot"]
                    // A null value counts as 0 here, so it also blocks the save.
                    if ((screenshot?.let { it as Int } ?: 0) == 0) {
                        isVideoCancel = true
                    }
                }
            }
        }
        return !isVideoCancel
    }

    override fun onChatActivity(activity: ChatActivity) {
    }

    /**
     * The editing flag is set before "edit_img" is dispatched through the registry, so it is
     * already true when the ImageEditCallback runs.
     */
    override fun onStartMediaEdit(fragment: Fragment, media: LocalMedia, requestCode: Int) {
        AppDatabase.instance.mediaEditing = true
        val registry = MessageSender.registry
        media.realPath
        registry.invoke(ImageEditCallback(27), "edit_img")
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        // Detached texture gives the camera a surface without an attached GL context
        val texture = SurfaceTexture(0)
        // The buffer size is taken from the request's resolution, so the texture matches the frame
        // size the camera asked for.
        texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        texture.detachFromGLContext()
        val surface = Surface(texture)
        // CameraX runs the result listener on the given executor once the camera no longer uses
        // the surface. That listener holds both the surface and its texture.
        request.provideSurface(surface, CameraExecutors.defaultExecutor(), SurfaceReleaseCallback(2, surface, texture))
    }

    override fun onGetChannelInfo(
        channelId: String?,
        channelType: Byte,
        listener: IChannelInfoListener?,
    ): WKChannel? {
        // Only the id and type reach the fetch, through ChannelInfoCallback. The SDK `listener`
        // argument is not passed on.
        CommonModel.instance.getChannel(channelId, channelType, ChannelInfoCallback(channelId, channelType))

        // Nothing is returned now; the channel arrives later, after the request completes.
        return null
    }

    override fun onRefreshChannelAvatar(channelId: String?, channelType: Byte) {
        // A new random UUID with its dashes removed gives a 32-character key on every call, so two
        // refreshes never store the same key.
        val uuid = UUID.randomUUID().toString()
        val uuidStr =
            uuid.replace("-", "")
        // Remove the cached avatar file so it gets downloaded again
        val avatarPath = MediaUrlHelper.avatarCacheDir + channelType.toInt() + "_" + channelId
        val file = File(avatarPath)
        if (file.exists()) {
            file.delete()
        }
        // The key is stored only after the old file is deleted, so nothing reads the stale file
        // under the new key.
        WKIM.getInstance().channelManager.updateAvatarCacheKey(channelId, channelType, uuidStr)
    }

    override fun request(
        channelId: String?,
        channelType: Byte,
        keyword: String?,
        page: Int,
        limit: Int,
        result: IChannelMemberListResult?,
    ) {
        val model = GroupModelHolder.model
        // A paged member search: keyword, page and limit go to the server as given, and
        // MixedHandler gets the model and the SDK result callback to report the matches.
        model.request(
            WKBaseModel.createService(GroupApi::class.java).searchMembers(channelId, keyword, page, limit),
            MixedHandler(model, 6, result, false)
        )
    }

    override fun invoke(param: Any?): Any? {
        return when (variant) {
            // The toolbar item's handler is a separate instance with variant 1, which falls to the
            // cancel branch of this method.
            2 -> ToolbarItem(
                "wk_chat_toolbar_emoji",
                R.drawable.ic_chat_toolbar_emoji, -1,
                null, ChatEventHandler(1)
            )

            16 -> {
                // `param` is used as a channel id with channel type 1. A non-String param does
                // nothing and still returns null.
                if (param is String) {
                    val channel = WKIM.getInstance().channelManager.getChannel(param, 1.toByte())
                    val title = if (channel != null) {
                        // The title prefers the channel remark, falls back to the channel name,
                        // and is empty when the channel is unknown locally.
                        if (TextUtils.isEmpty(channel.channelRemark)) channel.channelName else channel.channelRemark
                    } else {
                        ""
                    }
                    // The pattern is no delay, 1000 ms on, 1000 ms off, with repeat index 0. It
                    // loops from the start until Vibrator.cancel is called, which the else branch
                    // does.
                    val app = AppDatabase.instance
                    (app.getContext().getSystemService("vibrator") as Vibrator)
                        .vibrate(
                            longArrayOf(0L, 1000L, 1000L), 0,
                            AudioAttributes.Builder().setContentType(4).setUsage(5).build()
                        )
                    val context: Context = AppContext.instance.getContext()
                    val content = app.getContext().getString(R.string.invite_call)
                    val intent = Intent(context, TabActivity::class.java)
                    val builder = ListUtils.createNotificationBuilder(context, CallNotification.channelId, title, content, intent)
                    // The icon is set on the builder's notification field before build, so the
                    // built notification carries it.
                    builder.notification.icon = CallNotification.iconRes
                    val notification: Notification = builder.build()
                    // Id 2 is the same id the else branch cancels, so the two branches act as a
                    // pair: show and ring, then stop and remove.
                    ListUtils.showNotification(context, 2, notification)
                }
                null
            }

            else -> {
                (AppDatabase.instance.getContext().getSystemService("vibrator") as Vibrator).cancel()
                val context: Context = AppContext.instance.getContext()
                // This branch stops any repeating vibration and removes notification 2 whatever
                // the param is.
                val systemService = context.getSystemService("notification")
                (systemService as NotificationManager).cancel(2)
                null
            }
        }
    }

    override fun onResult(
        channelId: String?,
        channelType: Byte,
        uid: String?,
        listener: IChannelMemberInfoListener?,
    ): WKChannelMember? {
        // The member is fetched as a type-1 channel keyed by uid. ChannelToMemberListener carries
        // the group's id and type and the SDK listener so the result can be mapped back to a
        // member. Null is returned meanwhile.
        CommonModel.instance.getChannel(uid, 1.toByte(), com.lorvevan.wukongim.manager.ChannelToMemberListener(channelId, channelType, listener))
        return null
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Loads extractor classes by name at run time, so a class missing from the build surfaces as
     * ClassNotFoundException, as declared.
     */
    fun getExtractorConstructor(): Constructor<*>? {
        val constructor: Constructor<*>? = null
        when (variant) {
            3 -> {
                // The static isAvailable is invoked with a null receiver. Comparing `true ==`
                // against the returned Object means null or a non-Boolean result counts as not
                // available.
                return if (true == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) {
                    // This constructor takes one int argument (Integer.TYPE). When the library is
                    // unavailable, the null `constructor` is returned.
                    Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor::class.java).getConstructor(Integer.TYPE)
                } else {
                    constructor
                }
            }
            else -> {
                // Every variant other than 3 returns the no-argument constructor of the MIDI
                // extractor, with no availability check.
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java).getConstructor()
            }
        }
    }

    override fun onSyncChannelMembers(channelId: String?, channelType: Byte) {
        // Only type-2 channels with a non-empty id are synced; anything else returns silently.
        if (TextUtils.isEmpty(channelId) || channelType != 2.toByte()) return
        GroupModelHolder.model.syncMembers(channelId, null)
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val statusBars = insets.getInsets(1)
        val navigationBars = insets.getInsets(2)
        val gestures = insets.getInsets(16)
        // The bottom padding is the larger of the two bottom insets. Example: navigation 48 px and
        // gestures 32 px give 48.
        val bottom = Math.max(navigationBars.bottom, gestures.bottom)
        view.setPadding(view.paddingLeft, statusBars.top, view.paddingRight, bottom)
        // Only top and bottom padding change; left and right keep their values. The insets are
        // returned unconsumed, so child views still receive them.
        return insets
    }

    override fun onClick(id: Int) {
        // Only id 1 dispatches anything; all other ids are ignored.
        if (id == 1) {
            MessageSender.registry.invoke(null, "show_set_chat_pwd")
        }
    }

    override fun onUpload(msgExtra: WKMsgExtra) {
        val wkMsg =
            WKIM.getInstance().msgManager.getWithMessageID(msgExtra.messageID)
        // The sequence stays 0 when the message is not in the local store, and the edit request is
        // still sent.
        var messageSeq = 0
        if (wkMsg != null) {
            messageSeq = wkMsg.messageSeq.toInt()
        }

        val model = WKModelHolder.model
        val params = JSONObject()
        params.put("message_id", msgExtra.messageID)
        params.put("message_seq", messageSeq)
        params.put("channel_id", msgExtra.channelID)
        params.put("channel_type", msgExtra.channelType)
        // The edited content goes with the ids, so the server can find the message by id, sequence
        // and channel.
        params.put("content_edit", msgExtra.contentEdit)
        model.request(
            WKBaseModel.createService(MsgService::class.java)
                .editMessage(params),
            ResultHandler(13)
        )
    }

    override fun apply(cornerSize: CornerSize): CornerSize {
        // Only absolute sizes are wrapped, keeping the same value in a ClampedCornerSize; relative
        // and other sizes pass through unchanged.
        val dd = if (cornerSize is AbsoluteCornerSize) {
            ClampedCornerSize(cornerSize.cornerSize)
        } else {
            cornerSize
        }

        return dd
    }

    override fun onUploadAttachmentListener(
        msg: WKMsg,
        listener: IUploadAttacResultListener,
    ) {
        val uploader = AttachmentUploaderHolder.instance
        // Message types not listed in this when fall to the empty branch and never call
        // `listener`.
        when (msg.type) {
            2, 3, 4, 6, 8 -> {
                val iMediaMessageContent =
                    msg.baseContentMsgModel as WKMediaMessageContent
                // An existing url means the file is already on the server, so success is reported
                // without uploading. With neither url nor local path, failure is reported.
                if (!TextUtils.isEmpty(iMediaMessageContent.url)) {
                    listener.onUploadResult(true, iMediaMessageContent)
                } else if (!TextUtils.isEmpty(iMediaMessageContent.localPath)) {
                    val fileUploader = FileUploader.instance
                    val uploadPath = UploadManager.getUploadPath(msg.channelID, msg.channelType, iMediaMessageContent.localPath)
                    val messagePath = iMediaMessageContent.localPath
                    fileUploader.upload(
                        uploadPath, messagePath, "chat", msg.type, messagePath,
                        TaskCallback(iMediaMessageContent, 16, listener, false)
                    )
                } else {
                    listener.onUploadResult(false, msg.baseContentMsgModel)
                }
            }

            17 -> {
                Log.d("MixedMedia", "uploadChatAttachment: 媒体消息===")
                val iMediaMessageContent =
                    msg.baseContentMsgModel as WKMixedMessageContent
                // A missing or empty item list counts as success, so an empty message is not
                // blocked.
                if (iMediaMessageContent.content == null || iMediaMessageContent.content.items == null || iMediaMessageContent.content.items.isEmpty()) {
                    listener.onUploadResult(true, iMediaMessageContent)
                    return
                }

                val itemsToUpload: ArrayList<WKMixedMessageContent.MediaItem> = ArrayList()
                val originalIndices = ArrayList<Int>()

                // Videos upload a cover as well, so each one counts twice
                var pendingVideoCount = 0
                for (i in 0 until iMediaMessageContent.content.items.size) {
                    val item = iMediaMessageContent.content.items[i]

                    // Only items with a local file and no url are queued; items already uploaded
                    // are skipped. `originalIndices` keeps each queued item's position in the full
                    // list.
                    if (!TextUtils.isEmpty(item.localPath) && TextUtils.isEmpty(item.url)) {
                        itemsToUpload.add(item)

                        originalIndices.add(i)

                        if ("video".equals(item.mediaType, ignoreCase = true)) {
                            pendingVideoCount++
                        }
                    }
                }

                // Example: two images and one video needing upload give 3 items plus 1 video, so 4
                // uploads must finish.
                val pendingUploadCount = itemsToUpload.size + pendingVideoCount
                if (pendingUploadCount == 0) {
                    listener.onUploadResult(true, iMediaMessageContent)
                    return
                }
                // Both counters are shared by every callback for this message, so completion and
                // failure are judged across all its uploads.
                val successCount = AtomicInteger(0)
                val isUploadFailed = AtomicInteger(0)

                // A registered task for this message cannot be used here
                if (UploadTaskHolder.registry.entries.get(msg.clientMsgNO) != null) throw ClassCastException()

                for (i in itemsToUpload.indices) {
                    val item = itemsToUpload[i]
                    val originalIndex = originalIndices[i]

                    if ("video".equals(item.mediaType, ignoreCase = true)) {
                        // With a cover url already set, no cover is uploaded. checkUploadComplete
                        // is called first, then uploadMixedVideo gets the same counters and the
                        // item's original index.
                        if (!TextUtils.isEmpty(item.cover)) {
                            AttachmentUploader.checkUploadComplete(
                                iMediaMessageContent,
                                listener,
                                pendingUploadCount,
                                successCount,
                                isUploadFailed
                            )
                            uploader.uploadMixedVideo(
                                msg, item, iMediaMessageContent, listener,
                                pendingUploadCount, successCount, isUploadFailed, originalIndex
                            )
                        } else {
                            // The cover frame is extracted only when no local cover exists, and it
                            // is saved on the item so a later attempt reuses it.
                            if (TextUtils.isEmpty(item.localCoverPath)) {
                                val localCoverPath = MixedHandler.saveVideoFrame(item.localPath)
                                Log.d("MixedMedia", "initListener  coverLocalPath: $localCoverPath")
                                item.localCoverPath = localCoverPath
                            }

                            val fileUploader = FileUploader.instance
                            // The original index is appended so items of one message get distinct
                            // upload paths. Example: the item at position 3 passes "3".
                            val uploadPath = UploadManager.getIndexedUploadPath(
                                msg.channelID, msg.channelType, item.localCoverPath,
                                "" + originalIndex
                            )
                            val localCoverPath = item.localCoverPath
                            // The cover goes up with type -1, as in the single-video case.
                            // MixedVideoCoverUploadCallback gets the message and index for the
                            // video's own upload.
                            fileUploader.upload(
                                uploadPath, localCoverPath, "chat", -1, localCoverPath,
                                MixedVideoCoverUploadCallback(
                                    uploader, item, iMediaMessageContent, listener,
                                    pendingUploadCount, successCount, isUploadFailed,
                                    msg, originalIndex
                                )
                            )
                        }
                    } else {
                        Log.d("MixedMedia", "processMixedImageAttachment: 准备上传图片===" + item.localPath)
                        val fileUploader = FileUploader.instance
                        val uploadPath = UploadManager.getIndexedUploadPath(
                            msg.channelID,
                            msg.channelType,
                            item.localPath,
                            "" + originalIndex
                        )
                        val localPath = item.localPath
                        // Images upload with the message's own type, unlike covers, which use -1.
                        fileUploader.upload(
                            uploadPath, localPath,
                            "chat", msg.type, localPath,
                            MixedImageUploadCallback(
                                uploader, item, iMediaMessageContent, listener,
                                pendingUploadCount, successCount, isUploadFailed
                            )
                        )
                    }
                }
            }

            5 -> {
                val iVideoContent =
                    msg.baseContentMsgModel as WKVideoContent
                // A video counts as uploaded only when both its cover and its url are set. If the
                // cover is missing, the cover is uploaded first with type -1, and the callback
                // gets the message for the next step. With the cover already uploaded, that next
                // step, the video file's upload, runs at once.
                if (!TextUtils.isEmpty(iVideoContent.cover) && !TextUtils.isEmpty(iVideoContent.url)) {
                    listener.onUploadResult(true, msg.baseContentMsgModel)
                } else if (TextUtils.isEmpty(iVideoContent.cover)) {
                    val fileUploader = FileUploader.instance
                    val uploadPath = UploadManager.getUploadPath(msg.channelID, msg.channelType, iVideoContent.coverLocalPath)
                    val messagePath = iVideoContent.coverLocalPath
                    fileUploader.upload(
                        uploadPath, messagePath, "chat", -1, messagePath,
                        VideoCoverUploadCallback(iVideoContent, msg, listener)
                    )
                } else {
                    // The cover is already uploaded, so the callback's success step is called
                    // directly with the existing cover url, skipping a second cover upload.
                    VideoCoverUploadCallback(iVideoContent, msg, listener).onSuccess(iVideoContent.cover, null, 0)
                }
            }

            else -> {}
        }
    }

    /**
     * A code of 200 shows nothing in every variant. Variant 6 shows the plain text, and every
     * other variant calls show(3, msg).
     */
    override fun onResult(resultCode: Int, msg: String?) {
        when (variant) {
            0 -> if (resultCode != 200) {
                ToastHelper.instance.show(3, msg)
            }

            6 -> if (resultCode != 200) {
                ToastHelper.instance.showText(msg)
            }

            else -> if (resultCode != 200) {
                ToastHelper.instance.show(3, msg)
            }
        }
    }

    /**
     * Forwards the SDK's sequence range, limit and pull mode unchanged, adding the device uuid.
     * TaskHolder passes the server's answer to `back`.
     */
    override fun syncChannelMsgs(
        channelId: String?,
        channelType: Byte,
        startMessageSeq: Long,
        endMessageSeq: Long,
        limit: Int,
        pullMode: Int,
        back: ISyncChannelMsgBack?,
    ) {
        Log.d("TAG", "initIMListener: 频道信息同步-------------》")
        val model = WKModelHolder.model
        val params = JSONObject()
        params.put("channel_id", channelId)
        params.put("channel_type", channelType)
        params.put("start_message_seq", startMessageSeq)
        params.put("end_message_seq", endMessageSeq)
        params.put("limit", limit)
        params.put("pull_mode", pullMode)
        // The device uuid is read fresh on each sync call rather than cached here.
        params.put("device_uuid", MediaUrlHelper.getDeviceUuid())
        LogUtil.info("SyncMsg", "请求message/channel/sync接口的参数$params")
        model.request(
            WKBaseModel.createService(MsgService::class.java)
                .syncChannelMessages(params),
            TaskHolder(model, 7, back, false)
        )
    }
}
