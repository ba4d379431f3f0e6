/*
 * Routes many unrelated UI and I/O callbacks through one object whose behavior is set by the
 * untyped target it wraps and, for picked media, by an integer type. Each interface method casts
 * target to the class it needs, so an instance answers only the callbacks that match the object it
 * was built with. Those objects are chat activities for media, sticker, contact and forwarding
 * events, a ContentProviderClient for query and close, an r2_2 for building and parsing headers, a
 * byte buffer for ID3 peeking, and a SmartRefreshLayout for scroll handling. For that layout,
 * onScrollOffset moves the content, header and footer and picks pull or release states through
 * applyRefreshState, whose None branch may start animateToOffset. The header constructor delegates
 * to the type constructor before adding entries, and a provider client taken in the Context
 * constructor stays held until close.
 */
package app.chat.service

import accessibility.ViewCommand
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.concurrent.futures.h_2
import androidx.concurrent.futures.i_2
import androidx.core.view.i1_2
import app.upload.CallbackAdapter
import chooser.ChooseChatCallback
import com.bumptech.glide.manager.v_2
import com.chat.base.base.WKBaseModel
import com.chat.base.glide.ChooseResult
import com.chat.base.glide.ChooseResultModel
import com.chat.base.glide.preview.CustomPreviewFragment
import com.chat.base.msg.model.WKGifContent
import com.chat.uikit.R
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.chat.ChooseChatActivity
import com.chat.uikit.chat.FileDetailActivity
import com.chat.uikit.contacts.ChooseContactsActivity
import com.chat.uikit.contacts.FriendUIEntity
import com.chat.uikit.search.SearchUserActivity
import com.chat.uikit.user.UserDetailActivity
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.behavior.*
import com.google.common.collect.r2_2
import com.google.common.reflect.x_2
import com.google.common.util.concurrent.ListenableFuture
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.interfaces.OnInjectActivityPreviewListener
import com.scwang.smart.refresh.layout.*
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.lorvevan.tsdd.demo.MainActivity
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.msgmodel.WKImageContent
import com.lorvevan.wukongim.msgmodel.WKVideoContent
import connectivity.StateFunction
import contacts.ChannelCheckListener
import contacts.SearchTextListener
import endpoint.ChooseMediaCallback
import messaging.MessageSender
import events.EventCallback
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.material.snackbar.Snackbar.Callback
import chat.media.ImageSendClickListener
import function.Mapper
import futures.AsyncTransform
import futures.FutureFactory
import futures.ListResultFuture
import holders.RefTriple
import com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import java.io.EOFException
import java.io.IOException
import java.util.Locale
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import lookup.TaggedResult
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.util.ParsableByteArray
import permission.ResultCallback
import provider.ContentQuery
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass.Factory as BinaryClassFactory
import reflection.ClassLoading
import com.scwang.smart.refresh.layout.api.RefreshFooter
import rtsp.RequestHeaders
import snack.Toast
import spinner.SpinnerMode
import sticker.StickerModels
import sticker.StickerService
import sticker.StickerUploadHandler
import tasks.DeferredAction
import tuples.RefPair
import util.ToastProvider
import widget.ValueControl

/**
 * Every method casts the same target field to a different class, so calling a method whose cast
 * does not fit the wrapped object throws ClassCastException rather than failing quietly.
 */
