/*
 * Holds one process-wide ChatModule with state 1, created the first time the class is used. It is
 * seeded with the stored user limit and registered on "update_user_limit" with action code 17.
 */
package app.chat.service;

import com.chat.base.config.MediaUrlHelper;
import messaging.MessageSender;

public abstract class UserLimitHolder {

    public static final ChatModule userLimitState;

    static {
        ChatModule module = new ChatModule();
        module.state = 1;

        // Seeds the limit from local storage so the module has a value before any update event
        // arrives.
        module.userLimit = MediaUrlHelper.readUserLimitInfo().limit;

        // Keep the shared module informed of later user limit changes
        MessageSender.instance.register(
                "update_user_limit",
                new ChatModuleAction(
                        module,
                        17
                )
        );
        userLimitState = module;
    }
}
