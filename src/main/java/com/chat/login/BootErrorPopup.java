/*
 * A Dialog that shows a message and two buttons, both routed to PopupClickListener with this popup
 * and a different index. onCreate reads message and popupInfo once, so both must be set before the
 * dialog is first shown. callback is only stored here.
 */
package com.chat.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import login.BootErrorCallback;
import login.PopupClickListener;
import popupconfig.PopupOptions;

/**
 * Popup telling why the server ID could not be used, with a button to change the ID and one to
 * try again; both are handled by {@link PopupClickListener}.
 */
public class BootErrorPopup extends Dialog {
    public String message;
    public PopupOptions popupInfo = new PopupOptions();
    public BootErrorCallback callback;

    public BootErrorPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, the layout becomes the dialog's content view below.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.pop_boot_error, null, false);
        TextView messageTv = layout.findViewById(R.id.pop_boot_error_tip_tv);
        // A null message leaves the text view empty.
        messageTv.setText(message);
        layout.findViewById(R.id.pop_boot_error_change_tv).setOnClickListener(new PopupClickListener(this, 0));
        layout.findViewById(R.id.pop_boot_error_retry_tv).setOnClickListener(new PopupClickListener(this, 1));
        setContentView(layout);
        // Boolean.TRUE.equals treats a null option as false, so dismissal by back press or by an
        // outside touch stays off unless the option is set to true.
        setCancelable(Boolean.TRUE.equals(popupInfo.dismissOnBackPressed));
        setCanceledOnTouchOutside(Boolean.TRUE.equals(popupInfo.dismissOnTouchOutside));
    }

    public void setOnButtonClickListener(BootErrorCallback callback) {
        this.callback = callback;
    }
}
