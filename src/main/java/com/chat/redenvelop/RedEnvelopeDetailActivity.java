/*
 * Reads an EnvelopeDetail from the intent and fills in the sender name, the greeting and this
 * user's share. It then appends one plain TextView per claim record to the records layout. Every
 * amount passes through yuan, which turns cents into two decimals.
 */
package com.chat.redenvelop;

import android.widget.LinearLayout;
import android.widget.TextView;

import c6.PageBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.redenvelop.model.EnvelopeDetail;

import java.util.Locale;

/**
 * A red envelope in full ("detail" extra): sender, greeting, what this user got, and one row per
 * claim.
 */
public class RedEnvelopeDetailActivity extends WKBaseActivity<PageBinding> {
    public EnvelopeDetail detail;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_red_envelope_detail);
    }

    @Override
    public void initView() {
        detail = (EnvelopeDetail) getIntent().getSerializableExtra("detail");
        if (detail == null) {
            return;
        }
        ((TextView) wkVBinding.find(R.id.nameTv)).setText(detail.sender_name);
        ((TextView) wkVBinding.find(R.id.remarkTv)).setText(detail.remark);
        ((TextView) wkVBinding.find(R.id.amountTv)).setText(yuan(detail.my_amount));
        LinearLayout records = wkVBinding.find(R.id.recordsLayout);
        // A null records list leaves the layout as inflated. Rows are appended to whatever the
        // layout already holds.
        if (detail.records != null) {
            for (EnvelopeDetail.Record record : detail.records) {
                TextView row = new TextView(this);
                row.setText(record.name + "  " + yuan(record.amount));
                records.addView(row);
            }
        }
    }

    /**
     * Formats with the default locale, so 1234 cents reads 12.34 or 12,34 depending on the device.
     */
    private static String yuan(long cents) {
        return String.format(Locale.getDefault(), "%.2f", cents / 100.0);
    }
}
