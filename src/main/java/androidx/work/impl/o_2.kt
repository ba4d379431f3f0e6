/*
 * Serves as a SupportSQLiteOpenHelper factory, and also as a two-way invoke handler and a result
 * listener, all sharing one Context. create rejects a missing name and hands
 * FrameworkSQLiteOpenHelperFactory a new configuration with both boolean flags set to true. invoke
 * with id 1 builds the wallet ResultRequest, whose listener is a second o_2. Other ids launch a
 * send screen for a channel. onResult opens the wallet or the payment-password screen.
 */
package androidx.work.impl

import android.content.Context
import android.content.Intent
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.chat.base.config.MediaUrlHelper
import com.chat.velmetix.GroupSendActivity
import com.chat.redenvelop.PayPwdActivity
import com.chat.velmetix.R
import com.chat.redenvelop.SingleSendActivity
import com.chat.redenvelop.WalletActivity
import com.lorvevan.wukongim.entity.WKChannel
import messaging.ReadReceiptListener
import androidx.sqlite.db.SupportSQLiteOpenHelper as DatabaseOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as OpenHelperFactory
import app.chat.model.OnResultListener
import app.chat.model.ResultRequest

class o_2(val context: Context, val id: Int) : OpenHelperFactory,
    ReadReceiptListener, OnResultListener {
    override fun create(configuration: OpenHelperConfiguration): DatabaseOpenHelper {
        val name = configuration.name
        // A null name and an empty name are both rejected.
        if (name.isNullOrEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        // The positional trues are useNoBackupDirectory and allowDataLossOnRecovery.
        return FrameworkSQLiteOpenHelperFactory().create(OpenHelperConfiguration(
            context,
            name,
            configuration.callback,
            true,
            true,
        ))
    }

    override fun invoke(input: Any?): Any? = when (id) {
        1 -> {
            val iconResId = R.mipmap.ic_wallet
            val text = context.getString(R.string.wallet)
            // Because this instance's id is 3, its invoke takes the channel branch, and its
            // onResult handles clicks on the entry.
            val listener = o_2(context, 3)
            val request = ResultRequest()
            request.checked = false
            request.iconResId = iconResId
            request.text = text
            request.key = "personal_center_wallet"
            request.listener = listener
            request
        }
        else -> {
            // A null channel starts nothing, and null is returned either way.
            val channel = input as WKChannel?
            if (channel != null) {
                // Channel type 2 is a group channel
                val intent = Intent(context, (if (channel.channelType.toInt() == 2) GroupSendActivity::class.java else SingleSendActivity::class.java))
                intent.putExtra("channel", channel)
                // Android needs FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context
                // that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            null
        }
    }

    override fun onResult(s: ResultRequest) {
        // When password_new_set is false, PayPwdActivity opens instead of the wallet.
        val cls = if (MediaUrlHelper.getUserInfo().password_new_set) WalletActivity::class.java else PayPwdActivity::class.java
        val intent = Intent(context, cls)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The modify extra is added only on the PayPwdActivity path.
        if(!MediaUrlHelper.getUserInfo().password_new_set) intent.putExtra("modify",false)
        context.startActivity(intent)
    }
}
