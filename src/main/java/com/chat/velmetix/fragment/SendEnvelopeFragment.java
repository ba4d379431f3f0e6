/*
 * Runs the form for sending a red envelope: an amount, a count and a greeting, plus a send button.
 * initView sets the amount label by split type, builds a loading popup, limits the amount field to
 * decimal input, and caps the count at the channel's member count. Static helpers take the
 * fragment as an argument, so listener and callback objects that hold it can call them.
 * updateSummary recomputes the shown total and switches the send button on or off. onSendClick
 * checks the amount, then asks for the current user's wallet info. sendEnvelope posts the envelope
 * with the fragment's channel, type and greeting.
 */
package com.chat.velmetix.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.chat.base.base.WKBaseFragment;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.UserConfig;
import com.chat.velmetix.R;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lorvevan.wukongim.entity.WKChannel;

import filter.AmountInputFilter;

import app.envelope.CallbackHub;

import app.group.JobIdAllocator;

import h6.FragmentGroupSendEnvelopBinding;

import j6.SendEnvelopeClickListener;
import j6.SendEnvelopeTextWatcher;

import java.util.HashMap;

import net.ResponseHandler;

import api.ApiModels;
import api.RedEnvelopService;

import app.helper.AmountFormatter;

import od.o_2;

import utils.ViewUtils;

public class SendEnvelopeFragment extends WKBaseFragment<FragmentGroupSendEnvelopBinding> {

    /**
     * "LUCKY_SPLIT" treats the amount as the total. "EQUAL_SPLIT" treats it as a per-envelope
     * amount, which updateSummary multiplies by the count.
     */
    public String envelopeType;
    public WKChannel channel;
    public LoadingPopupView loadingPopup;
    /**
     * Stays 0 unless the channel extras hold an Integer member_count.
     */
    public int maxCount;

