/*
 * Binds each received-envelope entry to a list row. A row shows the sender line, the claim time, a
 * plus-signed amount and a fixed income icon. Paging comes from the BaseLoadMoreModule that
 * addLoadMoreModule creates.
 */
package app.velmetix.adapter

import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import app.captcha.AppFormatters
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.redenvelop.R
import com.chat.redenvelop.model.EnvelopeReceivedList

/**
 * 我收到的红包列表
 */
class ReceivedEnvelopeAdapter(layoutResId: Int, data: MutableList<Any?>?) :
    BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId, data),
    LoadMoreModule {
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    override fun convert(holder: BaseViewHolder, o: Any?) {
        // Every item must be an EnvelopeReceivedList.EnvelopeList. Any other item, null included,
        // makes this cast throw.
        val receivedSummary: EnvelopeReceivedList.EnvelopeList =
            o as EnvelopeReceivedList.EnvelopeList
        holder.setText(
            R.id.titleTv,
            context.getString(R.string.red_envelop_from, receivedSummary.senderNickname)
        )
        // claimTime is multiplied by 1000 before formatting, so a stored 1700000000 is passed as
        // 1700000000000.
        holder.setText(
            R.id.timeTv,
            AppFormatters.dateFormatter.formatDateTime(receivedSummary.claimTime * 1000L)
        )
        // amount is divided by 100 and printed with two decimals after a plus sign, so 1234 shows
        // as +12.34.
        holder.setText(
            R.id.amountTv,
            String.format("%s%.2f", "+", receivedSummary.amount.toDouble() / 100)
        )
        holder.setImageResource(R.id.iconIv, R.mipmap.icon_list_income)
    }
}
