/*
 * Runnable that reports success to a listener as code 200 with an empty message.
 */
package app.group;

import callback.ItemClickListener;

public final class SuccessNotifier implements Runnable {
    public final int kind;
    public final ItemClickListener callback;

    public SuccessNotifier(ItemClickListener itemClickListener, int kind) {
        this.kind = kind;
        this.callback = itemClickListener;
    }

    @Override
    public final void run() {
        // Both branches are identical, so kind has no effect on the call made.
        switch (this.kind) {
            case 0:
                this.callback.onResult(200, "");
                return;
            default:
                this.callback.onResult(200, "");
                return;
        }
    }
}
