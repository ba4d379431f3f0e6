/*
 * A single-method lookup from a key object to a menu item object.
 */
package app.ui;

/**
 * Supplies the menu item for a given key.
 */
public interface MenuItemProvider {
    Object provide(Object obj);
}
