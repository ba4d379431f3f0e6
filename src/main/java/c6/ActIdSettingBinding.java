/*
 * Holds views already found in a layout rooted at a ScrollView, so the whole form scrolls. The
 * views are an ID field with its icon and tip, join and login texts, language and logo icons, and
 * a version text.
 */
package c6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the server-ID screen (act_id_setting).
 */
public final class ActIdSettingBinding implements ViewBinding {
    public final ScrollView rootView;
    public final AppCompatEditText idEt;
    public final AppCompatImageView idIv;
    public final LinearLayout idLl;
    public final TextView idTipTv;
    public final TextView joinBtn;
    public final AppCompatImageView languageIv;
    public final TextView loginTv;
    public final AppCompatImageView logoIv;
    public final TextView versionTv;

    public ActIdSettingBinding(ScrollView rootView, AppCompatEditText idEt, AppCompatImageView idIv, LinearLayout idLl,
                               TextView idTipTv, TextView joinBtn, AppCompatImageView languageIv, TextView loginTv,
                               AppCompatImageView logoIv, TextView versionTv) {
        // The constructor only stores the given views; finding them, and any null checks, are left
        // to the caller.
        this.rootView = rootView;
        this.idEt = idEt;
        this.idIv = idIv;
        this.idLl = idLl;
        this.idTipTv = idTipTv;
        this.joinBtn = joinBtn;
        this.languageIv = languageIv;
        this.loginTv = loginTv;
        this.logoIv = logoIv;
        this.versionTv = versionTv;
    }

    @Override
    public View getRoot() {
        // Returns the ScrollView root, the view to attach as screen content.
        return rootView;
    }
}
