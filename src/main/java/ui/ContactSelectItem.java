/*
 * Holds only the popup field, which stays null until it is assigned.
 */
package ui;

/**
 * A long-pressed item and the menu popup shown for it.
 */
public class ContactSelectItem {
    public ChatPanelHolder popupWindow;
}