class CallbackDelegate : EventCallback, ViewCommand, SearchTextListener, ValueChangeListener, View.OnClickListener,
    AsyncTransform, i_2, ChooseChatCallback, OnInjectActivityPreviewListener, ResultCallback, ContentQuery,
    StateFunction, ChooseMediaCallback, ChannelCheckListener, LinkHandler {

    /**
     * Chooses the onChooseResult branch (0 for chat media, 1 for stickers, any other value for
     * chosen chats). The constructors set it to 12 for header use and 18 for the provider client.
     */
    var type = 0

    /**
     * Set once by a constructor. It is null only when a caller passes null or the provider lookup
     * finds nothing, and query and close both allow for that.
     */
    val target: Any?

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Type 12 gets an r2_2 for the header methods. Any other type gets a 10-byte ParsableByteArray, sized
     * to hold the fixed ID3 header that readId3Tag peeks.
     */
    constructor(type: Int) {
        this.type = type
        // Only 12 produces the r2_2 that putEntry and parseHeaders cast to; a buffer-backed
        // instance throws ClassCastException there, and an r2_2-backed one does the same in
        // readId3Tag.
        target = if (type == 12) {
            r2_2()
        } else {
            ParsableByteArray(10)
        }
    }

    // Builds the default request headers.
    constructor(userAgent: String, sessionId: String?, cSeq: Int) : this(12) {
        // this(12) has already run, so target is an r2_2 and these casts succeed. Entries go in as
        // User-Agent, then CSeq, then Session only when sessionId is non-null; a cSeq of 3 is
        // stored as the string "3".
        putEntry("User-Agent", userAgent)
        putEntry("CSeq", cSeq.toString())
        if (sessionId != null) {
            putEntry("Session", sessionId)
        }
    }

    constructor(context: Context, authority: Uri) {
        type = 18
        // acquireUnstableContentProviderClient returns null when no provider matches the
        // authority, and query and close check for that. A client that is acquired stays held
        // until close releases it.
        target = context.contentResolver.acquireUnstableContentProviderClient(authority)
    }


    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = target as ContentProviderClient?
        if (client == null) {
            return null
        }
        try {
            // The selection is always the fixed clause "query = ?", so selectionArgs must hold
            // exactly the one value bound to it. No sort order and no cancellation signal are
            // passed.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            // A remote failure is logged and falls through to null, the same result as a missing
            // client, so callers cannot tell the two apart.
            Log.w("FontsProvider", "Unable to query the content provider", e)
        }

        return null
    }

    /**
     * Releases the client acquired by the Context constructor. A null client makes this a no-op.
     */
    override fun close() {
        val client = target as ContentProviderClient?
        client?.release()
    }

    override fun onSearch(text: String) {
        val activity = target as ChooseContactsActivity
        // TextUtils.isEmpty is true only for null or "", so a text of " " is not empty and filters
        // for names that contain a space.
        if (TextUtils.isEmpty(text)) {
            activity.adapter.setItems(activity.allFriends)
        } else {
            val list = ArrayList<FriendUIEntity>()
            val size = activity.allFriends.size
            for (i in 0 until size) {
                val entity = activity.allFriends[i] as FriendUIEntity
                // && binds tighter than ||, so each field's emptiness check guards only its own
                // contains test, and one matching field keeps the entity. For example, "Li"
                // lowercases to "li" and matches a remark "Lily". Matches keep their order from
                // allFriends.
                if (!TextUtils.isEmpty(entity.channel.channelName)
                    && entity.channel.channelName.lowercase(Locale.getDefault())
                        .contains(text.lowercase(Locale.getDefault()))
                    || !TextUtils.isEmpty(entity.channel.channelRemark)
                    && entity.channel.channelRemark.lowercase(Locale.getDefault())
                        .contains(text.lowercase(Locale.getDefault()))
                    || !TextUtils.isEmpty(entity.pying)
                    && entity.pying.lowercase(Locale.getDefault())
                        .contains(text.lowercase(Locale.getDefault()))
                ) {
                    list.add(entity)
                }
            }
            activity.adapter.setItems(list)
        }
    }

    override fun apply(input: Any?): ListenableFuture<Any?>? {
        // The Mapper runs synchronously on the calling thread, and only its return value reaches
        // FutureFactory.immediate. An exception thrown by the Mapper therefore escapes from apply
        // itself rather than reaching the future.
        return FutureFactory.immediate((target as Mapper).apply(input))
    }


    fun putEntry(str: String, str2: String) {
        // The trim drops every leading and trailing char up to and including space, control
        // characters too, so " cseq \t" becomes "cseq" before normalizeName sees it. The value is
        // trimmed the same way but is not normalized.
        val trim = RequestHeaders.normalizeName(str.trim { it <= ' ' })
        val trim2 = str2.trim { it <= ' ' }
        (target as r2_2).e(trim, trim2)
    }

    fun parseHeaders(list: List<*>) {

        for (i in list.indices) {
            val str = list[i] as String
            // The line splits at the first colon plus at most one whitespace char. Because of
            // limit 2, "Session: ab:cd" gives the name "Session" and the value "ab:cd", with the
            // later colon left in the value.
            val split = str.split(":\\s?".toRegex(), limit = 2).toTypedArray()
            // A line with no colon yields one piece and is dropped without error. A list element
            // that is not a String throws ClassCastException.
            if (split.size == 2) {
                putEntry(split[0], split[1])
            }
        }
    }

    /**
     * Each branch returns, so only one runs per call. The branch comes from type, and target must
     * match it: a RefPair for 0, a RefTriple for 1, a ChooseChatActivity otherwise.
     */
    override fun onChooseResult(list: ArrayList<*>) {
        when (type) {
            // Media picked in a chat
            0 -> {
                // This call comes before the permission check, so it runs even when the upload is
                // then refused.
                val router = MessageSender.instance
                router.invoke(false, "open_camera_no_refresh_net")
                val pair = target as RefPair
                // pair.second must be a ChatModule. A null userLimit is treated like a zero
                // uploadPictureOrVideo and leads to the no-permission toast.
                val userLimit = (pair.second as ChatModule).userLimit
                val activity = pair.first as ChatActivity
                if (userLimit != null && userLimit.uploadPictureOrVideo.toInt() != 0) {
                    val size = list.size
                    val config = pair.second as ChatModule
                    // Only a lone video takes this branch. A single image, or any selection of
                    // several items, goes through the per-item loop below, which handles videos
                    // the same way.
                    if (size == 1 && (list[0] as ChooseResult).model == ChooseResultModel.video) {
                        val path = (list[0] as ChooseResult).path
                        val fileSize = x_2.N(path)
                        // The limit is multiplied by 1048576 (1024 × 1024). A
                        // uploadPictureOrVideoMax of 20 allows values up to 20971520, and only a
                        // value strictly greater is refused with the toast.
                        if (fileSize > config.userLimit.uploadPictureOrVideoMax.toInt() * 1048576) {
                            ToastProvider.toaster.show(
                                activity.getString(R.string.upload_size_limit, "" + config.userLimit.uploadPictureOrVideoMax)
                            )
                        } else {
                            val content = WKVideoContent()
                            val path1 = (list[0] as ChooseResult).path
                            content.coverLocalPath = video.VideoFrames.coverPath(path1)
                            content.localPath = (list[0] as ChooseResult).path
                            // Long division truncates, so a value of 5999 from durationMillis is
                            // stored as 5.
                            content.second = video.VideoFrames.durationMillis((list[0] as ChooseResult).path) / 1000L
                            content.size = fileSize
                            activity.sendContent(content)
                        }
                    } else {
                        val size1 = list.size
                        // Items are checked one at a time. An oversize item only shows the toast,
                        // and the loop then goes on to the next path.
                        for (i in 0 until size1) {
                            val path = (list[i] as ChooseResult).path
                            val fileSize = x_2.N(path)
                            if (fileSize > config.userLimit.uploadPictureOrVideoMax.toInt() * 1048576) {
                                ToastProvider.toaster.show(
                                    activity.getString(R.string.upload_size_limit, "" + config.userLimit.uploadPictureOrVideoMax)
                                )
                            } else if ((list[i] as ChooseResult).model == ChooseResultModel.video) {
                                val content = WKVideoContent()
                                content.coverLocalPath = video.VideoFrames.coverPath(path)
                                content.localPath = path
                                content.second = video.VideoFrames.durationMillis(path) / 1000L
                                content.size = fileSize
                                activity.sendContent(content)
                            } else {
                                if (x_2.U(path) && router.invoke(null, "is_register_sticker") is Boolean) {
                                    val content = WKGifContent()
                                    content.format = "gif"
                                    content.localPath = path
                                    val bitmap = BitmapFactory.decodeFile(path)
                                    if (bitmap != null) {
                                        content.height = bitmap.height
                                        content.width = bitmap.width
                                    }
                                    activity.sendContent(content)
                                    return
                                }
                                // Plain images, and any path the sticker check does not accept,
                                // are sent as a WKImageContent built from the path.
                                activity.sendContent(WKImageContent(path))
                            }
                        }
                    }
                } else {
                    // Reached when userLimit is null or uploadPictureOrVideo is 0. Nothing in the
                    // list is sent.
                    ToastProvider.toaster.show(activity.getString(R.string.upload_no_permission))
                }
                return
            }
            // Images picked as stickers
            1 -> {
                // holder must be a RefTriple whose second is the ChatActivity and whose third is
                // the ChatModule carrying userLimit.
                val holder = target as RefTriple
                val userLimit = (holder.third as ChatModule).userLimit
                val conversation = holder.second
                if (userLimit != null && userLimit.uploadPictureOrVideo.toInt() != 0) {
                    val size = list.size
                    for (i in 0 until size) {
                        val path = (list[i] as ChooseResult).path
                        // The fixed cap 512000 is 500 × 1024, which matches the "500" placed in
                        // the toast text. A larger item is skipped with that toast, and the loop
                        // continues.
                        if (x_2.N(path) > 512000L) {
                            ToastProvider.toaster.show(
                                (conversation as ChatActivity).getString(R.string.upload_sticker_size_limit, "500")
                            )
                        } else {
                            // A video gets a typed toast and the method returns at once, so items
                            // after it in the list are not processed.
                            if ((list[i] as ChooseResult).model == ChooseResultModel.video) {
                                ToastProvider.toaster.showTyped(
                                    2,
                                    (conversation as ChatActivity).getString(R.string.ps_select_no_support)
                                )
                                return
                            }
                            // Each accepted image starts its own request. An upload URL is fetched
                            // from StickerService, and StickerUploadHandler receives the model,
                            // the path and a CallbackAdapter of type 3 bound to the conversation.
                            val stickerModel = StickerModels.model
                            val callback = CallbackAdapter(conversation, 3)
                            stickerModel.request(
                                WKBaseModel.createService(StickerService::class.java).getUploadUrl("", "sticker", null),
                                StickerUploadHandler(stickerModel, path, callback)
                            )
                        }
                    }
                } else {
                    ToastProvider.toaster.show(
                        (conversation as ChatActivity).getString(R.string.upload_no_permission)
                    )
                }
                return
            }
            // Chats chosen in ChooseChatActivity
            else -> {
                // The pending callback lives in the shared ChatModule.instance. It is cleared
                // after one delivery, so a later result cannot reach the same caller twice. The
                // activity in target finishes whether or not a callback was waiting.
                val state = ChatModule.instance
                val callback = state.chooseCallback
                if (callback != null) {
                    (callback.target as ChooseChatCallback).onResult(list)
                    state.chooseCallback = null
                }
                (target as ChooseChatActivity).finish()
                return
            }
        }
    }

    /**
     * The cast of target to SwipeDismissBehavior<View> cannot be checked at run time, which is why
     * the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<View>
        // When x(view) returns false, the view is left unchanged and false is returned.
        val canDismiss = behavior.x(view)
        var isRtl = false
        if (canDismiss) {
            // A layoutDirection of 1 is View.LAYOUT_DIRECTION_RTL.
            if (view.layoutDirection == 1) {
                isRtl = true
            }
            val direction = behavior.e
            // Direction 0 in RTL, or direction 1 in LTR, passes minus the view width; every other
            // pairing passes plus the width. With a width of 300, direction 0 passes 300 in LTR
            // and -300 in RTL.
            i1_2.l(if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width, view)
            // The view is then made fully transparent, and the listener in b, if set, gets
            // onDismiss before true is returned.
            view.alpha = 0.0f
            val listener = behavior.b
            if (listener != null) {
                listener.onDismiss(view)
            }
            return true
        }
        return false
    }

    fun createHelper(): RequestHeaders {
        return RequestHeaders(this)
    }

    /**
     * Loads the class for the provided class id.
     *
     *  @return the loaded class, or null if the class was not found.
     */
    fun loadKotlinClass(
        classId: ClassId,
        jvmMetadataVersion: MetadataVersion
    ): TaggedResult? {
        // Nested names are joined with '$' to form the JVM binary name: the relative name
        // "Outer.Inner" in package "a.b" becomes "a.b.Outer$Inner".
        val relativeClassName = classId.relativeClassName.asString().replace('.', '$')
        val packageFqName = classId.packageFqName
        // When packageFqName.isRoot holds, the name is loaded without a package prefix.
        val fullClsName = if (!packageFqName.isRoot)
            "$packageFqName.$relativeClassName"
        else
            relativeClassName

        // target must be the ClassLoader to search. A class that does not load, or one that
        // BinaryClassFactory.create rejects, gives null.
        val cls = ClassLoading.tryLoadClass(fullClsName, target as ClassLoader)
        if (cls != null) {
            val binaryClass = BinaryClassFactory.create(cls)
            if (binaryClass != null) {
                return TaggedResult(binaryClass, 18)
            }
        }

        return null
    }


    /**
     * The Boolean is stored inverted, so true from the caller sets the v_2's b to false. A null or
     * non-Boolean value throws in the cast, and the method always returns null.
     */
    override fun invoke(value: Any?): Any? {
        val enabled = !(value as Boolean)
        (target as v_2).b = enabled
        return null
    }

    /**
     * Applies scrollOffset to the layout and updates its content, header and footer to match.
     * While dragging, it also picks a pull or release state through applyRefreshState. layout.b
     * holds the previous call's offset; this method reads it as old and then overwrites it.
     */
    fun onScrollOffset(scrollOffset: Int, isDragging: Boolean) {
        val layout = target as SmartRefreshLayout
        // A repeated offset returns early unless the header's or the footer's e() returns true, in
        // which case the call goes on through all the steps below.
        if (layout.b == scrollOffset) {
            val header = layout.k1
            if (header == null || !header.e()) {
                val footer = layout.l1
                if (footer == null || !(footer as SimpleComponent).e()) {
                    return
                }
            }
        }
        val old = layout.b
        // The new offset is stored before the state step because applyRefreshState's None branch
        // reads layout.b.
        layout.b = scrollOffset
        if (isDragging) {
            val state = layout.r1
            // The state only changes during a drag whose r1 state is dragging or opening.
            if (state.isDragging || state.isOpening) {
                val headerRate = layout.h1
                // A rate below 10 is a multiple of Z0, and anything else is an absolute value.
                // With h1 1.0 and Z0 100, an offset above 100 asks for ReleaseToRefresh; with h1
                // 150, the threshold is simply 150. A q1 of ReleaseToTwoLevel is left in place.
                if (scrollOffset > (if (headerRate < 10.0f) headerRate * layout.Z0 else headerRate)) {
                    if (layout.q1 != RefreshState.ReleaseToTwoLevel) {
                        applyRefreshState(RefreshState.ReleaseToRefresh)
                    }
                } else {
                    val footerRate = layout.i1
                    // The footer follows the same rule with i1 and b1, applied to the negated
                    // offset: -120 against 1.0 × 100 gives ReleaseToLoad. A set T flag blocks both
                    // pull-up states, leaving PullDownToRefresh for positive offsets.
                    if (-scrollOffset > (if (footerRate < 10.0f) footerRate * layout.b1 else footerRate) && !layout.T) {
                        applyRefreshState(RefreshState.ReleaseToLoad)
                    } else if (scrollOffset < 0 && !layout.T) {
                        applyRefreshState(RefreshState.PullUpToLoad)
                    } else if (scrollOffset > 0) {
                        applyRefreshState(RefreshState.PullDownToRefresh)
                    }
                }
            }
        }
        val content = layout.m1
        val translate = SpinnerMode.translate
        if (content != null) {
            var offset: Int
            var moved: Boolean
            // For a non-negative offset, the content moves by scrollOffset when n(F, k1) is true.
            // Otherwise it goes back to 0, and only if the previous offset was negative.
            if (scrollOffset >= 0) {
                if (layout.n(layout.F, layout.k1)) {
                    offset = scrollOffset
                    moved = true
                } else if (old >= 0) {
                    offset = 0
                    moved = false
                } else {
                    offset = 0
                    moved = true
                }
            } else {
                offset = 0
                moved = false
            }
            // At exactly 0 both blocks run and this one decides. When n(G, l1) is false, the
            // content returns to 0 only if it had been above 0: old 40 and new -10 give offset 0
            // with moved true.
            if (scrollOffset <= 0) {
                if (layout.n(layout.G, layout.l1)) {
                    offset = scrollOffset
                    moved = true
                } else if (old > 0) {
                    offset = 0
                    moved = true
                }
            }
            if (moved) {
                layout.m1.moveSpinner(offset, layout.s, layout.t)
                // When T, U and H are all set, m(C) holds and the footer is a RefreshFooter in
                // translate style, its translationY is set to max(0, offset), so a negative offset
                // leaves it at 0.
                if (layout.T && layout.U && layout.H) {
                    val footer = layout.l1
                    if (footer is RefreshFooter && footer.getSpinnerStyle() == translate && layout.m(layout.C)) {
                        layout.l1.getView().translationY = Math.max(0, offset).toFloat()
                    }
                }
                val front = SpinnerMode.front
                val header = layout.k1
                // A header or footer in front style, or a nonzero t1 or u1 from setComponentState,
                // triggers invalidate when the movement touches that side.
                val headerFront = layout.D && header != null && header.getSpinnerStyle() == front || layout.t1 != 0
                val footer = layout.l1
                val footerFront = layout.E && footer != null && footer.getSpinnerStyle() == front || layout.u1 != 0
                if (headerFront && (offset >= 0 || old > 0) || footerFront && (offset <= 0 || old < 0)) {
                    layout.invalidate()
                }
            }
        }
        // The header is updated when the offset is at or above 0, or when it was above 0 before. A
        // jump from 40 to -30 therefore still brings the header to offset 0.
        if ((scrollOffset >= 0 || old > 0) && layout.k1 != null) {
            val offset = Math.max(scrollOffset, 0)
            val headerHeight = layout.Z0
            val maxDragRate = layout.f1
            // maxDragHeight and percent use the same below-10 rule. With Z0 100, f1 2.5 and h1
            // 1.0, maxDragHeight is 250, and an offset of 50 gives a percent of 0.5.
            val maxDragHeight = (if (maxDragRate < 10.0f) maxDragRate * headerHeight else maxDragRate).toInt()
            val triggerRate = layout.h1
            val percent = offset * 1.0f / (if (triggerRate < 10.0f) triggerRate * headerHeight else triggerRate)
            // Updates go ahead while m(B) holds, or when q1 is RefreshFinish after the drag has
            // ended.
            if (layout.m(layout.B) || layout.q1 == RefreshState.RefreshFinish && !isDragging) {
                // Header views are repositioned only when the stored offset actually changed.
                if (old != layout.b) {
                    if (layout.k1.getSpinnerStyle() == translate) {
                        // A translate-style header shifts by the stored offset. It is invalidated
                        // when t1 is nonzero, the Paint n1 exists and n(F, k1) is false.
                        layout.k1.getView().translationY = layout.b.toFloat()
                        if (layout.t1 != 0 && layout.n1 != null && !layout.n(layout.F, layout.k1)) {
                            layout.invalidate()
                        }
                    } else if (layout.k1.getSpinnerStyle().scale) {
                        val view = layout.k1.getView()
                        val layoutParams = view.layoutParams
                        val params: ViewGroup.MarginLayoutParams =
                            if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else smartRefreshDefaultMargins
                        view.measure(
                            View.MeasureSpec.makeMeasureSpec(view.measuredWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(
                                Math.max(layout.b - params.bottomMargin - params.topMargin, 0),
                                View.MeasureSpec.EXACTLY
                            )
                        )
                        val leftMargin = params.leftMargin
                        val top = params.topMargin + layout.d1
                        view.layout(leftMargin, top, view.measuredWidth + leftMargin, view.measuredHeight + top)
                    }
                    layout.k1.i(isDragging, percent, offset, headerHeight, maxDragHeight)
                }
                if (isDragging && layout.k1.e()) {
                    val x = layout.j.toInt()
                    val width = layout.width
                    // A width of 0 is replaced by 1 so the division cannot be by zero. x is j
                    // truncated, and percentX is j divided by the width.
                    val percentX = layout.j / (if (width == 0) 1 else width)
                    layout.k1.h(x, percentX, width)
                }
            }
        }
        // This mirrors the header for non-positive or previously negative offsets. The footer gets
        // the magnitude of the offset, so -80 is passed as 80.
        if ((scrollOffset <= 0 || old < 0) && layout.l1 != null) {
            val offset = -Math.min(scrollOffset, 0)
            val footerHeight = layout.b1
            val maxDragRate = layout.g1
            val maxDragHeight = (if (maxDragRate < 10.0f) maxDragRate * footerHeight else maxDragRate).toInt()
            val triggerRate = layout.i1
            val percent = offset * 1.0f / (if (triggerRate < 10.0f) triggerRate * footerHeight else triggerRate)
            // Updates go ahead while m(C) holds, or when q1 is LoadFinish after the drag has
            // ended.
            if (layout.m(layout.C) || layout.q1 == RefreshState.LoadFinish && !isDragging) {
                if (old != layout.b) {
                    if (layout.l1.getSpinnerStyle() == translate) {
                        layout.l1.getView().translationY = layout.b.toFloat()
                        if (layout.u1 != 0 && layout.n1 != null && !layout.n(layout.G, layout.l1)) {
                            layout.invalidate()
                        }
                    } else if (layout.l1.getSpinnerStyle().scale) {
                        val view = layout.l1.getView()
                        val layoutParams = view.layoutParams
                        val params: ViewGroup.MarginLayoutParams =
                            if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else smartRefreshDefaultMargins
                        view.measure(
                            View.MeasureSpec.makeMeasureSpec(view.measuredWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(
                                Math.max(-layout.b - params.bottomMargin - params.topMargin, 0),
                                View.MeasureSpec.EXACTLY
                            )
                        )
                        val leftMargin = params.leftMargin
                        val topMargin = params.topMargin
                        val bottom = layout.measuredHeight + topMargin - layout.e1
                        view.layout(leftMargin, bottom - view.measuredHeight, view.measuredWidth + leftMargin, bottom)
                    }
                    (layout.l1 as SimpleComponent).i(isDragging, percent, offset, footerHeight, maxDragHeight)
                }
                if (isDragging && (layout.l1 as SimpleComponent).e()) {
                    val x = layout.j.toInt()
                    val width = layout.width
                    val percentX = layout.j / (if (width == 0) 1 else width)
                    (layout.l1 as SimpleComponent).h(x, percentX, width)
                }
            }
        }
    }

    override fun onEvent() {}

    /**
     * Only the first item with a matching channelID and isCanCheck set flips its check; a matching
     * item that cannot be checked is passed over. The item itself is passed as the change payload
     * for that position.
     */
    override fun toggleChannelCheck(channelId: String) {
        val activity = target as ChooseContactsActivity
        val size = activity.adapter.items.size
        for (i in 0 until size) {
            val friendUIEntity = activity.adapter.items[i] as FriendUIEntity
            if (friendUIEntity.channel.channelID.equals(channelId) && friendUIEntity.isCanCheck) {
                friendUIEntity.check = !friendUIEntity.check
                val adapter = activity.adapter
                adapter.notifyItemChanged(i, adapter.items[i])
                break
            }
        }

        // DeferredAction kind 20 is posted 300 ms later whether or not an item matched. The
        // no-argument Handler binds to the calling thread's Looper, so this must run on a thread
        // that has one.
        Handler().postDelayed(DeferredAction(this, 20), 300L)
    }

    fun openSearchUser(phone: String) {
        val hideItem = Intent(
            (target as ChatActivity),
            SearchUserActivity::class.java
        )
        // target must be a ChatActivity. The number goes to SearchUserActivity under the "phone"
        // extra.
        hideItem.putExtra("phone", phone)
        (target as ChatActivity).startActivity(hideItem)
    }

    /** A tapped @mention (uid, and the group for a group chat) opens that member's detail. */
    override fun handle(first: String?, second: String?) = openUserDetail(first!!, second)

    /**
     * 打开成员详情
     *
     * @param memberUID uid
     * @param groupNo   群ID
     */
    fun openUserDetail(memberUID: String, groupNo: String?) {
        val hideItem = Intent(
            (target as ChatActivity),
            UserDetailActivity::class.java
        )
        hideItem.putExtra("uid", memberUID)
        // The "groupID" extra is added only for a non-empty groupNo, so a null or "" groupNo opens
        // the plain user detail.
        if (!TextUtils.isEmpty(groupNo)) {
            hideItem.putExtra("groupID", groupNo)
        }
        (target as ChatActivity).startActivity(hideItem)
    }

    // Peeks all leading ID3 tags; only the first one is decoded.
    @Throws(IOException::class)
    fun readId3Tag(
        input: ExtractorInput,
        framePredicate: FramePredicate?
    ): Metadata? {
        // target must be a ParsableByteArray of at least 10 bytes, as the type constructor creates.
        val id3Header = target as ParsableByteArray
        // metadata keeps the first decoded tag, and startPosition adds up the lengths of every tag
        // seen.
        var metadata: Metadata? = null
        var startPosition = 0
        while (true) {
            try {
                // Peeking does not consume input. Running out of bytes here throws EOFException,
                // which ends the scan as if no further tag followed.
                input.peekFully(id3Header.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            id3Header.setPosition(0)
            // "ID3"
            if (id3Header.readUnsignedInt24() != 4801587) {
                break
            }

            // By the ID3v2 header layout, these three bytes are the two version bytes and the
            // flags byte; the code here does not inspect them.
            id3Header.skipBytes(3)

            // The size is synchsafe: four bytes with seven usable bits each. Bytes 00 00 02 01
            // give 2 × 128 + 1 = 257, so tagLength is 267 once the 10-byte header is added.
            val framesSize = id3Header.readSynchSafeInt()
            val tagLength = framesSize + 10
            if (metadata == null) {
                // The decoder needs the header and frames in one array, so the 10 header bytes are
                // copied first and the frames are peeked after them. An end of input here is not
                // caught and reaches the caller.
                val id3Data = ByteArray(tagLength)
                System.arraycopy(id3Header.data, 0, id3Data, 0, 10)
                input.peekFully(id3Data, 10, framesSize, false)
                metadata = Id3Decoder(framePredicate).decode(id3Data, tagLength)
            } else {
                // Later tags are skipped by moving the peek position past their frames without
                // reading them.
                input.advancePeekPosition(framesSize, false)
            }
            startPosition += tagLength
        }

        // Resetting and then advancing by startPosition leaves the peek position just past all
        // tags, while the read position is untouched. With no tag, startPosition is 0 and null is
        // returned.
        input.resetPeekPosition()
        input.advancePeekPosition(startPosition, false)
        return metadata
    }

    /**
     * Records the style in t1 when the component equals k1, or in u1 when it equals l1; any other
     * component is ignored. The Paint in n1 is created on the first nonzero style and kept
     * afterwards. onScrollOffset reads t1, u1 and n1 to decide whether to invalidate.
     */
    fun setComponentState(component: SimpleComponent, spinnerStyle: Int) {
        val layout = target as SmartRefreshLayout
        if (layout.n1 == null && spinnerStyle != 0) {
            layout.n1 = Paint()
        }
        if (component.equals(layout.k1)) {
            layout.t1 = spinnerStyle
        } else if (component.equals(layout.l1)) {
            layout.u1 = spinnerStyle
        }
    }

    /**
     * Each pull, release or cancel state goes to p when allowed and to setViceState otherwise.
     * Header states need m(B) and a q1 that is not opening. Footer states need m(C), a q1 that is
     * not opening, and not all of T, H and U set; PullUpToLoad and ReleaseToLoad also need q1 not
     * finishing.
     */
    fun applyRefreshState(newState: RefreshState) {
        val layout = target as SmartRefreshLayout
        when (newState) {
            RefreshState.None -> {
                val current = layout.q1
                val none = RefreshState.None
                // p(None) runs only when the state is not already None and the offset is 0. A
                // nonzero offset animates back to 0 instead. None at offset 0 does nothing.
                if (current != none && layout.b == 0) {
                    layout.p(none)
                } else if (layout.b != 0) {
                    animateToOffset(0)
                }
            }
            RefreshState.PullDownToRefresh -> {
                if (!layout.q1.isOpening && layout.m(layout.B)) {
                    layout.p(RefreshState.PullDownToRefresh)
                } else {
                    layout.setViceState(RefreshState.PullDownToRefresh)
                }
            }
            RefreshState.PullUpToLoad -> {
                if (layout.m(layout.C) && !layout.q1.isOpening && !layout.q1.isFinishing
                    && (!layout.T || !layout.H || !layout.U)
                ) {
                    layout.p(RefreshState.PullUpToLoad)
                } else {
                    layout.setViceState(RefreshState.PullUpToLoad)
                }
            }
            RefreshState.PullDownCanceled -> {
                if (!layout.q1.isOpening && layout.m(layout.B)) {
                    layout.p(RefreshState.PullDownCanceled)
                    // The cancel is recorded and then at once turned into None, which either
                    // settles the state at offset 0 or starts the return animation.
                    applyRefreshState(RefreshState.None)
                } else {
                    layout.setViceState(RefreshState.PullDownCanceled)
                }
            }
            RefreshState.PullUpCanceled -> {
                if (layout.m(layout.C) && !layout.q1.isOpening && (!layout.T || !layout.H || !layout.U)) {
                    layout.p(RefreshState.PullUpCanceled)
                    applyRefreshState(RefreshState.None)
                } else {
                    layout.setViceState(RefreshState.PullUpCanceled)
                }
            }
            RefreshState.ReleaseToRefresh -> {
                if (!layout.q1.isOpening && layout.m(layout.B)) {
                    layout.p(RefreshState.ReleaseToRefresh)
                } else {
                    layout.setViceState(RefreshState.ReleaseToRefresh)
                }
            }
            RefreshState.ReleaseToLoad -> {
                if (layout.m(layout.C) && !layout.q1.isOpening && !layout.q1.isFinishing
                    && (!layout.T || !layout.H || !layout.U)
                ) {
                    layout.p(RefreshState.ReleaseToLoad)
                } else {
                    layout.setViceState(RefreshState.ReleaseToLoad)
                }
            }
            RefreshState.ReleaseToTwoLevel -> {
                if (!layout.q1.isOpening && layout.m(layout.B)) {
                    layout.p(RefreshState.ReleaseToTwoLevel)
                } else {
                    layout.setViceState(RefreshState.ReleaseToTwoLevel)
                }
            }
            RefreshState.RefreshReleased -> {
                if (!layout.q1.isOpening && layout.m(layout.B)) {
                    layout.p(RefreshState.RefreshReleased)
                } else {
                    layout.setViceState(RefreshState.RefreshReleased)
                }
            }
            RefreshState.LoadReleased -> {
                if (!layout.q1.isOpening && layout.m(layout.C)) {
                    layout.p(RefreshState.LoadReleased)
                } else {
                    layout.setViceState(RefreshState.LoadReleased)
                }
            }
            // Refreshing and Loading skip the checks and go to the layout's own setters. Any state
            // not listed goes to p with no condition.
            RefreshState.Refreshing -> layout.setStateRefreshing(true)
            RefreshState.Loading -> layout.setStateLoading(true)
            else -> layout.p(newState)
        }
    }

    fun animateToOffset(end: Int): ValueAnimator? {
        val layout = target as SmartRefreshLayout
        // Passes end, 0, reboundInterpolator and f to g, and returns g's animator, which the
        // return type allows to be null.
        return layout.g(end, 0, layout.reboundInterpolator, layout.f)
    }


    override fun onClick(v: View) {
        (target as MainActivity).showWebView("https://docs.example/privacy.html")
    }

    override fun onInjectPreviewFragment(): PictureSelectorPreviewFragment {
        // Each call builds a fresh preview fragment with an empty argument Bundle. Every fragment
        // shares the same RefTriple from target as its holder.
        val fragment = CustomPreviewFragment()
        fragment.arguments = Bundle()
        fragment.holder = target as RefTriple
        return fragment
    }

    override fun onResult(result: Boolean) {
        // A false result does nothing. Only true starts the download in the FileDetailActivity.
        if (result) {
            (target as FileDetailActivity).startDownload()
        }
    }

    override fun onValueChange(value: Float, fromUser: Boolean) {
        // Programmatic changes are ignored, so only moves made by the user reach
        // ValueControl.applyValue.
        if (fromUser) {
            ValueControl.applyValue(target as ValueControl, value)
        }
    }

    override fun w(completer: h_2): Any {
        val future = target as ListResultFuture
        // The completer can be attached only once; a second call makes checkState throw
        // IllegalStateException. The returned string is just a label built from this delegate's
        // toString.
        androidx.core.util.Preconditions.checkState(future.completer == null, "The result can only set once!")
        future.completer = completer
        return "ListFuture[$this]"
    }

    override fun onResult(list: ArrayList<*>) {
        // An empty list sends nothing and shows no toast. Every element must be a WKChannel; the
        // same message goes to each channel in list order, and then one toast appears on the root
        // of the activity's content view.
        if (!list.isEmpty()) {
            val forwardTarget = target as ImageSendClickListener
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val channel = iterator.next() as WKChannel
                WKIM.getInstance().msgManager.send(forwardTarget.message, channel)
            }
            val toast = Toast.make(
                (forwardTarget.context as Activity).findViewById<View>(android.R.id.content).rootView as ViewGroup,
                forwardTarget.context.getString(R.string.is_forward)
            )
            toast.addCallback(Callback())
            toast.show()
            return
        }
    }
}
