/*
 * Builds the unopened-envelope dialog from pop_red_envelope and wires its open button to the claim
 * request.
 */
package redenvelope;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chat.redenvelop.R;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.redenvelop.model.RedEnvelopContent;

import api.ApiModels;
import api.RedEnvelopService;
import callback.SyncCallback;

/**
 * Dialogs of received red envelopes.
 */
public final class RedEnvelopeDialogs {
    /**
     * Shows the unopened envelope with its greeting; its open button claims it and hands the result
     * to the callback.
     */
    public static void showOpenDialog(Context context, String clientMsgNO, RedEnvelopContent content,
            EnvelopeDetail detail, SyncCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_red_envelope, null, false);
        ((TextView) view.findViewById(R.id.remarkTv)).setText(content.packet.remark);
        // Created before the listener is set so that the click handler can dismiss this same
        // dialog.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        view.findViewById(R.id.openBtn).setOnClickListener(v -> {
            // Dismissed before the request starts, so a second tap cannot start another claim from
            // this dialog.
            dialog.dismiss();
            // Claims the envelope by packet_no through the shared ApiModels request runner; both
            // success and failure go to callback.
            ApiModels.instance.request(
                    ApiModels.createService(RedEnvelopService.class).claimEnvelope(content.packet.packet_no),
                    callback);
        });
        dialog.show();
    }
}
