/*
 * Screen for sending a one-recipient red envelope to the channel passed in the intent. The user
 * types an amount and a greeting. updateAmountDisplay keeps the total label and the send button in
 * step with the amount text, using parseAmount to turn text into a number. submitEnvelope rejects
 * amounts under 0.01 and otherwise starts an account query with the stored pay password.
 * sendEnvelope issues the SINGLE send for the stored channel with the greeting text.
 */
package com.chat.redenvelop;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.MediaUrlHelper;
import com.google.android.material.internal.CallbackDispatcher;
import com.google.android.material.navigation.NavCallback;
import com.lorvevan.wukongim.entity.WKChannel;

import filter.AmountInputFilter;

import envelope.ClickHandler;
import envelope.TextWatcherAdapter;

import bindings.SingleSendBinding;

import api.ApiModels;
import api.RedEnvelopService;

import app.helper.AmountFormatter;

import net.ResponseHandler;

import utils.ViewUtils;

import finder.ViewFinder;

public class SingleSendActivity extends WKBaseActivity<SingleSendBinding> {

    /**
     * Target channel, read from the 'channel' extra in initView and passed to sendEnvelope. It
     * stays null until initView runs.
     */
    public WKChannel channel;

    @Override
    public final SingleSendBinding getViewBinding() {
        // amount_layout and greetingLl are only checked for presence below and are not kept in the
        // binding.
        View view = getLayoutInflater().inflate(R.layout.act_single_send_envelop, null, false);
        int id = R.id.amount_layout;
        if ((LinearLayout) ViewFinder.findView(id, view) != null) {
            id = R.id.edtAmount;
            EditText edtAmount = (EditText) ViewFinder.findView(id, view);
            if (edtAmount != null) {
                id = R.id.edtGreeting;
                EditText edtGreeting = (EditText) ViewFinder.findView(id, view);
                if (edtGreeting != null) {
                    id = R.id.error_tip_tv;
                    TextView errorTipTv = (TextView) ViewFinder.findView(id, view);
                    if (errorTipTv != null) {
                        id = R.id.greetingLl;
                        if ((LinearLayout) ViewFinder.findView(id, view) != null) {
                            id = R.id.ivClear;
                            AppCompatImageView ivClear = (AppCompatImageView) ViewFinder.findView(id, view);
                            if (ivClear != null) {
                                id = R.id.tvSend;
                                TextView tvSend = (TextView) ViewFinder.findView(id, view);
                                if (tvSend != null) {
                                    id = R.id.tvTotalAmount;
                                    TextView tvTotalAmount = (TextView) ViewFinder.findView(id, view);
                                    if (tvTotalAmount != null) {
                                        return new SingleSendBinding((LinearLayout) view, edtAmount, edtGreeting,
                                                errorTipTv, ivClear, tvSend, tvTotalAmount);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view whose lookup failed, so the message names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
        // The amount field, greeting field, clear icon and send label each get their own watcher
        // or click handler, built with this activity and a distinct integer.
        wkVBinding.edtAmount.addTextChangedListener(new TextWatcherAdapter(this, 0));
        wkVBinding.edtGreeting.addTextChangedListener(new TextWatcherAdapter(this, 1));
        ViewUtils.setClickListener(wkVBinding.ivClear, new ClickHandler(this, 0));
        ViewUtils.setClickListener(wkVBinding.tvSend, new ClickHandler(this, 1));
    }

    @Override
    public final void initView() {
        channel = getParcelableExtraSafe(getIntent(), "channel", WKChannel.class);
        // A decimal-number keyboard plus an input filter constrain what can be typed into the
        // amount field.
        wkVBinding.edtAmount.setInputType(
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        wkVBinding.edtAmount.setFilters(new InputFilter[]{new AmountInputFilter(1)});
        // Send starts disabled at 0.7 opacity, which is the same state updateAmountDisplay uses
        // for empty text.
        wkVBinding.tvSend.setEnabled(false);
        wkVBinding.tvSend.setAlpha(0.7f);
    }

    @Override
    public final void setTitle(TextView titleTv) {
        super.setTitle(titleTv);
        titleTv.setText(R.string.send_red_envelope);
    }

    /**
     * Never throws on bad text. Null or empty gives 0, and text such as '.' that
     * Double.parseDouble rejects is logged and also gives 0, while '12.5' gives 12.5.
     */
    public static double parseAmount(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void updateAmountDisplay(SingleSendActivity singleSendActivity,
            Editable s) {
        String amount = "0.00";
        // Only non-emptiness enables send, so '.' enables the button even though it parses to 0.
        // submitEnvelope's minimum check handles that case.
        if (s.length() > 0) {
            amount = s.toString();
            singleSendActivity.wkVBinding.tvSend.setEnabled(true);
            singleSendActivity.wkVBinding.tvSend.setAlpha(1.0f);
        } else {
            singleSendActivity.wkVBinding.tvSend.setEnabled(false);
            singleSendActivity.wkVBinding.tvSend.setAlpha(0.7f);
        }
        // Empty text falls back to '0.00', which parses to 0.0 before formatting.
        singleSendActivity.wkVBinding.tvTotalAmount.setText(
                AmountFormatter.getInstance().formatNumber(parseAmount(amount)));
    }

    public static void clearGreeting(SingleSendActivity singleSendActivity) {
        singleSendActivity.wkVBinding.edtGreeting.setText("");
    }

    public static void submitEnvelope(SingleSendActivity singleSendActivity) {
        String eachAmount = singleSendActivity.wkVBinding.edtAmount.getText().toString();
        // The minimum is 0.01. '0.005', or unparsable text read as 0, shows the smallest-amount
        // error and sends nothing, while '0.01' passes.
        if (parseAmount(eachAmount) < 0.01) {
            singleSendActivity.wkVBinding.errorTipTv.setVisibility(View.VISIBLE);
            singleSendActivity.wkVBinding.errorTipTv.setText(
                    R.string.red_envelope_each_amount_smallest);
        } else {
            // Hides any error left from an earlier attempt before going on.
            singleSendActivity.wkVBinding.errorTipTv.setVisibility(View.GONE);
            // The query uses the locally stored pay password. Its result goes to a ResponseHandler
            // that wraps a CallbackDispatcher bound to this activity.
            String payPwd = MediaUrlHelper.getPayPwd();
            singleSendActivity.loadingPopup.q();
            ApiModels model = ApiModels.instance;
            CallbackDispatcher callback = new CallbackDispatcher(singleSendActivity, 29);
            model.request(ApiModels.createService(RedEnvelopService.class).queryAccount(payPwd),
                    new ResponseHandler(callback, 2));
        }
    }

    public static void sendEnvelope(SingleSendActivity singleSendActivity, int amount,
            String password) {
        // Sends type 'SINGLE' with a count of 1 to the stored channel, using the current greeting
        // text and passing amount and password on unchanged.
        ApiModels.instance.sendRedEnvelope(singleSendActivity.channel, "SINGLE", amount, 1,
                singleSendActivity.wkVBinding.edtGreeting.getText().toString(),
                password, new NavCallback(singleSendActivity, 24));
    }
}
