/*
 * Final BaseTask subclass that adds no fields or methods of its own.
 */
package app.chat.model;

import task.BaseTask;

public final class ChatEvent extends BaseTask {
}
