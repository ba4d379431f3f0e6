/*
 * Single SyncCallback whose int kind picks how results are handled. Kind 5 passes success and
 * failure straight on to a wrapped SyncCallback. Kind 8 turns both into an (int, String) call on a
 * StickerActionListener. The kind is fixed at construction, and the target must match it, or the
 * casts below throw ClassCastException.
 */
package resource;

import androidx.camera.core.impl.y0_2;

import com.chat.base.net.entity.CommonResponse;

import app.chat.listeners.StickerActionListener;
import callback.SyncCallback;

/**
 * A holder whose kind picks its job: kind 1 holds a camera options bundle, kind 2 the display
 * metrics, kind 5 passes a request's outcome on to its callback, kind 8 reports a sticker delete
 * request's status to its listener.
 */
public final class ResourceHolder implements SyncCallback {
    public final Object target;
    public final int kind;

    public ResourceHolder(int kind) {
        // Only kind 1 gets a target from y0_2.c(); every other kind made through this constructor
        // has a null target.
        this(kind == 1 ? y0_2.c() : null, kind);
    }

    public ResourceHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // Kinds other than 5 and 8 ignore the result.
        switch (kind) {
            case 5:
                ((SyncCallback) target).onSuccess(result);
                return;
            case 8:
                // With kind 8, a success result must be a CommonResponse, whose status and msg are
                // passed on in place of a code and message.
                CommonResponse response = (CommonResponse) result;
                ((StickerActionListener) target).onResult(response.status, response.msg);
                return;
            default:
        }
    }

    @Override
    public void onFail(int code, String msg) {
        switch (kind) {
            case 5:
                ((SyncCallback) target).onFail(code, msg);
                return;
            case 8:
                ((StickerActionListener) target).onResult(code, msg);
                return;
            default:
        }
    }
}
