package endpoint;

import chooser.ChooseChatCallback;

/**
 * Receives the chats chosen in a chooser, such as the targets of a forwarded message.
 */
public interface EndpointListener extends ChooseChatCallback {
}
