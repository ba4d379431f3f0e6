/*
 * Binds each friend row of a contact list: the remark or else the channel name, a letter header
 * shown only on the first row with a matching pinyin initial, an avatar, category tags, an online
 * or last-offline label, and a long-press menu. The showOnlineStatus flag is read on every bind,
 * so a change to it only reaches rows bound afterwards. The header check scans the whole data list
 * on every bind, so rows must be sorted by pinyin for the headers to group correctly.
 */
package app.contacts.ui

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.base.entity.PopupMenuItem
import com.chat.base.ui.components.AvatarView
import com.chat.uikit.R
import com.chat.uikit.contacts.FriendUIEntity
import app.captcha.AppFormatters
import app.captcha.LayoutHelper
import app.captcha.PopupMenuHelper
import widgets.TagViewFactory
import java.util.ArrayList

/**
 * 联系人
 */
class FriendListAdapter : BaseQuickAdapter<FriendUIEntity, BaseViewHolder>(R.layout.item_friend_layout) {
    //是否展示在线状态
    @JvmField var showOnlineStatus=false
    override fun convert(
        holder: BaseViewHolder,
        item: FriendUIEntity
    ) {
        holder.setText(
            R.id.nameTv,
            if (TextUtils.isEmpty(item.channel.channelRemark)) item.channel.channelName else item.channel.channelRemark
        )
        // The adapter position is shifted down by one so it can be compared with data indices; for
        // example, adapter position 3 maps to data index 2.
        val dPosition = holder.bindingAdapterPosition - 1
        // substring(0, 1) throws on an empty string, so every item, including each one scanned
        // below, needs a non-empty pying.
        val pying = item.pying.substring(0, 1)
        var x = -1
        // Finds the first data index whose initial matches, ignoring case; with initials [A, a,
        // B], the row at index 1 gets x = 0, so its header stays hidden.
        for (i in data.indices) {
            val p = data[i].pying.substring(0, 1)
            if (pying.equals(p, ignoreCase = true)) {
                x = i
                break
            }
        }
        holder.setText(
            R.id.pyTv,
            item.pying.substring(0, 1)
        )
        holder.setGone(R.id.pyTv, dPosition != x)

        val avatarView = holder.getView<AvatarView>(R.id.avatarView)
        avatarView.setSize(50f)
        avatarView.showAvatar(item.channel,showOnlineStatus)
        val layout = holder.getView<LinearLayout>(R.id.categoryLayout)
        // Holders are recycled, so tags added for an earlier item must be cleared or they would
        // pile up.
        layout.removeAllViews()
        //频道类别标签
        if (!TextUtils.isEmpty(item.channel.category)) {
            // Categories are compared exactly; any other non-empty value adds no tag.
            if (item.channel.category == "system") {
                val imageView = AppCompatImageView(context)
                imageView.setImageResource(R.mipmap.ic_official)
                layout.addView(imageView, LayoutHelper.createLinear(-2, -2, 17, 5, 1, 0, 0))
            }
            if (item.channel.category == "customerService") {
                val text = context.getString(R.string.customer_service)
                layout.addView(
                    TagViewFactory.createTagView(
                        -16743170,
                        ContextCompat.getColor(context, R.color.white),
                        -16743170,
                        context,
                        text
                    ),
                    LayoutHelper.createLinear(-2, -2, 17, 5, 1, 0, 0)
                )
            }
            if (item.channel.category == "visitor") {
                val text = context.getString(R.string.visitor)
                layout.addView(
                    TagViewFactory.createTagView(
                        ContextCompat.getColor(context, R.color.transparent),
                        ContextCompat.getColor(context, R.color.colorFFC107),
                        ContextCompat.getColor(context, R.color.colorFFC107),
                        context,
                        text
                    ),
                    LayoutHelper.createLinear(-2, -2, 17, 5, 1, 0, 0)
                )
            }
        }
        //是否显示在线状态
        if (item.channel.online == 1) {
            holder.setGone(R.id.offlineTv, false)
           holder.setText(R.id.offlineTv,context.getString(R.string.online))
        } else {
            // A lastOffline of 0 means no offline time is known, so the label is hidden.
            if (item.channel.lastOffline == 0L) {
                holder.setGone(R.id.offlineTv, true)
            } else {
                holder.setGone(R.id.offlineTv, false)
                holder.setText(
                    R.id.offlineTv,
                    AppFormatters.durationFormatter.getOfflineDisplayTime(item.channel.lastOffline)
                )
            }
        }
        // This runs after the branches above and overrides their visibility, so when
        // showOnlineStatus is false the text is still set but never shown.
        holder.setGone(R.id.offlineTv,!showOnlineStatus)
        // The menu list is rebuilt on every bind so its listeners capture the item now bound, not
        // one from a recycled holder.
        val showData = ArrayList<PopupMenuItem>()
        showData.add(
            PopupMenuItem(
                R.string.set_remark,
                R.mipmap.msg_edit,
                SetRemarkClickListener(this,item)
            )
        )
        showData.add(
            PopupMenuItem(
                R.string.send_msg,
                R.mipmap.menu_chats,
                StartChatMenuItem(this,item)
            )
        )
        // A long press shows the menu; both entries hold this row's item, so it acts on the bound friend.
        holder.getView<View>(R.id.contentLayout).setOnLongClickListener { PopupMenuHelper.show(it, showData); true }
    }
}
