/*
 * Reads a BillEntity from the intent and fills in the title, a signed two-decimal amount and the
 * formatted time. The detail button goes to a SwitchClickListener built with the code 16. initView
 * keeps the bill in billDetail; with no extra, every view keeps its layout default.
 */
package com.chat.redenvelop;

import android.widget.TextView;

import c6.PageBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.redenvelop.model.BillEntity;

import java.util.Locale;

import app.captcha.AppFormatters;
import ui.listener.SwitchClickListener;

/**
 * One bill of the wallet ("bill" extra): title, signed amount in yuan and time; its button opens
 * the red envelope the bill belongs to.
 */
public class BillDetailActivity extends WKBaseActivity<PageBinding> {
    public BillEntity billDetail;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_bill_detail);
    }

    @Override
    public void initView() {
        billDetail = (BillEntity) getIntent().getSerializableExtra("bill");
        // With no bill, nothing is filled in. Below, the amount in cents becomes yuan with a sign:
        // -1250 shows as -12.50 and 0 as +0.00. created_at is in seconds, so it is multiplied by
        // 1000L for the formatter.
        if (billDetail == null) {
            return;
        }
        ((TextView) wkVBinding.find(R.id.titleTv)).setText(billDetail.title);
        ((TextView) wkVBinding.find(R.id.amountTv)).setText(String.format(Locale.getDefault(), "%s%.2f",
                billDetail.amount >= 0 ? "+" : "-", Math.abs(billDetail.amount) / 100.0));
        ((TextView) wkVBinding.find(R.id.timeTv)).setText(AppFormatters.formatDateTime(billDetail.created_at * 1000L));
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.detailTv).setOnClickListener(new SwitchClickListener(this, 16));
    }
}
