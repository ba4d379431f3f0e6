/*
 * Callback fired with the switch that changed and its new checked state.
 */
package com.chat.base.views;

import com.chat.base.ui.components.SwitchView;

/**
 * Told when a switch is flipped.
 */
public interface SwitchListener {
    void onCheckedChanged(SwitchView switchView, boolean isChecked);
}
