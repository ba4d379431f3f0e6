/*
 * When the animation ends, casts target to ChatPanelHolder and searches its content view for the
 * first ActionBarPopupWindowLayout. It then sets every child of that layout's itemContainer to
 * alpha 1, so items still partway through fading end up visible. kind does not change what
 * happens.
 */
package com.chat.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.chat.base.ui.components.ActionBarPopupWindow;

import ui.ChatPanelHolder;

/**
 * End of a popup's show animation (kind 9): every item of the menu is made fully visible.
 */
public final class DispatchAnimatorListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public DispatchAnimatorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // target must be a ChatPanelHolder; any other object throws ClassCastException here.
        View content = ((ChatPanelHolder) target).getContentView();
        ActionBarPopupWindow.ActionBarPopupWindowLayout layout = find(content);
        if (layout != null) {
            for (int i = 0; i < layout.getItemsCount(); i++) {
                layout.itemContainer.getChildAt(i).setAlpha(1.0f);
            }
        }
    }

    /**
     * Searches depth-first in child order and returns the first match. A layout nested inside the
     * first child is found before a later direct child.
     */
    private static ActionBarPopupWindow.ActionBarPopupWindowLayout find(View view) {
        if (view instanceof ActionBarPopupWindow.ActionBarPopupWindowLayout) {
            return (ActionBarPopupWindow.ActionBarPopupWindowLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ActionBarPopupWindow.ActionBarPopupWindowLayout found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
