/*
 * Has a single method, so each event kind can be a lambda that calls the matching listener method.
 */
package transition;

import androidx.transition.Transition;

/**
 * Tells one listener of a transition about one event (start or end).
 */
public interface TransitionNotification {
    void notifyListener(Transition.TransitionListener listener, Transition transition);
}
