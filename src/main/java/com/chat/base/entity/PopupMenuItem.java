/*
 * An immutable row whose fields are set once by the constructor. text and icon are ints, and
 * getIClick returns the same handler as the public iClick field.
 */
package com.chat.base.entity;

/**
 * One row of a long-press popup menu: a text, an icon and the action run on click.
 */
public class PopupMenuItem {
    public final int text;
    public final int icon;
    public final IClick iClick;

    public PopupMenuItem(int text, int icon, IClick iClick) {
        this.text = text;
        this.icon = icon;
        this.iClick = iClick;
    }

    public IClick getIClick() {
        return iClick;
    }

    /** Action of a menu row. */
    public interface IClick {
        void onClick();
    }
}
