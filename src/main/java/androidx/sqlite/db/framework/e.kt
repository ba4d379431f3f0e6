/*
 * Builds a framework SQLiteOpenHelper from the private settings of a SupportSQLiteOpenHelper, or
 * does one of several other small jobs, depending on the id that e was given. The helpers above it
 * read the library's internal fields and call its internal OpenHelper constructor through
 * reflection. invoke passes those fields to OpenHelper, then copies the write-ahead-logging flag
 * onto the result. Ids 1 and 2 turn the target into an iterator, and id 3 hands the target back
 * unchanged. Every other id restores the ChatActivity screen.
 */
package androidx.sqlite.db.framework

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import androidx.sqlite.db.SupportSQLiteOpenHelper
import android.view.animation.RotateAnimation
import com.chat.uikit.R
import com.chat.uikit.chat.ChatActivity
import mf.NoArgFunction
import s7.AccessibilityDelegate
import java.io.File

// FrameworkSQLiteOpenHelper and its OpenHelper are internal to the sqlite-framework library: the
// members branch 0 reads are reached through reflection on their real names.
private fun SupportSQLiteOpenHelper.hidden(field: String): Any? =
    javaClass.getDeclaredField(field).apply { isAccessible = true }.get(this)
/**
 * getDeclaredField searches only the runtime class itself, not its superclasses, and the lookup
 * runs again on each property read. A field that is missing or has a different type throws.
 */
private val SupportSQLiteOpenHelper.name get() = hidden("name") as String?
private val SupportSQLiteOpenHelper.useNoBackupDirectory get() = hidden("useNoBackupDirectory") as Boolean
private val SupportSQLiteOpenHelper.context get() = hidden("context") as Context
private val SupportSQLiteOpenHelper.callback get() = hidden("callback") as SupportSQLiteOpenHelper.Callback
private val SupportSQLiteOpenHelper.allowDataLossOnRecovery get() = hidden("allowDataLossOnRecovery") as Boolean
private val SupportSQLiteOpenHelper.writeAheadLoggingEnabled get() = hidden("writeAheadLoggingEnabled") as Boolean

/** The library's OpenHelper, with an empty database reference (what AccessibilityDelegate(14) stands for). */
@Suppress("UNUSED_PARAMETER", "FunctionName")
private fun OpenHelper(context: Context, name: String?, ref: AccessibilityDelegate, callback: SupportSQLiteOpenHelper.Callback, allowDataLoss: Boolean): SQLiteOpenHelper {
    val pkg = "androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper"
    val refClass = Class.forName("$pkg\$DBRefHolder")
    // This takes the first declared constructor and passes it a single null argument.
    val dbRef = refClass.declaredConstructors[0].apply { isAccessible = true }.newInstance(null)
    // The parameter types must match the internal constructor exactly, and the Boolean must be the
    // primitive type.
    val helper = Class.forName("$pkg\$OpenHelper").getDeclaredConstructor(
        Context::class.java, String::class.java, refClass, SupportSQLiteOpenHelper.Callback::class.java, Boolean::class.javaPrimitiveType,
    ).apply { isAccessible = true }
    return helper.newInstance(context, name, dbRef, callback, allowDataLoss) as SQLiteOpenHelper
}

class e(val target: Any, val id: Int) : NoArgFunction {
    override fun invoke(): Any? = when (id) {
        0 -> {
            // target must be an instance of the class that declares every field read below, or the
            // reflection throws.
            val openConfig = target as SupportSQLiteOpenHelper
            // The no-backup directory is only used from API 23 on
            val value = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M ||
                openConfig.name == null || !openConfig.useNoBackupDirectory) {
                // Here the name is passed through unchanged, and it may be null.
                OpenHelper(
                    openConfig.context,
                    openConfig.name,
                    AccessibilityDelegate(14),
                    openConfig.callback,
                    openConfig.allowDataLossOnRecovery,
                )
            } else {
                // For example, the name "app.db" becomes the absolute path of app.db inside
                // noBackupFilesDir.
                OpenHelper(
                    openConfig.context,
                    File(openConfig.context.noBackupFilesDir, openConfig.name).absolutePath,
                    AccessibilityDelegate(14),
                    openConfig.callback,
                    openConfig.allowDataLossOnRecovery,
                )
            }
            // The flag is applied to the new helper before it is returned.
            value.setWriteAheadLoggingEnabled(openConfig.writeAheadLoggingEnabled)
            value
        }
        // The cast is unchecked, so a target that is not an array throws ClassCastException.
        1 -> (target as Array<Any?>).iterator()
        2 -> (target as List<*>).iterator()
        3 -> target
        else -> {
            // This branch handles every id other than 0 to 3.
            val chatActivity = target as ChatActivity
            val value = chatActivity.binding.titleBar.backIcon
            val resId = R.drawable.ic_ab_back
            // The pivot is the icon's centre, so a 48×48 icon pivots at (24, 24). An icon that has
            // not been laid out has size 0, which puts the pivot at (0, 0).
            val px = (value.width / 2.0f)
            val py = (value.height / 2.0f)
            value.setImageResource(resId)
            // The icon turns from 180° to 360° over 300 ms, and fillAfter keeps it at the final
            // angle.
            val va = RotateAnimation(180.0f, 360.0f, px, py).apply {
                duration = 300
                fillAfter = true
            }
            value.startAnimation(va)
            chatActivity.panel.setState(0, true)
            chatActivity.panel.setVisibility(View.GONE)
            chatActivity.listView.setVisibility(View.VISIBLE)
            chatActivity.binding.titleBar.titleLayout.setVisibility(View.VISIBLE)
            chatActivity.binding.titleBar.rightLayout.setVisibility(View.VISIBLE)
            chatActivity.resetTitleState()
            // This branch works only through its side effects.
            null
        }
    }
}
