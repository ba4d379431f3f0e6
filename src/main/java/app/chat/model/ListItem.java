/*
 * Stores the given action in the inherited field d at construction.
 */
package app.chat.model;

/**
 * A list row whose tap runs its action, a ClickAction.
 */
public class ListItem extends s8.f_2 {
    public ListItem(ClickAction action) {
        this.d = action;
    }
}
