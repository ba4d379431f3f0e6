/*
 * Callbacks for a popup's show, showing and dismiss stages.
 */
package app.popup.callback;

import com.lxj.xpopup.core.BasePopupView;

public interface PopupCallback {
    void onShow(BasePopupView popupView);

    void onShowing();

    void onDismiss();
}
