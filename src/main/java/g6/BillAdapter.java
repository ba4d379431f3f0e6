/*
 * Paged list adapter for BillEntity rows: convert fills each row's title, time, signed amount and
 * icon, the constructor wires taps to BillDetailActivity, and LoadMoreModule brings in load-more
 * paging.
 */
package g6;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.redenvelop.BillDetailActivity;
import com.chat.redenvelop.model.BillEntity;
import com.chat.velmetix.R;

import java.util.List;
import java.util.Locale;

import app.captcha.AppFormatters;

/**
 * The wallet's bill list: title, time and signed amount of each bill, paged; a tap opens the
 * bill's detail.
 */
public final class BillAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder>
        implements LoadMoreModule {
    public BillAdapter(int layoutResId, List<BillEntity> data) {
        super(layoutResId, data);
        // A tapped bill opens its detail.
        setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), BillDetailActivity.class);
            // The tapped BillEntity travels as the "bill" extra, so the detail screen reads it
            // under that key.
            intent.putExtra("bill", getItem(position));
            getContext().startActivity(intent);
        });
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Supplies the load-more module, bound to this adapter, that pages the list.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillEntity bill) {
        holder.setText(R.id.titleTv, bill.title);
        // 1000L keeps the multiplication in long arithmetic before formatting.
        holder.setText(R.id.timeTv, AppFormatters.formatDateTime(bill.created_at * 1000L));
        // Amounts are in cents; income shows "+", payments "-".
        holder.setText(R.id.amountTv, String.format(Locale.getDefault(), "%s%.2f",
                bill.amount >= 0 ? "+" : "-", Math.abs(bill.amount) / 100.0));
        // Zero counts as income, matching its "+" sign: amount -1250 shows "-12.50" with the
        // expenditure icon, and amount 0 shows "+0.00" with the income icon.
        holder.setImageResource(R.id.iconIv,
                bill.amount >= 0 ? R.mipmap.icon_list_income : R.mipmap.ic_list_expenditure);
    }
}
