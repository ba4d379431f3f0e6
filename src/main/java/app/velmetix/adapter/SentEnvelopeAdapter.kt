/*
 * Binds each sent-envelope entry to a list row. A row shows a title built from an expenditure
 * label and a type label, the creation time, a minus-signed amount and a fixed expenditure icon.
 * Paging comes from the BaseLoadMoreModule that addLoadMoreModule creates.
 */
package app.velmetix.adapter

import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import app.captcha.AppFormatters
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.redenvelop.R
import com.chat.redenvelop.model.EnvelopeSentList

/**
 * 我已发出的红包适配器
 */

class SentEnvelopeAdapter(layoutResId: Int, data: MutableList<Any?>?) :
    BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId, data),
    LoadMoreModule {
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }


    override fun convert(holder: BaseViewHolder, o: Any?) {
        // Every item must be an EnvelopeSentList.EnvelopeList, or this cast throws.
        val sentSummary: EnvelopeSentList.EnvelopeList = o as EnvelopeSentList.EnvelopeList
        var flag = ""
        // Only LUCKY_SPLIT and SINGLE get their own label. Any other packetType value falls back
        // to the normal envelope label.
        when (sentSummary.packetType) {
            "LUCKY_SPLIT" -> flag = context.getString(R.string.luk_red_envelope)
            "SINGLE" -> flag = context.getString(R.string.private_red_envelope)
            else -> flag = context.getString(R.string.normal_red_envelope)
        }
        holder.setText(
            R.id.titleTv,
            context.getString(R.string.balance_expenditure) + "-" + flag
        )
        // createTime is multiplied by 1000 before formatting, in the same way as claimTime in the
        // received list.
        holder.setText(
            R.id.timeTv,
            AppFormatters.dateFormatter.formatDateTime(sentSummary.createTime * 1000L)
        )
        // amount is divided by 100 and shown with two decimals after a minus sign, so 500 shows as
        // -5.00.
        holder.setText(
            R.id.amountTv,
            String.format("%s%.2f", "-", sentSummary.amount.toDouble() / 100)
        )
        holder.setImageResource(R.id.iconIv, R.mipmap.ic_list_expenditure)
    }
}
