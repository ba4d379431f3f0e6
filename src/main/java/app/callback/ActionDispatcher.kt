/*
 * Acts as one callback object whose behaviour is chosen by the integer kind and whose three
 * untyped slots (target, first, second) are cast at each entry point to the types that path needs.
 * Each interface method reads the slots and, in most methods, switches on kind, then routes to
 * camera preview wiring, message sending and forwarding, clipboard copy, permission handling or
 * link handling. The constructor arguments must match the interface method that will later be
 * invoked, because every cast is unchecked until that call and a mismatch throws
 * ClassCastException. The forwarding paths queue ForwardMessage objects and hand them to a
 * SendTimerTask run by a Timer.
 */
package app.callback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import androidx.camera.core.a1_2
import androidx.camera.core.y1_2
import androidx.camera.core.z1_2
import androidx.camera.view.PreviewView

import com.chat.base.R.string
import com.chat.base.entity.PopupMenuItem
import com.chat.uikit.R.color
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.chat.msgmodel.WKCardContent
import com.chat.uikit.chat.msgmodel.WKMultiForwardContent
import com.chat.uikit.user.UserDetailActivity
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.entity.WKMsg
import com.lorvevan.wukongim.entity.WKSendOptions
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener
import com.lorvevan.wukongim.manager.BaseManager
import com.lorvevan.wukongim.manager.ConnectionManager
import com.lorvevan.wukongim.manager.MsgManager
import com.lorvevan.wukongim.msgmodel.WKMessageContent

import io.reactivex.rxjava3.functions.Consumer

import java.util.ArrayList
import java.util.Timer

import app.adapter.ChannelAdapter
import app.chat.listeners.ChatPanelHolder
import app.chat.service.LinkHandler
import app.chat.service.ServiceCallback
import app.captcha.ContactSelectItem
import app.common.PermissionResultListener
import app.captcha.ToastHelper
import app.dialog.DialogAction
import executor.ExecutorProvider
import app.forward.ForwardEntry
import app.forward.ForwardListener
import app.futures.CallbackRunnable
import app.item.SelectableItem
import app.preview.TransformingImplementation
import app.render.SurfaceProcessor
import app.select.SelectListener
import app.send.ForwardMessage
import app.send.SendManager
import app.send.SendTimerTask

/**
 * The kind values tested below are 0, 1, 2, 3, 4, 9 and 14; any other value falls to the else
 * branch of whichever method is called.
 */
class ActionDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : androidx.concurrent.futures.i_2, SelectListener, BaseManager.ICheckThreadBack, y1_2, ServiceCallback,
    PopupMenuItem.IClick, Consumer<Any>, ForwardListener, View.OnClickListener {

    /**
     * Detaches the listener held in first, using a compare-and-set loop, then cancels its pending
     * future and passes it to the result of second's f().
     */
    fun removeStateObserver() {
        val streamStateRef = (target as androidx.camera.view.d_2).a.g
        var listener: androidx.camera.view.a_2
        // Clear the reference only while it still points at this listener
        do {
            listener = first as androidx.camera.view.a_2
            // compareAndSet compares by identity, so the reference is cleared only if it still
            // holds this exact listener; the IDLE state is reported only on that success.
            if (streamStateRef.compareAndSet(listener, null)) {
                listener.a(PreviewView.StreamState.IDLE)
                break
            }
        } while (streamStateRef.get() === listener)
        // The pending future is cancelled even when the compare-and-set did not succeed, because
        // the loop also ends once the reference holds some other value.
        val pending = listener.e
        if (pending != null) {
            // Passing false cancels without interrupting work that is already running, and
            // clearing the field drops the reference to the cancelled future.
            pending.cancel(false)
            listener.e = null
        }
        (second as androidx.camera.core.impl.v_2).f().a(listener)
    }

    /**
     * Each branch starts its work with the completer and returns a descriptive label string; kinds
     * 0 and 2 differ only in the processor type, the dispatch method and the ProcessorTask code (0
     * or 4).
     */
    override fun w(completer: androidx.concurrent.futures.h_2): Any? =
        when (kind) {
            0 -> {
                val processor = target as GlProcessor
                processor.execute(
                    ProcessorTask(0, processor, first as androidx.camera.core.DynamicRange?, second as Map<*, *>?, completer),
                    androidx.camera.camera2.internal.j_2(0),
                )
                "Init GlRenderer"
            }
            1 -> {
                val future = target as androidx.concurrent.futures.k_2
                val cancelAction = ActionRunnable(future, 12)
                // The executor must be non-null, because the next line asserts it with !! and
                // would throw NullPointerException otherwise.
                val executor = first as androidx.camera.core.impl.utils.executor.l_2?
                completer.completer.addCancellationListener(cancelAction, executor!!)
                val callback = androidx.camera.core.impl.j0_2(completer, 0)
                // The future's result is routed to the completer through a CallbackRunnable on the
                // same executor that receives the cancellation listener.
                future.b(CallbackRunnable(0, future, callback), executor)
                "surfaceList[" + (second as List<*>?) + "]"
            }
            2 -> {
                val processor = target as SurfaceProcessor
                processor.executeSafely(
                    ProcessorTask(4, processor, first as androidx.camera.core.DynamicRange?, second as Map<*, *>?, completer),
                    androidx.camera.camera2.internal.j_2(0),
                )
                "Init GlRenderer"
            }
            else -> {
                // The capture callback is added to the list in second as well as registered on the
                // camera info, so the caller keeps a reference to it.
                val cameraInfo = first as androidx.camera.core.p_2
                val captureCallback = androidx.camera.camera2.internal.m_2(completer, cameraInfo)
                (second as ArrayList<Any?>).add(captureCallback)
                (cameraInfo as androidx.camera.core.impl.u_2).b(ExecutorProvider.defaultExecutor(), captureCallback)
                "waitForCaptureResult"
            }
        }

    /**
     * Copies the new transformation info, the resolution from second and a camera-facing flag onto
     * the preview transform, then calls a() on the preview view.
     */
    override fun b(info: androidx.camera.core.k_2) {
        val previewViewHolder = target as androidx.camera.view.d_2
        a1_2.a(
            "PreviewView",
            "Preview transformation info updated. $info",
        )
        // True only when g() of n() on the camera in first returns 0.
        val isFrontCamera = (first as androidx.camera.core.impl.v_2).n().g() == 0
        val previewView = previewViewHolder.a
        val transform = previewView.d
        val resolution = (second as z1_2).b
        a1_2.a(
            "PreviewTransform",
            "Transformation info set: $info $resolution $isFrontCamera",
        )
        transform.b = info.a
        transform.c = info.b
        val targetRotation = info.c
        transform.e_3 = targetRotation
        transform.a = resolution
        transform.f = isFrontCamera
        transform.g = info.d
        transform.d = info.e
        // A rotation of -1 forces the flag to true; any other rotation leaves it true only when
        // the current implementation is a TransformingImplementation.
        if (targetRotation != -1) {
            val implementation = previewView.b
            previewView.e_3 = implementation is TransformingImplementation
        } else {
            previewView.e_3 = true
        }
        // Called last, after every transform field above has been written.
        previewView.a()
    }

    /**
     * Kind 9 sends the card in first to the channel in second at once; every other kind forwards
     * each content in first to that same channel through the timed queue.
     */
    override fun onConfirm(list: ArrayList<*>) {
        when (kind) {
            9 -> {
                val msg = WKMsg()
                val channel = second as WKChannel
                msg.channelID = channel.channelID
                msg.channelType = channel.channelType
                val content: WKMessageContent = first as WKCardContent
                msg.type = content.type
                msg.baseContentMsgModel = content
                msg.setChannelInfo(channel)
                SendManager.sender.sendMessage(msg)
            }
            else -> {
                val activity = target as ChatActivity
                val messageList = ArrayList<ForwardMessage>()
                WKSendOptions().setting.receipt = activity.currentChannel().receipt
                val contents = first as ArrayList<*>
                val size = contents.size
                // One ForwardMessage is built for each content, all sharing the channel in second;
                // for example, 3 contents give 3 queued messages.
                for (i in 0 until size) {
                    messageList.add(ForwardMessage(contents[i] as WKMessageContent?, second as WKChannel?))
                }
                val sender = SendManager.sender
                // Single-element arrays give the timer task a mutable send index starting at 0 and
                // a reference to the Timer that runs it.
                val timers = arrayOf(Timer())
                val sendIndex = intArrayOf(0)
                // Queued forwards are handed out by a timer task every 150 ms
                timers[0].schedule(SendTimerTask(sender, sendIndex, messageList, timers), 0L, 150L)
            }
        }
    }

    /**
     * Kind 4 hands the address string in second to the connection manager; any other kind passes
     * the message in first and the upload listener in second to the message manager.
     */
    override fun onMainThread() {
        when (kind) {
            4 -> {
                val value = second as String?
                ConnectionManager.deliverAddress(
                    target as ConnectionManager?,
                    first as ConnectionManager.IRequestIP?,
                    value,
                )
            }
            else -> {
                val listener = second as IUploadAttacResultListener?
                MsgManager.handOnUpload(
                    target as MsgManager?,
                    first as WKMsg?,
                    listener,
                )
            }
        }
    }

    /**
     * Clears the highlight on the view in first by making its background transparent, then copies
     * the text in second to the clipboard and shows a toast with code 3.
     */
    override fun onClick() {
        val activity = target as UserDetailActivity
        val backgroundColor = androidx.core.content.ContextCompat.getColor(activity, color.transparent)
        (first as View).setBackgroundColor(backgroundColor)
        val copyContent = second as String?
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", copyContent)
        clipboard.setPrimaryClip(clip)
        ToastHelper.toaster.show(3, activity.getString(com.chat.uikit.R.string.copyed))
    }

    /**
     * The listener in second receives the permission result in both cases; on denial the dialog is
     * shown first, and the result is delivered only after that call returns.
     */
    override fun accept(value: Any) {
        val granted = value as Boolean

        val callback = second as PermissionResultListener
        if (!granted) {
            val activity = target as androidx.fragment.app.FragmentActivity
            val message = activity.getString(string.authorization_request)
            val cancel = activity.getString(string.cancel)
            val confirm = activity.getString(string.to_set)
            ContactSelectItem.showDialog(
                activity,
                message,
                first as String?,
                true,
                cancel,
                confirm,
                DialogAction(3, activity, callback),
            )
        }
        callback.onResult(granted)
    }

    /**
     * Both branches do nothing when the selected channel list is empty.
     */
    override fun onResult(p0: ArrayList<*>) {
        when (kind) {
            14 -> {
                if (p0.isNotEmpty()) {
                    val adapter = target as ChannelAdapter
                    val size = adapter.items.size
                    for (i in 0 until size) {
                        (adapter.items[i] as SelectableItem).checked = false
                        (adapter.items[i] as SelectableItem).selected = false
                    }
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    // Kind 14 sends the multi-forward content in first straight away to every
                    // selected channel, copying each channel's own receipt setting into its
                    // options.
                    for (item in p0) {
                        val channel = item as WKChannel
                        val options =
                            WKSendOptions()
                        options.setting.receipt = channel.receipt
                        WKIM.getInstance().msgManager.sendWithOptions(
                            first as WKMultiForwardContent?,
                            channel,
                            options,
                        )
                    }
                    val panel = second as ChatPanelHolder
                    ToastHelper.toaster.show(
                        3,
                        panel.activity.getString(
                            com.chat.uikit.R.string.is_forward,
                        ),
                    )
                    // The panel's adapter must be non-null here; each !! throws
                    // NullPointerException otherwise.
                    val entryCount = panel.adapter!!.data.size
                    for (i in 0 until entryCount) {
                        (panel.adapter!!.data[i] as ForwardEntry).marked = false
                    }
                    panel.adapter!!.notifyItemRangeChanged(
                        0,
                        panel.adapter!!.itemCount,
                    )
                    // The multi-select view may be null and is then skipped; the input and tool
                    // views are shown again before onDone runs.
                    panel.multiSelectView?.visibility = View.GONE
                    panel.inputView.visibility = View.VISIBLE
                    panel.toolView.visibility = View.VISIBLE
                    panel.onDone.invoke()
                }
            }
            else -> {
                // The else branch builds every channel-and-content pair in channel-major order;
                // for example, 2 channels and 3 contents give 6 messages, the 3 contents for the
                // first channel followed by the 3 for the second.
                val messageList = ArrayList<ForwardMessage>()
                if (p0.isNotEmpty()) {
                    val panel = first as ChatPanelHolder
                    for (channel in p0) {
                        val contents = target as ArrayList<*>
                        for (i in contents.indices) {
                            val options =
                                WKSendOptions()
                            options.setting.receipt =
                                panel.activity.currentChannel().receipt
                            messageList.add(
                                ForwardMessage(
                                    contents[i] as WKMessageContent?,
                                    channel as WKChannel?,
                                ),
                            )
                        }
                    }
                    // The same timed hand-off as in onConfirm, which starts at 0 ms and repeats
                    // every 150 ms.
                    val sender = SendManager.sender
                    val timers = arrayOf(Timer())
                    val sendIndex = intArrayOf(0)
                    // Queued forwards are handed out by a timer task every 150 ms
                    timers[0].schedule(SendTimerTask(sender, sendIndex, messageList, timers), 0L, 150L)
                    ToastHelper.toaster.show(
                        3,
                        panel.activity.getString(
                            com.chat.uikit.R.string.is_forward,
                        ),
                    )
                    // Unlike kind 14, this branch takes the channel adapter from second and does
                    // not show the tool view again.
                    val channelAdapter = second as ChannelAdapter
                    val size = channelAdapter.items.size
                    for (i in 0 until size) {
                        (channelAdapter.items[i] as SelectableItem).checked = false
                        (channelAdapter.items[i] as SelectableItem).selected = false
                    }
                    channelAdapter.notifyItemRangeChanged(0, channelAdapter.itemCount)
                    panel.multiSelectView?.visibility = View.GONE
                    panel.inputView.visibility = View.VISIBLE
                    panel.onDone.invoke()
                }
            }
        }
    }

    /**
     * Kind 3 passes both strings to the listener of the SelectableItem in target; any other kind
     * calls the link handler in target, and does nothing when it is null.
     */
    override fun onClick(view: View) {
        when (kind) {
            3 -> (target as SelectableItem).listener.handle(
                first as String?,
                second as String?
            )

            else -> (target as LinkHandler?)?.handle(
                first as String?,
                second as String?
            )
        }
    }
}
