/*
 * Shows a bottom popup with a formatted payment amount, an optional type label, a password field
 * and a numeric keyboard. The caller must set the public amount and type fields before the popup
 * is created, because onCreate reads them only once to fill the text views. User actions go to
 * listener objects that each get this popup and an integer code. On dismissal, the popup notifies
 * an optional DismissListener after its own dismiss handling.
 */
package com.chat.redenvelop.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.redenvelop.R;
import com.chat.redenvelop.view.NumberKeyboard;
import com.chat.redenvelop.view.PayEditText;
import com.lxj.xpopup.core.BottomPopupView;

import app.upload.CallbackAdapter;

import app.envelope.CallbackHub;

import listener.ViewClickListener;
import listener.DismissListener;

import app.helper.AmountFormatter;

import utils.ViewUtils;

public class PayPwdPop extends BottomPopupView {

    public ImageView closeIv;
    public PayEditText passwordEt;
    public TextView amountTv, typeTv, forgetTv;
    public String amount, type;

    public DismissListener dismissListener;
    /**
     * Twelve labels handed to the keyboard view in this order.
     */
    public final static String[] KEYBOARD_KEYS = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<<" };

    public PayPwdPop(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_pay_pwd;
    }

    @Override
    public final void onCreate() {
        closeIv = findViewById(R.id.ivClose);
        forgetTv = findViewById(R.id.tvForget);
        passwordEt = findViewById(R.id.pop_pass_edt);
        amountTv = findViewById(R.id.tvAmount);
        typeTv = findViewById(R.id.tvType);

        NumberKeyboard keyboardView = findViewById(R.id.keyboard_view);

        AmountFormatter.getInstance();
        String amountText = "Invalid input";
        try {
            // For example, "12.5" parses to 12.5 before formatting, while null makes parseDouble
            // throw NullPointerException.
            amountText = AmountFormatter.formatNumber(Double.parseDouble(amount));
        } catch (NumberFormatException | NullPointerException e) {
            // a null or unparsable amount keeps the fallback text
        }
        amountTv.setText(amountText);
        typeTv.setText(type);
        // The label is hidden when type is null or empty, so a blank line takes no space.
        if (!TextUtils.isEmpty(type)) {
            typeTv.setVisibility(VISIBLE);
        } else {
            typeTv.setVisibility(GONE);
        }

        // Both clicks use the same listener class, and only the codes 0 and 1 tell the close and
        // forget actions apart.
        ViewUtils.setClickListener(closeIv, new ViewClickListener(this, 0));
        ViewUtils.setClickListener(forgetTv, new ViewClickListener(this, 1));
        passwordEt.setOnInputFinishedListener(new CallbackHub(this, 21));
        keyboardView.setKeyboardKeys(KEYBOARD_KEYS);
        keyboardView.setOnClickKeyboardListener(new CallbackAdapter(this, 8));
    }

    @Override
    public final void onDismiss() {
        // The superclass runs first, and a null listener skips the callback.
        super.onDismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
