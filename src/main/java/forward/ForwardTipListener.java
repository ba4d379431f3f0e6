/*
 * Tip listener whose onDismissed is empty for every kind, so dismissal has no effect.
 */
package forward;

import tips.TipsBar;

/**
 * Listener of the forwarded tip; kind 0 needs nothing when it goes.
 */
public final class ForwardTipListener implements TipsBar.Listener {
    public final int kind;

    public ForwardTipListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismissed() {
    }
}
