/*
 * Binds a toolbar layout by looking up its child views by id and failing when any is absent. bind
 * returns a helper holding the root LinearLayout and nine of those children. The chat and
 * pinned-list bindings use it for their title_bar include.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import bindingutil.ViewLookup;
import com.chat.uikit.R;

public final class ViewBindingHelper implements ViewBinding {

    public final LinearLayout rootView;
    public final AppCompatImageView backButton;
    public final LinearLayout categoryLayout;
    public final LinearLayout centerLayout;
    public final AppCompatImageView refreshButton;
    public final LinearLayout rightLayout;
    public final TextView subtitleCountText;
    public final TextView subtitleText;
    public final LinearLayout subtitleLayout;
    public final TextView titleCenterText;

    public ViewBindingHelper(LinearLayout rootView, AppCompatImageView backButton, LinearLayout categoryLayout, LinearLayout centerLayout, AppCompatImageView refreshButton, LinearLayout rightLayout, TextView subtitleCountText, TextView subtitleText, LinearLayout subtitleLayout, TextView titleCenterText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.categoryLayout = categoryLayout;
        this.centerLayout = centerLayout;
        this.refreshButton = refreshButton;
        this.rightLayout = rightLayout;
        this.subtitleCountText = subtitleCountText;
        this.subtitleText = subtitleText;
        this.subtitleLayout = subtitleLayout;
        this.titleCenterText = titleCenterText;
    }

    @Override
    public final View getRoot() {
        // Returns the LinearLayout that bind took from the view it was given.
        return this.rootView;
    }

    /**
     * Checks twelve ids in a fixed order: backIv, categoryLayout, centerView, moreIv, refreshIv,
     * rightView, subtitleCountTv, subtitleTv, subtitleView, titleCenterTv, videoCallIv,
     * voiceCallIv. Each must be present, but moreIv, videoCallIv and voiceCallIv are only checked,
     * not stored.
     */
    public static ViewBindingHelper bind(View view) {
        // i is reassigned before each lookup, so a null result leaves the failing id in i for the
        // exception below. Example: a missing refreshIv after the first four lookups succeed
        // yields a message naming refreshIv.
        int i = R.id.backIv;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewLookup.findChild(i, view);
        if (appCompatImageView != null) {
            i = R.id.categoryLayout;
            LinearLayout linearLayout = (LinearLayout) ViewLookup.findChild(i, view);
            if (linearLayout != null) {
                i = R.id.centerView;
                LinearLayout linearLayout2 = (LinearLayout) ViewLookup.findChild(i, view);
                if (linearLayout2 != null) {
                    i = R.id.moreIv;
                    if (((AppCompatImageView) ViewLookup.findChild(i, view)) != null) {
                        i = R.id.refreshIv;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewLookup.findChild(i, view);
                        if (appCompatImageView2 != null) {
                            i = R.id.rightView;
                            LinearLayout linearLayout3 = (LinearLayout) ViewLookup.findChild(i, view);
                            if (linearLayout3 != null) {
                                i = R.id.subtitleCountTv;
                                TextView textView = (TextView) ViewLookup.findChild(i, view);
                                if (textView != null) {
                                    i = R.id.subtitleTv;
                                    TextView textView2 = (TextView) ViewLookup.findChild(i, view);
                                    if (textView2 != null) {
                                        i = R.id.subtitleView;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewLookup.findChild(i, view);
                                        if (linearLayout4 != null) {
                                            i = R.id.titleCenterTv;
                                            TextView textView3 = (TextView) ViewLookup.findChild(i, view);
                                            if (textView3 != null) {
                                                // The root itself must be a LinearLayout. Any other
                                                // type throws ClassCastException here, before the
                                                // last two checks run.
                                                LinearLayout linearLayout5 = (LinearLayout) view;
                                                i = R.id.videoCallIv;
                                                if (((AppCompatImageView) ViewLookup.findChild(i, view)) != null) {
                                                    i = R.id.voiceCallIv;
                                                    if (((AppCompatImageView) ViewLookup.findChild(i, view)) != null) {
                                                        // The constructor takes the nine stored children in
                                                        // lookup order, leaving out the three views that are
                                                        // only checked.
                                                        return new ViewBindingHelper(linearLayout5, appCompatImageView, linearLayout, linearLayout2, appCompatImageView2, linearLayout3, textView, textView2, linearLayout4, textView3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package, type and entry of the missing id. Throwing here means
        // the caller never receives a partly filled helper.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
