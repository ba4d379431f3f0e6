/*
 * Lets the user toggle dark mode. initView shows the choice stored under DARK_KEY and forwards
 * switch changes to a CallbackAdapter built with this activity. onSwitchChanged saves the new
 * value and sets the app-wide night mode.
 */
package com.chat.uikit.setting;

import androidx.appcompat.app.AppCompatDelegate;

import c6.PageBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.PreferencesHelper;
import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.R;

import app.upload.CallbackAdapter;

/**
 * Dark theme on or off; the choice is kept and applied at once.
 */
public class WKThemeSettingActivity extends WKBaseActivity<PageBinding> {
    public static final String DARK_KEY = "wk_dark_theme";

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_theme_setting_layout);
    }

    @Override
    public void initView() {
        SwitchView switchView = wkVBinding.find(R.id.darkSwitchView);
        // The stored state is applied before the listener is attached, so setting the initial
        // state does not report a change.
        switchView.setChecked(PreferencesHelper.getInstance().getBoolean(DARK_KEY));
        CallbackAdapter listener = new CallbackAdapter(this, 0);
        switchView.setOnCheckedChangeListener((button, isChecked) -> listener.onCheckedChanged(switchView, isChecked));
    }

    public static void onSwitchChanged(WKThemeSettingActivity activity, boolean isChecked) {
        // The value is saved before the mode changes, so it persists even if the mode change
        // recreates this screen.
        PreferencesHelper.getInstance().putBoolean(DARK_KEY, isChecked);
        // setDefaultNightMode applies to the whole app, and AppCompat recreates running activities
        // so they pick up the new theme.
        AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
