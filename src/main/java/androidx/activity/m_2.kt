/*
 * Carries one deferred task as a Runnable, to be run later, for example on a handler or executor.
 * The task is chosen by taskType, which selects how owner and payload are cast and what the
 * integer value means. Depending on the branch, value is a request code, a list position, a
 * sequence or error code, or an event code. Each branch needs owner and payload of exactly the
 * types it casts to, or run throws ClassCastException.
 */
package androidx.activity

import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.util.Log
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.i_2
import app.sync2.PopupHost
import media.DownloadItem
import dispatch.DispatchKey
import dispatch.DispatchTarget
import com.chat.base.common.ChatCallback
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.enity.ChatConversationMsg
import com.chat.uikit.fragment.ChatFragment
import conversation.ChatItem
import contract.ResultHolder
import listeners.ObserverAction
import listeners.ObserverEntry
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.min

/**
 * Runnable that performs one of several posted tasks, selected by [taskType],
 * on [owner] with [payload] and [value].
 */
class m_2(
    val owner: Any?,
    val value: Int,
    val payload: Any?,
    val taskType: Int
) : Runnable {
    /**
     * Takes payload before value so callers can pass the arguments in either order; the two
     * overloads differ only in where the Int and the Any? sit.
     */
    constructor(owner: Any?, payload: Any?, value: Int, taskType: Int) : this(owner, value, payload, taskType)

    override fun run() {
        // Codes 0 to 13 have their own branches; any other code falls through to the
        // neighbour-refresh branch at the end.
        when(taskType){
            0 -> {
                val registry = owner as n_2
                val result = (payload as ResultHolder).value
                // value is the key into a here; if nothing is found under it, the branch does
                // nothing.
                val key = registry.a[value] as String?
                if (key != null) {
                    val info = registry.e[key] as i_2?
                    if (info?.a == null) {
                        registry.g.remove(key)
                        registry.f.put(key, result)
                    } else {
                        val callback = info.a as ActivityResultCallback<Any?>
                        // The callback runs only if the key was still in d, so a key removed
                        // earlier gets no delivery.
                        if (registry.d.remove(key)) {
                            callback.onActivityResult(result)
                        }
                    }
                }
            }

            1 -> {
                val registry: ActivityResultRegistry = owner as n_2
                val exception = payload as IntentSender.SendIntentException
                // Result code 0 is Activity.RESULT_CANCELED; the caught send exception travels to
                // the caller inside the extra of the result intent.
                registry.dispatchResult(
                    value,
                    0,
                    Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                )
            }

            2 -> {
                val result = payload as androidx.camera.core.impl.CameraCaptureResult
                (owner as androidx.camera.core.impl.l_2).c(value, result)
            }

            3 -> {
                val failure = payload as androidx.camera.core.impl.CameraCaptureFailure
                (owner as androidx.camera.core.impl.l_2).b(value, failure)
            }

            4 -> {
                val holder = owner as androidx.camera.camera2.internal.n_2
                val callback = holder.b as CameraCaptureSession.CaptureCallback
                callback.onCaptureSequenceAborted(payload as CameraCaptureSession, value)
            }

            5 -> {
                val holder = owner as androidx.camera.camera2.internal.x_2
                val callback = holder.b as CameraDevice.StateCallback
                callback.onError(payload as CameraDevice, value)
            }

            6 -> {
                val holder = owner as androidx.profileinstaller.a_2
                holder.b.f(value, payload as Serializable)
            }

            7 -> {
                val fragment = owner as ChatFragment
                var position = value
                val msg = payload as ChatConversationMsg
                // All four reset flags are set before the change is posted, so the adapter gets
                // them through the payload of notifyItemChanged.
                msg.isResetCounter = true
                msg.isResetTime = true
                msg.isResetReminders = true
                msg.isRefreshStatus = true
                Log.d("ChatFragment", "notifyRecycler: $value  $msg")
                try {
                    // The bounds check skips positions that are no longer in the adapter; the
                    // adapter!! calls sit inside the try, so a null adapter is only printed.
                    if (position >= 0 && position < fragment.adapter!!.itemCount) {
                        fragment.adapter!!.notifyItemChanged(position, msg)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            8 -> {
                val text = payload as String
                (owner as ChatCallback).onResult(value, text, null)
            }

            9 -> {
                val host = owner as PopupHost
                val player = host.player as com.google.android.exoplayer2.q1_2
                val mediaHandler = player.h
                val pair = payload as Pair<*, *>
                mediaHandler.update(
                    pair.first as Int?,
                    pair.second as DownloadItem,
                    value
                )
            }

            10 -> {
                val listener = owner as callback.ItemClickListener
                val text = payload as String
                listener.onResult(value, text)
            }

            11 -> {
                val entries = owner as CopyOnWriteArraySet<*>
                // Iterating a CopyOnWriteArraySet walks a snapshot, so entries added or removed
                // during the loop do not disturb it.
                for (entry in entries) {
                    entry as ObserverEntry
                    if (!entry.disposed) {
                        // A value of -1 skips onEvent, but the entry is still marked notified and
                        // its action still runs.
                        if (value != -1) {
                            entry.target.onEvent(value)
                        }
                        entry.notified = true
                        (payload as ObserverAction)(entry.value)
                    }
                }
            }

            12 -> {
                val key = owner as DispatchKey
                val target = payload as DispatchTarget
                target.dispatch(key.chatId, key.channelType, value)
            }

            13 -> {
                val activity = owner as ChatActivity
                // Inserts just after value, clamped to the end: value 9 with 5 items gives
                // position 5, an append.
                val pos = min(value + 1, activity.adapter!!.itemCount)
                activity.adapter!!.insertItem(pos, payload as ChatItem)
            }

            else -> {
                // Refreshes the rows on either side of value, for example rows 2 and 4 for value
                // 3, skipping any row whose message has a nonzero revoke flag.
                val previous = value - 1
                val next = value + 1
                val activity = owner as ChatActivity
                val list = payload as MutableList<*>
                // A negative previous index means value was the first row, so there is no row
                // above it.
                if(previous >= 0){
                    val item = list[previous] as ChatItem
                    if (item.message.remoteExtra.revoke == 0){
                        activity.adapter!!.notifyItemChanged(previous)
                    }
                }
                // next is checked against the adapter's item count, while its item is read from
                // the payload list.
                if(next <= activity.adapter!!.items.size - 1) {
                    val item = list[next] as ChatItem
                    if (item.message.remoteExtra.revoke == 0) {
                        activity.adapter!!.notifyItemChanged(next)
                    }
                }
            }
        }
    }
}
