/*
 * An immutable value whose three fields are final and set once by the constructor. The tap handler
 * is given an int action type chosen by whoever calls it.
 */
package com.chat.base.entity;

/**
 * One action under an image popup: its text, icon and what a tap does.
 */
public class ImagePopupBottomSheetItem {
    public final String text;
    public final int iconResourceId;
    public final IBottomSheetClick click;

    public ImagePopupBottomSheetItem(String text, int iconResourceId, IBottomSheetClick click) {
        this.text = text;
        this.iconResourceId = iconResourceId;
        this.click = click;
    }

    public interface IBottomSheetClick {
        void onClick(int clickActionType);
    }
}
