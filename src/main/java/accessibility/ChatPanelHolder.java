package accessibility;

import com.chat.base.common.AppConfigCallback;

/**
 * Receives the app config fetched for a screen (the server-ID screen's next step).
 */
public interface ChatPanelHolder extends AppConfigCallback {
}