    @Override
    public final FragmentGroupSendEnvelopBinding getViewBinding() {
        return FragmentGroupSendEnvelopBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initListener() {
        super.initListener();
        // One watcher class serves all three fields. The second argument tells which field it is
        // on: 0 for amount, 1 for count, 2 for greeting.
        wkVBinding.edtAmount.addTextChangedListener(new SendEnvelopeTextWatcher(this, 0));
        wkVBinding.edtCount.addTextChangedListener(new SendEnvelopeTextWatcher(this, 1));
        wkVBinding.edtGreeting.addTextChangedListener(new SendEnvelopeTextWatcher(this, 2));

        ViewUtils.setClickListener(wkVBinding.ivClear, new SendEnvelopeClickListener(this, 0));
        ViewUtils.setClickListener(wkVBinding.tvSend, new SendEnvelopeClickListener(this, 1));
    }

    @Override
    public final void initView() {
        super.initView();

        Bundle bundle = getArguments();
        envelopeType = "EQUAL_SPLIT";  // 默认
        if (bundle != null) {
            // When arguments are present, the type and channel come from them instead of the
            // default.
            envelopeType = bundle.getString("type");
            channel = bundle.getParcelable("channel");
        }

        // Any type other than "LUCKY_SPLIT" gets the single-amount label.
        if ("LUCKY_SPLIT".equals(envelopeType)) {
            wkVBinding.tvAmountLabel.setText(R.string.total_amount);
        } else {
            wkVBinding.tvAmountLabel.setText(R.string.red_envelope_single_amount);
        }

        o_2 pd = new o_2();
        pd.a = true;
        pd.b = true;
        pd.c = true;
        pd.d = false;
        pd.e = null;
        pd.f = null;
        pd.h = 15;
        pd.i = false;
        pd.k = true;
        pd.l = false;
        pd.m = true;
        pd.n = 0;
        pd.p = false;
        pd.q = false;
        pd.r = false;
        LoadingPopupView loadingPopup = new LoadingPopupView(getActivity());
        loadingPopup.setTitle(getString(com.chat.base.R.string.loading));
        loadingPopup.setStyle(LoadingPopupView.Style.Spinner);
        loadingPopup.a = pd;
        this.loadingPopup = loadingPopup;

        wkVBinding.edtAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The input type allows only digits and a decimal point. AmountInputFilter restricts the
        // text further.
        wkVBinding.edtAmount.setFilters(new InputFilter[]{new AmountInputFilter(1)});
        // The total shows a formatted zero until updateSummary runs.
        wkVBinding.tvTotalAmount.setText(AmountFormatter.getInstance().formatNumber(0));

        // The button starts disabled and dimmed to 0.7 alpha. updateSummary switches it on once
        // amount and count are both non-empty.
        wkVBinding.tvSend.setEnabled(false);
        wkVBinding.tvSend.setAlpha(0.7f);

        if (channel != null) {
            HashMap hashMap = channel.remoteExtraMap;
            if (hashMap != null) {
                Object memberCount = hashMap.get("member_count");
                // Only an Integer value is used. Any other type leaves maxCount at 0 and the label
                // unchanged. For example, 350 members gives a limit of 200, and 12 members gives
                // 12.
                if (memberCount instanceof Integer) {
                    // The number of envelopes is capped at 200
                    int maxC = Math.min(200, (int) memberCount);
                    maxCount = maxC;
                    wkVBinding.tvMaxCount.setText(getString(R.string.red_envelope_num_limit, maxC + ""));
                }
            }
        } else {
            // With no channel there is no member count, so the limit label is hidden.
            wkVBinding.tvMaxCount.setVisibility(View.GONE);
        }


    }


    /**
     * Returns 0 for empty or null text and for text that doesn't parse. For example, "12.5" gives
     * 12.5, and "" or "." gives 0.
     */
    public static double parseAmount(String amountStr) {
        if (TextUtils.isEmpty(amountStr)) {
            return 0;
        }

        try {
            return Double.parseDouble(amountStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }


    public static void clearGreeting(SendEnvelopeFragment fragment) {
        fragment.wkVBinding.edtGreeting.setText("");
    }


    public static void onSendClick(SendEnvelopeFragment fragment) {
        // Amounts below 0.01 are rejected
        if (parseAmount(fragment.wkVBinding.edtAmount.getText().toString()) < 0.01) {
            // For example, "0.005" or an empty field gives a value below 0.01. The error tip is
            // shown and no request is made.
            fragment.wkVBinding.tvErrorTip.setVisibility(View.VISIBLE);
        } else {
            // A valid amount hides any earlier error tip before the wallet request goes out.
            fragment.wkVBinding.tvErrorTip.setVisibility(View.GONE);
            String uid = UserConfig.getUid();
            fragment.loadingPopup.q();
            // The request is for the current user's wallet info. The reply goes through a
            // ResponseHandler wrapping a callback bound to this fragment.
            ApiModels.instance.request(WKBaseModel.createService(RedEnvelopService.class).getWalletInfo(uid),
                    new ResponseHandler(new CallbackHub(fragment, 14), 2));
        }
    }


    public static void updateSummary(SendEnvelopeFragment fragment) {
        // Equal split: the total is amount times count. For example, 1.5 and 4 give 6.0. A count
        // that doesn't parse stays 0, so the total is 0.
        if ("EQUAL_SPLIT".equals(fragment.envelopeType)) {
            double amount = parseAmount(fragment.wkVBinding.edtAmount.getText().toString());

            int count = 0;
            String countStr = fragment.wkVBinding.edtCount.getText().toString();
            if (!TextUtils.isEmpty(countStr)) {
                try {
                    count = Integer.parseInt(countStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            double totalAmount = amount * count;
            fragment.wkVBinding.tvTotalAmount.setText(AmountFormatter.getInstance().formatNumber(totalAmount));
        } else {
            // Other types show the entered amount itself as the total. An empty field becomes
            // "0.00", which formats as zero.
            String amountStr = fragment.wkVBinding.edtAmount.getText().toString();
            String text = amountStr;
            if (TextUtils.isEmpty(amountStr)) {
                text = "0.00";
            }
            AmountFormatter formatter = AmountFormatter.getInstance();
            double amount1 = parseAmount(text);

            fragment.wkVBinding.tvTotalAmount.setText(formatter.formatNumber(amount1));
        }

        String amountStr2 = fragment.wkVBinding.edtAmount.getText().toString();
        String countStr2 = fragment.wkVBinding.edtCount.getText().toString();
        boolean enabled;
        // Only checks that both fields are non-empty, not their values. An amount of "0" still
        // enables the button, and onSendClick's 0.01 check rejects it.
        if (!TextUtils.isEmpty(amountStr2) && !TextUtils.isEmpty(countStr2)) {
            enabled = true;
        } else {
            enabled = false;
        }
        fragment.wkVBinding.tvSend.setEnabled(enabled);
        fragment.wkVBinding.tvSend.setAlpha(enabled ? 1.0f : 0.7f);
    }

    /**
     * The channel, type and greeting are read from the fragment when the call is made. The amount,
     * count and password come from the caller.
     */
    public static void sendEnvelope(SendEnvelopeFragment fragment, int amountVal, int count, String password) {
        ApiModels model = ApiModels.instance;
        WKChannel targetChannel = fragment.channel;
        String type = fragment.envelopeType;
        String text = fragment.wkVBinding.edtGreeting.getText().toString();
        model.sendRedEnvelope(targetChannel, type, amountVal, count, text, password, new JobIdAllocator(fragment, 15));
    }
}
