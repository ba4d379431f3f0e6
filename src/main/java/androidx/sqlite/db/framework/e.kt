package androidx.sqlite.db.framework

import android.view.View
import android.view.animation.RotateAnimation
import com.chat.uikit.R
import com.chat.uikit.chat.ChatActivity
import mf.NoArgFunction
import s7.AccessibilityDelegate
import java.io.File

/**
 * Dispatches on id. Every id outside 0..3 takes the chat-screen branch, so target must be of the
 * type its branch casts to.
 */
class e(val target: Any, val id: Int) : NoArgFunction {
    override fun invoke(): Any? = when (id) {
        0 -> {
            val openConfig = target as FrameworkSQLiteOpenHelper
            // The no-backup directory is only used from API 23 on
            val value = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M ||
                openConfig.name == null || !openConfig.useNoBackupDirectory) {
                FrameworkSQLiteOpenHelper.OpenHelper(
                    openConfig.context,
                    openConfig.name,
                    AccessibilityDelegate(14),
                    openConfig.callback,
                    openConfig.allowDataLossOnRecovery,
                )
            } else {
                FrameworkSQLiteOpenHelper.OpenHelper(
                    openConfig.context,
                    File(openConfig.context.noBackupFilesDir, openConfig.name).absolutePath,
                    AccessibilityDelegate(14),
                    openConfig.callback,
                    openConfig.allowDataLossOnRecovery,
                )
            }
            // Applied after construction, so it takes effect on whichever helper branch was built.
            value.setWriteAheadLoggingEnabled(openConfig.writeAheadLoggingEnabled)
            value
        }
        // Cases 1 and 2 give a new iterator on each call; case 3 returns target unchanged.
        1 -> (target as Array<Any?>).iterator()
        2 -> (target as List<*>).iterator()
        3 -> target
        else -> {
            val chatActivity = target as ChatActivity
            val value = chatActivity.binding.titleBar.backIcon
            val resId = R.drawable.ic_ab_back
            // Pivots on the icon centre, e.g. 48x48 px gives 24,24. Before layout both sizes are
            // 0, so it spins about the top-left corner.
            val px = (value.width / 2.0f)
            val py = (value.height / 2.0f)
            value.setImageResource(resId)
            val va = RotateAnimation(180.0f, 360.0f, px, py).apply {
                duration = 300
                // Keeps the 360-degree end state once the 300 ms spin ends.
                fillAfter = true
            }
            value.startAnimation(va)
            chatActivity.panel.setState(0, true)
            chatActivity.panel.setVisibility(View.GONE)
            chatActivity.listView.setVisibility(View.VISIBLE)
            chatActivity.binding.titleBar.titleLayout.setVisibility(View.VISIBLE)
            chatActivity.binding.titleBar.rightLayout.setVisibility(View.VISIBLE)
            chatActivity.resetTitleState()
            null
        }
    }
}
