/*
 * Uses one object for five callback interfaces; kind tells which job it was built for, and only
 * the matching method is expected to be called. owner and payload are cast differently in each
 * method. onClick treats them as a Context and a URL. accept treats them as a DownloadManager and
 * a DownloadEvent. onOption treats them as a CameraConfigHolder and a g0. onBootInfo treats them
 * as a MainActivity and a String. onResult treats owner as the message content, and payload is
 * unused there.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.g0;

import com.chat.base.act.WKWebViewActivity;
import com.chat.base.racing.models.BootInfo;
import com.lorvevan.tsdd.demo.MainActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKSendOptions;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.camera2.CameraConfigHolder;
import app.download2.DownloadEvent;
import app.download2.DownloadListener;
import app.download2.DownloadManager;
import app.forward.ForwardListener;
import boot.BootCallback;
import chooser.ChooseChatCallback;
import com.chat.uikit.chat.FileDetailActivity;
import io.reactivex.rxjava3.functions.Consumer;
import visitors.OptionVisitor;

/**
 * A callback whose kind picks its job: kind 2 opens a link in the web page, kind 4 passes a
 * download event on to the listeners when its background step fails, kind 5 copies one option
 * of a config into a holder, kind 11 sends its message to each chat chosen to forward it to, kind
 * 20 hands the resolved boot info to the launcher.
 */
public final class RaceCallback implements View.OnClickListener, Consumer<Throwable>, OptionVisitor, BootCallback,
        ForwardListener, ChooseChatCallback {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public RaceCallback(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        // owner must be a Context, or this cast throws.
        Context context = (Context) owner;
        Intent intent = new Intent(context, WKWebViewActivity.class);
        intent.putExtra("url", (String) payload);
        // Android needs the new-task flag to start an activity from a context that is not an
        // Activity, such as the application context. An Activity context does not need it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void accept(Throwable error) {
        // The throwable is logged, and then the pending event is still passed on, so the listeners
        // get the status update even though processing failed.
        Log.e("DownloadManager", "completed download could not be processed", error);
        DownloadManager manager = (DownloadManager) owner;
        // The listener list is a CopyOnWriteArrayList, so listeners can add or remove themselves
        // while this loop runs. Each listener is cast to FileDetailActivity.
        for (DownloadListener listener : (CopyOnWriteArrayList<DownloadListener>) manager.activityOrListeners) {
            ((FileDetailActivity) listener).updateStatus((DownloadEvent) payload);
        }
    }

    @Override
    public boolean onOption(c_2 option) {
        // Copies into the holder's options the values that the config gives for this option.
        g0 config = (g0) payload;
        ((CameraConfigHolder) owner).options.e(option, config.R(option), config.p(option));
        return true;
    }

    @Override
    public void onBootInfo(BootInfo bootInfo) {
        MainActivity.handleBootInfo((MainActivity) owner, (String) payload, bootInfo);
    }

    @Override
    public void onResult(ArrayList channels) {
        // Sends one message per chosen channel. An empty list sends nothing, and the same content
        // object is reused for every send.
        for (Object item : channels) {
            WKChannel channel = (WKChannel) item;
            WKSendOptions options = new WKSendOptions();
            // Each send carries its own options, with the receipt setting copied from that
            // channel.
            options.setting.receipt = channel.receipt;
            WKIM.getInstance().getMsgManager().sendWithOptions((WKMessageContent) owner, channel, options);
        }
    }
}
