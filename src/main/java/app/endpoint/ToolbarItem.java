/*
 * Immutable description of one toolbar entry. sid identifies it, and the two resource ids give the
 * normal and selected icons. bottomView is the optional panel, and listener handles the tap.
 */
package app.endpoint;

import android.view.View;

import toolbar.ChatActivityListener;

/**
 * One item of the chat toolbar: its id, icons, an optional view shown below the toolbar and the
 * action run when it is tapped.
 */
public class ToolbarItem {
    public final String sid;
    public final int imgResourceID;
    public final int selectedImgResourceID;
    public final View bottomView;
    public final ChatActivityListener listener;

    public ToolbarItem(String sid, int imgResourceID, int selectedImgResourceID, View bottomView, ChatActivityListener listener) {
        this.sid = sid;
        this.imgResourceID = imgResourceID;
        this.selectedImgResourceID = selectedImgResourceID;
        this.bottomView = bottomView;
        this.listener = listener;
    }
}
