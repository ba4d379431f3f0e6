// Stand-in for an androidx.activity back callback renamed by the shrinker: the back key on the
// full-screen find page goes back in the page, or closes the page when it cannot.
package androidx.activity;

import com.chat.base.floating.fixed.WebContainerActivity;

import app.floatwindow.WebContainerClickListener;

public class l0_2 extends OnBackPressedCallback {
    public final WebContainerActivity activity;

    public l0_2(WebContainerActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            new WebContainerClickListener(activity, 3).onClick(null);
        }
    }
}
